/*
 * Clears the dialog's pictures, URLs and states, refreshes the adapter, dismisses the dialog,
 * finishes its activity, then shows a success toast with that activity.
 */
package screenshot

import android.widget.Toast

suspend fun resetAndToastSuccess(uploadDialog: UploadDialog) {
    uploadDialog.pictures.clear()
    uploadDialog.uploadUrls.clear()
    uploadDialog.uploadStates.clear()

    uploadDialog.imageAdapter?.notifyDataSetChanged()
    if (uploadDialog.pictures.size == 0) {
        uploadDialog.dialog?.dismiss()
        uploadDialog.activity!!.finish()
    }

    Toast.makeText(uploadDialog.activity, "信息上传成功", Toast.LENGTH_SHORT).show()


    return
}
