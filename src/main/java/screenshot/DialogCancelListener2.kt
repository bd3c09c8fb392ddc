package screenshot

import android.content.DialogInterface

internal class DialogCancelListener2(private val mPresenter: ScreenShotDialog2) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // Cancelling the dialog finishes the whole host activity.
        mPresenter.activity!!.finish()
    }
}
