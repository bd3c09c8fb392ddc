/*
 * Shows a short upload-failure toast using the dialog's activity as context.
 */
package screenshot

import android.widget.Toast

class UploadErrorToast(private val dialog: UploadDialog) {
    suspend operator fun invoke() {
        Toast.makeText(dialog.activity, "信息上传失败", Toast.LENGTH_SHORT).show()
    }
}
