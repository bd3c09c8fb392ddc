/*
 * Captures one screen frame through MediaProjection into the service's ImageReader, turns it into
 * a Bitmap, releases the capture and hands the bitmap, or null, to the service's screenshotHelper.
 * The service's imageReader is set first, because both the virtual display's size and its surface
 * are read from it. The mediaProjection and virtualDisplay fields are then filled in on the same
 * service. The coroutine framework calls invoke, which only forwards to invokeSuspend.
 */
package screenshot

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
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
    private val decorView: View,
    private val resultCode: Int,
    private val data: Intent?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // The reader matches the view size, holds at most 2 images and first tries
        // PixelFormat.RGBA_8888.
        screenshotService.imageReader = ImageReader.newInstance(decorView.width, decorView.height, PixelFormat.RGBA_8888, 2)
        // Each pass captures once and returns. Only an UnsupportedOperationException sends control
        // back here, after the reader has been replaced with an RGB_888 one.
        while (true) {
            try {
                val activity = ScreenCaptureHolder.getGameActivity()
                screenshotService.mediaProjection = ScreenCaptureHolder.getMediaProjection(resultCode, data)
                // From Android 14 a projection refuses to capture until a callback is registered.
                screenshotService.mediaProjection.registerCallback(object : MediaProjection.Callback() {}, Handler(Looper.getMainLooper()))
                // The display mirrors onto the reader's surface at the reader's size, so its
                // frames land in imageReader.
                screenshotService.virtualDisplay =
                    screenshotService.mediaProjection.createVirtualDisplay(
                        "screen_virtual",
                        screenshotService.imageReader.width,
                        screenshotService.imageReader.height,
                        16,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        screenshotService.imageReader.surface,
                        null,
                        null
                    )
                // This gives the display time to deliver a frame. acquireLatestImage returns null
                // if no frame has arrived yet.
                delay(500)
                val image = screenshotService.imageReader.acquireLatestImage()
                if (image != null) {
                    val buffer = image.planes[0].buffer
                    val pixelStride = image.planes[0].pixelStride
                    val rowStride = image.planes[0].rowStride
                    Log.d("ScreenShotService", "pixelStride = $pixelStride rowStride = $rowStride ")
                    // Rows may be padded, since rowStride can exceed width times pixelStride. For
                    // example, width 1080, pixelStride 4 and rowStride 4352 give (4352 - 4320) / 4
                    // = 8 extra pixels, so the bitmap is 1088 wide and matches the buffer's row
                    // layout.
                    val paddedBitmap =
                        Bitmap.createBitmap(
                            image.width + (rowStride - image.width * pixelStride) / pixelStride,
                            image.height,
                            Bitmap.Config.ARGB_8888
                        )
                    var byteBuffer = buffer
                    // An RGB_888 buffer is swapped for the output of rgbToArgb before it is copied
                    // into the ARGB_8888 bitmap.
                    if (image.format == PixelFormat.RGB_888) {
                        byteBuffer =
                            ScreenshotService.rgbToArgb(buffer, image.width, image.height)
                    }
                    paddedBitmap.copyPixelsFromBuffer(byteBuffer)
                    // This crops the padding columns off and keeps the top-left area of image
                    // width by image height.
                    val bitmap = Bitmap.createBitmap(
                        paddedBitmap,
                        0,
                        0,
                        image.width,
                        image.height
                    )
                    Log.d("Bitmap ---------------", "bitmap.byteCount = " + bitmap.byteCount)
                    // The capture is released before the bitmap is passed on.
                    ScreenshotService.releaseCapture(screenshotService)
                    Log.d("ScreenShotService", "Send Bitmap once")
                    screenshotService.screenshotHelper?.uploadBitmap(bitmap)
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
                    ImageReader.newInstance(decorView.width, decorView.height, PixelFormat.RGB_888, 2)
            }
        }
    }
}
