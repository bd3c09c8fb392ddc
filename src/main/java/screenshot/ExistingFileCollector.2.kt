package screenshot

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class ExistingFileCollector(val delegate: FlowCollector<File>) : FlowCollector<File> {
    /**
     * Drops files that no longer exist and passes the others on in order.
     */
    override suspend fun emit(value: File) {
        if (value.exists()) delegate.emit(value)
    }
}
