/*
 * Runs the failure handling of UploadFailedDialogLambda on the second dialog, its adapter and
 * mUploadPicUrlState2.
 */
package screenshot

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity

internal class UploadFailedLambda(private val activity: MediaProjectionActivity) {
	operator fun invoke() {
		activity.mScreenShotShowDialog2?.run {
			uploadStates = this@UploadFailedLambda.activity.mUploadPicUrlState2
			// The adapter is refreshed so its items redraw with the copied states.
			adapter?.let { it.picStates = this@UploadFailedLambda.activity.mUploadPicUrlState2; it.notifyDataSetChanged() }
		}
		activity.showToast(ScreenCaptureHolder.getGameActivityOrNull(), "图片上传失败")
		activity.mScreenShotShowDialog2?.setUploadDone(false)
	}
}
