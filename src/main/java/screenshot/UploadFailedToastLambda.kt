package screenshot

import android.widget.Toast

							internal class UploadFailedToastLambda(private val dialog: ScreenShotDialog) {
	operator fun invoke() {
		dialog.isUploading = false
		// 0 is Toast.LENGTH_SHORT.
		Toast.makeText(dialog.activity, "图片上传失败", 0).show()
	}
}
