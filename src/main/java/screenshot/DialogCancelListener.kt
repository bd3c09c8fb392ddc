/*
 * Finishes the upload dialog's activity whenever that dialog is cancelled; activity must be set.
 */
package screenshot

import android.content.DialogInterface

class DialogCancelListener(val uploadDialog: UploadDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        uploadDialog.activity!!.finish()
    }
}
