/*
 * Hides the host activity's whole window by setting its decor view to GONE.
 */
package screenshot

import android.view.View

class HideDecorViewCoroutine(private val fragment: ScreenshotFragment) {
    suspend fun execute() {
        fragment.requireActivity().window.decorView.visibility = View.GONE
    }
}
