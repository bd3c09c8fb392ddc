package screenshot

import android.widget.Toast

							internal class UploadFailedToastLambda(private val dialog: UploadDialog) {
	operator fun invoke() {
		dialog.uploadDone = false
		// 0 is Toast.LENGTH_SHORT.
		Toast.makeText(dialog.activity, "图片上传失败", 0).show()
	}
}
