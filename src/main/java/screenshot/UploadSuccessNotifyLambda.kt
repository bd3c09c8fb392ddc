package screenshot

import android.widget.Toast

internal class UploadSuccessNotifyLambda(private val screenShotDialog: ScreenShotDialog2) {
    fun invokeSuspend() {
        Toast.makeText(screenShotDialog.activity, "图片上传成功", Toast.LENGTH_SHORT).show()
        // Redraws the list so the new upload state shows.
        screenShotDialog.adapter?.notifyDataSetChanged()
    }
}
