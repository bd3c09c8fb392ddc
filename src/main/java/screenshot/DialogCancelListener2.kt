package screenshot

import android.content.DialogInterface

internal class DialogCancelListener2(private val mPresenter: UploadDialog2) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // Cancelling the dialog finishes the whole host activity.
        mPresenter.activity!!.finish()
    }
}
