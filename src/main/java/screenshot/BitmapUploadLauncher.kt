package screenshot

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BitmapUploadLauncher(val host: ScreenshotFragment) : ScreenshotHelper {
    override fun uploadBitmap(bitmap: Bitmap?) {
        // Hands the bitmap to SaveCapturedBitmap on the main dispatcher and returns
        // immediately.
        CoroutineScope(Dispatchers.Main).launch(block = SaveCapturedBitmap(bitmap,  host))
    }
}
