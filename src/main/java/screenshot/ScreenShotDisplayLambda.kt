package screenshot

import android.graphics.Bitmap
import android.util.Log
import android.view.View

import java.io.File

import kotlinx.coroutines.flow.first

class ScreenShotDisplayLambda(
    private val bitmap: Bitmap?,
    private val fragment: ScreenshotFragment
) {

    suspend fun invokeSuspend() {
        val bitmap = bitmap
        // A null bitmap means capture failed, so the activity closes without saving or uploading.
        if (bitmap == null) {
            ScreenshotFragment.showCaptureFailedToast(ScreenCaptureHolder.getGameActivity2())
            fragment.requireActivity().finish()
            return
        }

        // 1. 获取文件
        val fileFlow = ScreenshotFragment.getFileFlow(fragment)
        // Suspends until the filtered flow yields its first file; first throws if the flow
        // completes empty.
        val fileFlow2 = FileFlowFilter(fileFlow).first() as File

        // 2. 保存图片
        fragment.saveBitmap(bitmap, fileFlow2)

        // 3. 上传截图
        val view = fragment.view
        ScreenshotFragment.uploadCapturedView(fragment, view!!)

        // 4. 恢复 Activity 可见性
        Log.d("ScreenShotFragment", "activity visibility = " + fragment.requireActivity().window.decorView.visibility)
        fragment.requireActivity().window.decorView.visibility = View.VISIBLE
    }
}
