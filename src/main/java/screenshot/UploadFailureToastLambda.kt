package screenshot

import android.widget.Toast

internal class UploadFailureToastLambda(private val screenShotDialog: ScreenShotDialog2) {
    fun invokeSuspend() {
        // Cleared so the upload is not treated as finished.
        screenShotDialog.uploadDone = false
        Toast.makeText(screenShotDialog.activity, "图片上传失败", Toast.LENGTH_SHORT).show()
    }
}
