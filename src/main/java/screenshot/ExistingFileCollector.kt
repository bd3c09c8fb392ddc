/*
 * Forwards a value downstream only if it is a file that exists on disk; a value that is not a File
 * throws.
 */
package screenshot

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只把存在的文件发给下游收集器
 */
class ExistingFileCollector(val  downstream: FlowCollector<File>) :FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as File).exists()) {
            downstream.emit(value)
        }
    }


}
