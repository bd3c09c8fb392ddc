/*
 * Chooses between two screenshot path lists on the activity based on isZhanliCard and caps each
 * list at four entries. It either rejects the new bitmap with a toast or launches a coroutine
 * through CoroutineLauncher.launchOn to save it. In both cases the matching dialog is then filled
 * with that list and shown.
 */
package screenshot

import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity
import app.media.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class CheckBitmapLimitAndUpload(
    private val scope: CoroutineScope,
    private val activity: MediaProjectionActivity,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke(): Int {
        if (activity.isZhanliCard) {
            // At four or more stored paths, nothing is saved and the dialog is marked upload-done.
            // For example, a size of 4 is rejected and a size of 3 saves a fourth.
            if (activity.bitmapsUrl2.size >= 4) {
                activity.mScreenShotShowDialog2?.setUploadDone(true)
                Toast.makeText(activity, "已有4张图片，请上传再打卡", Toast.LENGTH_SHORT).show()
            } else {
                with(CoroutineLauncher) { scope.launchOn {
                    SaveAndUploadBitmap(activity, bitmap)()
                } }
            }
            
            activity.mScreenShotShowDialog2?.showDialog(
                activity,
                activity.bitmapsUrl2,
                activity.uploadRoleInfo,
                activity.editMsg!!
            )
            activity.mScreenShotShowDialog2?.show()
        } else {
            if (activity.bitmapsUrl.size >= 4) {
                activity.mScreenShotShowDialog?.setUploadDone(true)
                Toast.makeText(activity, "已有4张图片，请上传再打卡", Toast.LENGTH_SHORT).show()
            } else {
                with(CoroutineLauncher) { scope.launchOn {
                    SaveBitmapLambda(activity, bitmap)()
                } }
            }
            
            activity.mScreenShotShowDialog?.showUploadDialog(
                activity,
                activity.bitmapsUrl,
                activity.uploadRoleInfo
            )
            activity.mScreenShotShowDialog?.show()
        }
        // Returns Log.i's int result, and it logs the size of bitmapsUrl even when the bitmapsUrl2
        // branch ran.
        return Log.i("Api", "bitmap:" + activity.bitmapsUrl.size)
    }
}
