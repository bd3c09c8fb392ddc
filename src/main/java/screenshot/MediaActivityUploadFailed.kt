/*
 * Handles a failed upload for mScreenShotShowDialog by copying mUploadPicUrlState into the dialog
 * and its imageAdapter, then showing a failure toast and clearing the done flag.
 */
package screenshot

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity

class MediaActivityUploadFailed(private val activity: MediaProjectionActivity) {
    fun show() {
        // If the dialog is null, the state copy and setUploadDone are skipped, but the toast still
        // shows.
        activity.mScreenShotShowDialog?.apply {
            val uploadState = this@MediaActivityUploadFailed.activity.mUploadPicUrlState
            this.uploadStates = uploadState
            this.imageAdapter?.apply {
                this.picStates = uploadState
                notifyDataSetChanged()
            }
        }

        activity.showToast(ScreenCaptureHolder.getGameActivityOrNull(), "图片上传失败")
        activity.mScreenShotShowDialog?.setUploadDone(false)
    }
}
