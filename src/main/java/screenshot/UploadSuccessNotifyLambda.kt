/*
 * Runs after a successful upload: it shows a short toast on the dialog's activity and refreshes
 * the adapter, if one exists, so the list redraws.
 */
package screenshot

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal class UploadSuccessNotifyLambda(private val screenShotDialog: CheckInUploadDialog) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

    fun invokeSuspend() {
        Toast.makeText(screenShotDialog.activity, "图片上传成功", Toast.LENGTH_SHORT).show()
        screenShotDialog.adapter?.notifyDataSetChanged()
    }
}
