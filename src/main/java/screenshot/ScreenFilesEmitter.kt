/*
 * Emits the fragment's four screen files, first to fourth, without checking that they exist; a
 * collector such as ClearCollector can drop missing ones.
 */
package screenshot

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class ScreenFilesEmitter(private val fragment: ScreenshotFragment) {
	suspend operator fun invoke(collector: FlowCollector<File>) {
		collector.emit(fragment.firstScreenFile.value)
		collector.emit(fragment.secondScreenFile.value)
		collector.emit(fragment.thirdScreenFile.value)
		collector.emit(fragment.fourthScreenFile.value)
	}
}
