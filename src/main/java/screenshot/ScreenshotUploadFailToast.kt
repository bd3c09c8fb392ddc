/*
 * Shows a short upload-failed toast, using the game activity from ScreenCaptureHolder as its
 * context.
 */
package screenshot

import android.widget.Toast

class ScreenshotUploadFailToast(private val fragment: ScreenshotFragment) {
    fun show() {
        Toast.makeText(ScreenCaptureHolder.getGameActivityOrNull(),
            "上传失败",Toast.LENGTH_SHORT).show()
    }
}
