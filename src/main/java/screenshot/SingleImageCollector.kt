/*
 * Shows an emitted screenshot file in the single-screen layout's image view, skipping files that
 * don't exist.
 */
package screenshot

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class SingleImageCollector(private val host: ScreenshotFragment, private val rootView: View) : FlowCollector<File> {
	override suspend fun emit(value: File) {
		if (value.exists()) {
			// Finds the container first, then the image view inside it, by ID names resolved
			// through rootView.
			val imageView = host.screenSingle.findViewById<View>(host.getIdResId(rootView, "f_broccoli_layout_260_163"))!!
				.findViewById<ImageView>(host.getIdResId(rootView, "f_broccoli_layout_261_164"))!!
			imageView.setImageDrawable(Drawable.createFromPath(value.absolutePath))
		}
	}
}
