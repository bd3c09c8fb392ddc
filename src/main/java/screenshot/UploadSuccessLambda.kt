/*
 * After an upload, copies the activity's picture upload states into the matching screenshot dialog
 * and its adapter, redraws the list, marks the dialog done and shows a success toast.
 */
package screenshot

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity

class UploadSuccessLambda(
    private val activity: MediaProjectionActivity
) {

    fun invokeSuspend() {
        // isZhanliCard picks the second dialog and state set, and otherwise the first pair is
        // updated; a null dialog or adapter is skipped, but the toast still shows.
        if (activity.isZhanliCard) {
            val dialog = activity.mScreenShotShowDialog2
            dialog?.uploadStates = activity.mUploadPicUrlState2
            dialog?.adapter?.let {
                it.picStates = activity.mUploadPicUrlState2
                it.notifyDataSetChanged()
            }
            activity.mScreenShotShowDialog2?.setUploadDone(true)
        } else {
            val dialog = activity.mScreenShotShowDialog
            dialog?.uploadStates = activity.mUploadPicUrlState
            dialog?.imageAdapter?.let {
                it.picStates = activity.mUploadPicUrlState
                it.notifyDataSetChanged()
            }
            activity.mScreenShotShowDialog?.setUploadDone(true)
        }

        // 弹出提示 Toast
        activity.showToast(ScreenCaptureHolder.getGameActivityOrNull(), "图片上传成功")
    }
}
