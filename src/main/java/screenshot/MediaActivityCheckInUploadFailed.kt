/*
 * After a failed check-in upload, copies the activity's mUploadPicUrlState2 into the second dialog
 * and its adapter, then shows a failure toast and marks the upload as not done.
 */
package screenshot

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity

class MediaActivityCheckInUploadFailed(private val activity: MediaProjectionActivity) {
    fun show() {
        activity.mScreenShotShowDialog2?.apply {
            val uploadState = this@MediaActivityCheckInUploadFailed.activity.mUploadPicUrlState2
            this.uploadStates = uploadState
            this.adapter?.apply {
                this.picStates = uploadState
                notifyDataSetChanged()
            }
        }

        // The toast's context comes from ScreenCaptureHolder, not from this activity.
        activity.showToast(ScreenCaptureHolder.getGameActivityOrNull(), "图片上传失败")
        activity.mScreenShotShowDialog2?.setUploadDone(false)
    }
}
