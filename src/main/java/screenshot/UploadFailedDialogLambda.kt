/*
 * On a failed upload, copies the activity's upload states into mScreenShotShowDialog and its
 * adapter, shows a failure toast and clears the dialog's done flag.
 */
package screenshot

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity

internal class UploadFailedDialogLambda(private val activity: MediaProjectionActivity) {
	operator fun invoke() {
		// Same as the check-in dialog's failure path, but for this dialog's imageAdapter.
		activity.mScreenShotShowDialog?.run {
			uploadStates = this@UploadFailedDialogLambda.activity.mUploadPicUrlState
			imageAdapter?.let { it.picStates = this@UploadFailedDialogLambda.activity.mUploadPicUrlState; it.notifyDataSetChanged() }
		}
		activity.showToast(ScreenCaptureHolder.getGameActivityOrNull(), "图片上传失败")
		activity.mScreenShotShowDialog?.setUploadDone(false)
	}
}
