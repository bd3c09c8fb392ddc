/*
 * Cancelling the check-in upload dialog finishes its host activity, which must be non-null.
 */
package screenshot

import android.content.DialogInterface

internal class CheckInDialogCancelListener(private val uploadDialog: CheckInUploadDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        uploadDialog.activity!!.finish()
    }
}
