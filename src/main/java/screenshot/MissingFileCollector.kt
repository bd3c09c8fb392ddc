package screenshot

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the files that do not exist yet: the free slots.
 */
class MissingFileCollector(val downstream: FlowCollector<File>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!(value as File).exists()) {
            downstream.emit(value)
        }
    }
}
