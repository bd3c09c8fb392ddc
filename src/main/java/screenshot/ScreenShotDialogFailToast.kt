/*
 * Clears the upload dialog's done flag and shows a short image-upload-failed toast over its
 * activity.
 */
package screenshot

import android.widget.Toast

class ScreenShotDialogFailToast(private val dialog: UploadDialog) {
    fun show() {
        dialog.uploadDone = false
        Toast.makeText(dialog.activity, "图片上传失败", Toast.LENGTH_SHORT).show()
    }
}
