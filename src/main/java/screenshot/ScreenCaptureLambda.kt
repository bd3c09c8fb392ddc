package screenshot

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.sysavia.broccoli_real.hkscreenshot.ScreenshotService
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

internal class ScreenCaptureLambda(
    private val screenshotService: ScreenshotService,
    private val successView: View,
    private val screenMode: Int,
    private val data: Intent?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // The reader matches the view size, holds at most 2 images and first tries format 1
        // (PixelFormat.RGBA_8888).
        screenshotService.imageReader = ImageReader.newInstance(successView.width, successView.height, 1, 2)
        // Repeats only after an UnsupportedOperationException; both image outcomes return.
        while (true) {
            try {
                val activity = ScreenCaptureHolder.getGameActivity()
                screenshotService.mediaProjection = ScreenCaptureHolder.getMediaProjection(screenMode, data)
                // From Android 14 a projection refuses to capture until a callback is registered.
                screenshotService.mediaProjection.registerCallback(object : MediaProjection.Callback() {}, Handler(Looper.getMainLooper()))
                screenshotService.virtualDisplay =
                    screenshotService.mediaProjection.createVirtualDisplay(
                        "screen_virtual",
                        screenshotService.imageReader.width,
                        screenshotService.imageReader.height,
                        16,
                        16,
                        screenshotService.imageReader.surface,
                        null,
                        null
                    )
                // Gives the virtual display time to produce a frame; acquireLatestImage returns
                // null if none is ready.
                delay(500)
                screenshotService.imageReader.imageFormat
                val acquireLatestImage = screenshotService.imageReader.acquireLatestImage()
                if (acquireLatestImage != null) {
                    val buffer = acquireLatestImage.planes[0].buffer
                    val pixelStride = acquireLatestImage.planes[0].pixelStride
                    val rowStride = acquireLatestImage.planes[0].rowStride
                    Log.d("ScreenShotService", "pixelStride = $pixelStride rowStride = $rowStride ")
                    // Rows may be padded, so the bitmap is sized to whole rows: width 1080,
                    // pixelStride 4, rowStride 4352 gives 1080 + 32 / 4 = 1088.
                    val bitmapCreateBitmap =
                        Bitmap.createBitmap(
                            acquireLatestImage.width + (rowStride - acquireLatestImage.width * pixelStride) / pixelStride,
                            acquireLatestImage.height,
                            Bitmap.Config.ARGB_8888
                        )
                    var byteBuffer = buffer
                    // RGB_888 has 3 bytes per pixel and must be converted before copying into an
                    // ARGB_8888 bitmap.
                    if (acquireLatestImage.format == PixelFormat.RGB_888) {
                        byteBuffer =
                            ScreenshotService.rgbToArgb(buffer, acquireLatestImage.width, acquireLatestImage.height)
                    }
                    bitmapCreateBitmap.copyPixelsFromBuffer(byteBuffer)
                    // Crops the row padding off, back to the real image width.
                    val bitmapCreateBitmap2 = Bitmap.createBitmap(
                        bitmapCreateBitmap,
                        0,
                        0,
                        acquireLatestImage.width,
                        acquireLatestImage.height
                    )
                    Log.d("Bitmap ---------------", "bitmap.byteCount = " + bitmapCreateBitmap2.byteCount)
                    // Capture resources are released before the bitmap is handed on.
                    ScreenshotService.releaseCapture(screenshotService)
                    Log.d("ScreenShotService", "Send Bitmap once")
                    screenshotService.screenshotHelper?.uploadBitmap(bitmapCreateBitmap2)
                } else {
                    // A missing frame is still reported, as null, once the capture is released.
                    ScreenshotService.releaseCapture(screenshotService)
                    screenshotService.screenshotHelper?.uploadBitmap(null)
                }
                return
            } catch (e: UnsupportedOperationException) {
                // The format was rejected: capture again with an RGB_888 reader
                ScreenshotService.releaseCapture(screenshotService)
                screenshotService.imageReader =
                    ImageReader.newInstance(successView.width, successView.height, PixelFormat.RGB_888, 2)
            }
        }
    }
}
