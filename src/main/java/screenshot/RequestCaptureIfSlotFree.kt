/*
 * Starts a new screen capture unless the fragment's file flow holds exactly four existing files,
 * in which case it only makes the activity's decor view visible again.
 */
package screenshot

import android.util.Log
import android.view.View
import kotlinx.coroutines.flow.count

internal class RequestCaptureIfSlotFree(
    private val screenshotFragment: ScreenshotFragment,
    private val captureRequest: CaptureRequest
) {
    suspend fun invokeSuspend() {
        // count() collects the whole flow and suspends until it completes. With three files the
        // count is 3, so the capture goes ahead.
        if (ExistingFilesFlow(screenshotFragment.fileFlow).count() == 4) {
            screenshotFragment.requireActivity().window.decorView.visibility = View.VISIBLE
        } else {
            screenshotFragment.captureRequest = captureRequest
            Log.d("ScreenShotFragment", "newScreenShot")
            screenshotFragment.requestScreenCapture()
        }
    }
}
