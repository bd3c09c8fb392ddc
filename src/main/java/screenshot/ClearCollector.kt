/*
 * Forwards only files that exist on disk to the wrapped collector; others are dropped.
 */
package screenshot

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class ClearCollector(private val collector: FlowCollector<File>) : FlowCollector<File> {
	override suspend fun emit(value: File) {
		if (value.exists()) {
			collector.emit(value)
		}
	}
}
