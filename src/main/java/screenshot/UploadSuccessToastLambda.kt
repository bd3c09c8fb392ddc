/*
 * Shows a short toast, using the activity returned by ScreenCaptureHolder.getGameActivityOrNull as
 * its context.
 */
package screenshot

import android.widget.Toast

internal class UploadSuccessToastLambda(private val screenshotFragment: ScreenshotFragment) {
    fun invokeSuspend() {
        Toast.makeText(ScreenCaptureHolder.getGameActivityOrNull(), "上传成功", Toast.LENGTH_SHORT).show()
    }
}
