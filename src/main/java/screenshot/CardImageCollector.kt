/*
 * Shows screenshot files coming from a Flow in their cards. For each file that exists, it finds
 * the card that the fragment's screenPair maps the file to inside screen4Photo, loads the image
 * into it and shows its delete button. Deleting the file clears the card, removes the file from
 * disk and drops it from screenshotList.
 */
package screenshot

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each emitted file in the card screenPair maps it to.
 */
class CardImageCollector(
    private val fragment: ScreenshotFragment,
    private val parentView: View,
    private val index: Int
) : FlowCollector<File> {

    override suspend fun emit(value: File) {
        displayScreenshot(value)
    }

    fun displayScreenshot(
        file: File
    ) {
        // Files that do not exist are skipped.
        if (file.exists()) {
            Log.d(
                "ScreenShotFragment",
                "parentView.getViewId(screenPair[it]!! = ${
                    parentView.getViewId(
                        fragment.screenPair[file]!!
                    )
                }"
            )
            Log.d("ScreenShotFragment", "screenPair[it]!! = ${fragment.screenPair[file]!!}")

            // Throws if screenPair has no entry for this file or the card id is not found under
            // screen4Photo.
            val cardView = fragment.screen4Photo
                .findViewById<View>(parentView.getViewId(fragment.screenPair[file]!!))!!
            val ivImg =
                cardView.findViewById<ImageView>(parentView.getViewId("f_broccoli_layout_261_164"))!!
            // Drawable.createFromPath returns null when the file cannot be decoded, which leaves
            // the image empty.
            ivImg.setImageDrawable(Drawable.createFromPath(file.absolutePath))
            val ivDelete =
                cardView.findViewById<ImageView>(parentView.getViewId("f_broccoli_layout_261_165"))!!
            ivDelete.isVisible = true

            // Each delete button removes its own file.
            ivDelete.setOnClickListener {
                onDeleteClick(ivImg, file, fragment, index, it)
            }
        }
    }

    companion object {
        fun onDeleteClick(
            ivImg: ImageView,
            file: File,
            fragment: ScreenshotFragment,
            index: Int,
            deleteButton: View
        ) {
            deleteButton.isVisible = false

            ivImg.setImageBitmap(null)
            // The result of delete is not checked, so the file leaves screenshotList even if it
            // stays on disk.
            file.delete()
            fragment.screenshotList.remove(file)
        }
    }
}
