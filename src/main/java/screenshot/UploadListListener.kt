/*
 * Handles taps in the upload list. A state tap re-uploads the file at that position on an IO
 * coroutine. An image tap removes that position from the dialog's pictures, URLs and states.
 */
package screenshot

import app.media.CoroutineLauncher

internal class UploadListListener(private val mUploadDialog: UploadDialog) : ImageActionCallback {
    override fun onStateClick(position: Int) {
        val uploadFile = mUploadDialog.uploadStates[position].uploadFile
        CoroutineLauncher.launchIo { mUploadDialog.uploadImage(uploadFile, position) }
    }

    override fun onImageClick(position: Int) {
        // Each list is bounds-checked on its own, so an out-of-range position is skipped. With 3
        // pictures, position 3 does nothing.
        if (mUploadDialog.pictures.size - 1 >= position) {
            mUploadDialog.pictures.removeAt(position)
            if (mUploadDialog.uploadUrls.size - 1 >= position) {
                mUploadDialog.uploadUrls.removeAt(position)
            }
            if (mUploadDialog.uploadStates.size - 1 >= position) {
                mUploadDialog.uploadStates.removeAt(position)
            }
            mUploadDialog.imageAdapter?.notifyDataSetChanged()
            // Removing the last picture dismisses the dialog and finishes the activity.
            if (mUploadDialog.pictures.size == 0) {
                mUploadDialog.dialog?.dismiss()
                mUploadDialog.activity!!.finish()
            }
        }
    }
}
