package screenshot;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Runs ShowResultCoroutine on the main dispatcher for each emitted value.
 */
public final class MainDispatchCollector implements FlowCollector {
    public final ScreenshotFragment target;

    public MainDispatchCollector(ScreenshotFragment target) {
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The value must be a Pair. Each emission waits until the main-thread block finishes.
        Object object = BuildersKt.withContext(
                Dispatchers.getMain(),
                new ShowResultCoroutine((Pair) value, target),
                continuation);
        // The suspension marker is returned unchanged so the caller stays suspended; otherwise
        // Unit.
        return object == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? object : Unit.INSTANCE;
    }
}
