package screenshot

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

class DialogUploadErrorToast(private val dialog: CheckInUploadDialog) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Same toast as UploadErrorToast, shown for CheckInUploadDialog; needs a Looper thread.
        Toast.makeText(dialog.activity, "信息上传失败", Toast.LENGTH_SHORT).show()
    }
}
