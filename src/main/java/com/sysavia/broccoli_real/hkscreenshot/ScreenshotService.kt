/*
 * A foreground service that runs one screen capture: it posts an ongoing notification on create
 * and again on each start, then reads the projection result code and consent intent from the start
 * intent. It passes them, with the game activity's decor view, to ScreenCaptureLambda on an IO
 * coroutine. The lateinit projection, display and reader fields are shared state that nothing in
 * this class assigns. onDestroy and releaseCapture tear them down in the same order: display, then
 * reader, then projection. rgbToArgb repacks 3-byte pixels into 4-byte opaque ones.
 */
package com.sysavia.broccoli_real.hkscreenshot

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screenshot.ScreenCaptureHolder
import screenshot.ScreenCaptureLambda
import screenshot.ScreenshotBinder
import screenshot.ScreenshotHelper

/**
 * releaseCapture reads the lateinit fields, so it throws if these were never assigned; onDestroy
 * releases only those that were.
 */
class ScreenshotService : Service() {
    lateinit var mediaProjection: MediaProjection
    lateinit var virtualDisplay: VirtualDisplay
    lateinit var imageReader: ImageReader
    var screenshotHelper: ScreenshotHelper? = null

    /**
     * Each bind returns a new ScreenshotBinder that holds this service.
     */
    override fun onBind(intent: Intent?): IBinder {
        Log.d("ScreenShotService", "onBind")
        return ScreenshotBinder(this)
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("ScreenShotService", "onCreate")

        val channelID = "SCREEN_SHOT_ID"
        val channelName = "SCREEN_SHOT"
        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(this, channelID).apply {
            setSmallIcon(android.R.drawable.ic_menu_camera)
            setContentTitle("截图")
            setContentText("正在截屏")
            priority = NotificationCompat.PRIORITY_DEFAULT
            setAutoCancel(false)
            setOngoing(true)
        }.build()
        // The notification ID passed to startForeground must be non-zero.
        startForeground(1, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::virtualDisplay.isInitialized) virtualDisplay.release()
        if (this::imageReader.isInitialized) {
            // The listener is cleared before close so no image callback runs against a closed
            // reader.
            imageReader.setOnImageAvailableListener(null, null)
            imageReader.close()
        }
        if (this::mediaProjection.isInitialized) mediaProjection.stop()
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("ScreenShotService", "onStartCommand")

        // onCreate runs before the first onStartCommand, so the channel this builder names already
        // exists on API 26 and up.
        val notification = NotificationCompat.Builder(this, "SCREEN_SHOT_ID").apply {
            setSmallIcon(android.R.drawable.ic_menu_camera)
            setContentTitle("截图")
            setContentText("正在截屏")
            priority = NotificationCompat.PRIORITY_DEFAULT
            setAutoCancel(false)
            setOngoing(true)
        }.build()
        startForeground(1, notification)

        // A missing "code" extra yields 0, and a null intent throws here.
        val resultCode = intent!!.getIntExtra("code", 0)
        val data: Intent? = try {
            // The typed overload is used only above API 33, and API 33 itself takes the untyped
            // one; any exception leaves data null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("data", Intent::class.java)
            } else {
                intent.getParcelableExtra("data")
            }
        } catch (e: Exception) {
            null
        }
        val decorView = ScreenCaptureHolder.getGameActivity().window.decorView
        // ScreenCaptureLambda is the coroutine body, and it gets the possibly null data as is;
        // nothing in this class cancels the launched job.
        CoroutineScope(Dispatchers.IO).launch(
            block = ScreenCaptureLambda(this, decorView,
                resultCode,
                data
            )
        )
        // Not restarted after the process is killed: the capture needs the consent data of the
        // intent, which a restart would not bring.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * to release virtual display and image reader
         *
         * @param service
         */
        @JvmStatic
        fun releaseCapture(service: ScreenshotService) {
            service.virtualDisplay.release()
            // Same teardown order as onDestroy.
            service.imageReader.setOnImageAvailableListener(null, null)
            service.imageReader.close()
            service.mediaProjection.stop()
        }

        /**
         * convert rgb buffer byte array to argb
         *
         * @param rgb
         * @param width
         * @param height
         * @return
         */
        @JvmStatic
        fun rgbToArgb(rgb: ByteBuffer, width: Int, height: Int): ByteBuffer {
            // Four output bytes per pixel, so a 2×1 image gets 8 bytes; the input needs at least
            // 3*width*height bytes from index 0.
            val argb = ByteBuffer.allocateDirect(4 * width * height)
            var offset = 0
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Absolute get ignores the buffer's position, and masking maps a signed byte
                    // such as -1 to 255.
                    val R = rgb[offset + 0].toInt() and 0xFF
                    val G = rgb[offset + 1].toInt() and 0xFF
                    val B = rgb[offset + 2].toInt() and 0xFF
                    val A = 0xFF
                    // Bytes are written in A, R, G, B order, so input (10, 20, 30) becomes (FF,
                    // 10, 20, 30); offset never skips bytes at row ends, so rows must be unpadded.
                    argb.put((A).toByte())
                    argb.put((R).toByte())
                    argb.put((G).toByte())
                    argb.put((B).toByte())
                    offset += 3
                }
            }
            // Rewind rather than flip: the buffer is full, so the limit already equals capacity.
            argb.rewind()
            return argb
        }
    }
}
