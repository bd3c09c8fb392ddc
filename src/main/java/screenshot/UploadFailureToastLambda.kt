/*
 * Runs when an upload fails: it clears the dialog's uploadDone flag, then shows a short toast on
 * the dialog's activity.
 */
package screenshot

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal class UploadFailureToastLambda(private val screenShotDialog: CheckInUploadDialog) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

    fun invokeSuspend() {
        screenShotDialog.uploadDone = false
        Toast.makeText(screenShotDialog.activity, "图片上传失败", Toast.LENGTH_SHORT).show()
    }
}
