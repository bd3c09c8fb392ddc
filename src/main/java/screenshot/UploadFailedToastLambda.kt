/*
 * Marks the dialog's upload as not done and shows a short failure toast.
 */
package screenshot

import android.widget.Toast

internal class UploadFailedToastLambda(private val dialog: UploadDialog) {
	operator fun invoke() {
		dialog.uploadDone = false
		Toast.makeText(dialog.activity, "图片上传失败", Toast.LENGTH_SHORT).show()
	}
}
