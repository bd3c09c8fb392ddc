package screenshot

import app.media.CoroutineLauncher

class UploadPicItemListener(private val dialog: CheckInUploadDialog) : ImageActionCallback {
     override fun onStateClick(position: Int) {
        // Upload the picture at this position again, off the main thread (the upload blocks)
        val pictureToRetry = dialog.uploadStates[position]
        val fileToRetry = pictureToRetry.uploadFile
        CoroutineLauncher.launchIo { dialog.uploadImg(fileToRetry, position) }
    }

     override fun onImageClick(position: Int) {
        // Remove the picture at this position; close the dialog and activity when none remain
        if (dialog.pictures.size - 1 >= position) {
            dialog.pictures.removeAt(position)
            if (dialog.uploadUrls.size - 1 >= position) {
                dialog.uploadUrls.removeAt(position)
            }
            if (dialog.uploadStates.size - 1 >= position) {
                dialog.uploadStates.removeAt(position)
            }
            dialog.adapter?.notifyDataSetChanged()
            if (dialog.pictures.size == 0) {
                dialog.dialog?.dismiss()
                // Removing the last picture ends the whole activity, not just the dialog.
                dialog.activity!!.finish()
            }
        }
    }
}
