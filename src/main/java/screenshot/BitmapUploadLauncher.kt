package screenshot

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BitmapUploadLauncher(val host: ScreenshotFragment) : ScreenshotHelper {
    override fun uploadBitmap(bitmap: Bitmap?) {
        // Shows the bitmap through ScreenShotDisplayLambda on the main dispatcher and returns
        // immediately.
        CoroutineScope(Dispatchers.Main).launch(block = ScreenShotDisplayLambda(bitmap,  host))
    }
}
