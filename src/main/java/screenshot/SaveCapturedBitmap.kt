/*
 * Runs as a coroutine block that takes a captured bitmap, saves it into the first File from
 * MissingFilesFlow over the fragment's fileFlow, uploads the fragment's view and then makes the
 * activity window visible again.
 */
package screenshot

import android.graphics.Bitmap
import android.util.Log
import android.view.View

import java.io.File

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class SaveCapturedBitmap(
    private val bitmap: Bitmap?,
    private val fragment: ScreenshotFragment
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // A null bitmap means the capture failed, so the user is told, the activity is closed and
        // no file is requested.
        if (bitmap == null) {
            fragment.showCaptureFailedToast(ScreenCaptureHolder.getGameActivityOrNull())
            fragment.requireActivity().finish()
            return
        }

        // 1. 获取文件
        // Suspends until the filtered flow yields its first file; first throws if the flow
        // completes empty.
        val freeSlot = MissingFilesFlow(fragment.fileFlow).first() as File

        // 2. 保存图片
        fragment.saveBitmap(bitmap, freeSlot)

        // 3. 上传截图
        fragment.uploadCapturedView(fragment.view!!)

        // 4. 恢复 Activity 可见性
        Log.d("ScreenShotFragment", "activity visibility = " + fragment.requireActivity().window.decorView.visibility)
        // This is reached only on the success path, because the null branch finishes the activity
        // instead.
        fragment.requireActivity().window.decorView.visibility = View.VISIBLE
    }
}
