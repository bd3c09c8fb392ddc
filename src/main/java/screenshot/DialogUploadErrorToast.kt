package screenshot

import android.widget.Toast

class DialogUploadErrorToast(private val dialog: UploadDialog2) {
    suspend operator fun invoke() {
        // Same toast as UploadErrorToast, shown for UploadDialog2; needs a Looper thread.
        Toast.makeText(dialog.activity, "信息上传失败", Toast.LENGTH_SHORT).show()
    }
}
