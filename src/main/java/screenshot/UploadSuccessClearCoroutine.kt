/*
 * After a successful submit, empties the check-in dialog's picture, URL and state lists, refreshes
 * its adapter, closes the dialog and finishes its activity, then shows a success toast.
 */
package screenshot

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

class UploadSuccessClearCoroutine(private val dialog: CheckInUploadDialog) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = execute()

    fun execute() {
        dialog.pictures.clear()
        dialog.uploadUrls.clear()
        dialog.uploadStates.clear()
        dialog.adapter?.notifyDataSetChanged()
        // Right after clear() the size is zero, so the dialog closes and the activity finishes.
        if (dialog.pictures.size == 0) {
            dialog.dialog?.dismiss()
            dialog.activity!!.finish()
        }
        Toast.makeText(dialog.activity, "信息上传成功", Toast.LENGTH_SHORT).show()
    }
}
