package screenshot;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// 文件删除工具
public final class FileDeleter implements FlowCollector {
    /**
     * Holds no state, so one shared instance serves every collection.
     */
    public static final FileDeleter INSTANCE = new FileDeleter();

    // 删除文件
    @Override
    public final Object emit(Object value, Continuation continuation) {
        File file = (File) value;
        // Values must be Files. The boolean result is ignored, so a missing or undeletable file is
        // skipped silently.
        file.delete();
        return Unit.INSTANCE;
    }
}
