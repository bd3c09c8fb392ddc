package screenshot

import android.graphics.Bitmap

/**
 * Where ScreenshotService hands the frame it captured: null when no frame came.
 */
interface ScreenshotHelper {
    fun uploadBitmap(bitmap: Bitmap?)
}
