/*
 * Clears the check-in dialog's done flag and shows a failure toast; it can be called directly or
 * passed as a coroutine block.
 */
package screenshot

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

class UploadDialogFailToast(private val dialog: CheckInUploadDialog) : suspend CoroutineScope.() -> Unit {
    /**
     * Lets an instance be passed wherever a suspend CoroutineScope block is expected.
     */
    override suspend fun invoke(p1: CoroutineScope) = show()

    fun show() {
        dialog.uploadDone = false
        Toast.makeText(dialog.activity, "图片上传失败", Toast.LENGTH_SHORT).show()
    }
}
