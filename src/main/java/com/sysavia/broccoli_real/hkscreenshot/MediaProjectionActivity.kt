package com.sysavia.broccoli_real.hkscreenshot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.media.CoroutineLauncher
import com.sysavia.broccoli_real.presenter.SuperHelper
import java.io.File
import screenshot.CacheStore
import screenshot.CheckBitmapLimitAndUpload
import screenshot.CheckInUploadDialog
import screenshot.PicUrlStore
import screenshot.RecordStartRunnable
import screenshot.ScreenCaptureHolder
import screenshot.ScreenShotErrorHandler
import screenshot.ScreenshotHelper
import screenshot.ScreenshotServiceConnection
import screenshot.ScreenshotUploader
import screenshot.UploadDialog
import screenshot.UploadFailedDialogLambda
import screenshot.UploadFailedLambda
import screenshot.UploadSuccessLambda

/**
 * One screenshot: asks for capture consent, starts and binds ScreenshotService, and hands the
 * frame to CheckBitmapLimitAndUpload. A preset editMsg ("战力打卡") makes it the check-in
 * (CheckInUploadDialog, PicUrlStore); an empty one the plain screenshot (UploadDialog, CacheStore).
 */
class MediaProjectionActivity : Activity() {
    @JvmField
    var isZhanliCard = false
    @JvmField
    var editMsg: String? = null
    lateinit var uploadRoleInfo: RoleInfo

    /** The pictures' paths, kept across instances; the upload URLs and states by the same index. */
    @JvmField
    var bitmapsUrl: MutableList<String> = ArrayList()
    @JvmField
    var bitmapsUrl2: MutableList<String> = ArrayList()
    private val uploadUrls: MutableList<String> = ArrayList()
    private val uploadUrls2: MutableList<String> = ArrayList()
    @JvmField
    var mUploadPicUrlState: MutableList<UploadPicStateBean> = ArrayList()
    @JvmField
    var mUploadPicUrlState2: MutableList<UploadPicStateBean> = ArrayList()
    @JvmField
    var mScreenShotShowDialog: UploadDialog? = null
    @JvmField
    var mScreenShotShowDialog2: CheckInUploadDialog? = null
    @JvmField
    var mScreenShortService: ScreenshotService? = null

    /** Message 1, sent 4 s after the service connects, ends a capture that brought no frame. */
    @JvmField
    val mHandker: Handler = ScreenShotErrorHandler(this)
    private val connection = ScreenshotServiceConnection(this)
    private var bound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editMsg = intent.getStringExtra("editMsg")
        isZhanliCard = !editMsg.isNullOrEmpty()
        uploadRoleInfo = roleInfoOf(intent)
        ScreenCaptureHolder.setGameActivity(SuperHelper.geApi().activity ?: this)
        CacheStore.init(this, "PicUrl")
        PicUrlStore.init(this)
        @Suppress("UNCHECKED_CAST")
        bitmapsUrl = CacheStore.loadList("PicBitMapUrl", String::class.java) as MutableList<String>
        @Suppress("UNCHECKED_CAST")
        bitmapsUrl2 = PicUrlStore.loadList("PicBitMapUrl2", String::class.java) as MutableList<String>
        mScreenShotShowDialog = UploadDialog().also { it.setUploadUrls(uploadUrls) }
        mScreenShotShowDialog2 = CheckInUploadDialog().also { it.setUploadUrls(uploadUrls2) }
        // Pictures kept from an earlier instance are uploaded again, for their URLs.
        (if (isZhanliCard) bitmapsUrl2 else bitmapsUrl).forEachIndexed { index, path ->
            CoroutineLauncher.launchIo { uploadImg(File(path), index) }
        }
        mHandker.post(RecordStartRunnable(this))
    }

    fun startRecordScreen() {
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) {
            return
        }
        if (resultCode != RESULT_OK || data == null) {
            finish()
            return
        }
        val service = Intent(this, ScreenshotService::class.java).putExtra("code", resultCode).putExtra("data", data)
        ContextCompat.startForegroundService(this, service)
        bound = bindService(service, connection, BIND_AUTO_CREATE)
    }

    /** Gives the bound service the sink for its frame. */
    fun captures() {
        mScreenShortService?.screenshotHelper = object : ScreenshotHelper {
            override fun uploadBitmap(bitmap: Bitmap?) {
                // Without a frame the watchdog (message 1) tells the user and closes.
                if (bitmap == null) {
                    return
                }
                mHandker.removeMessages(1)
                CoroutineLauncher.launchMain { CheckBitmapLimitAndUpload(this, this@MediaProjectionActivity, bitmap)() }
            }
        }
    }

    /**
     * Uploads the picture at index (blocking), then on the main thread records its URL and state
     * at that index and refreshes the dialog of this kind.
     */
    fun uploadImg(file: File, index: Int) {
        val url = ScreenshotUploader.upload(file, uploadAction)
        CoroutineLauncher.launchMain {
            val pictures = if (isZhanliCard) bitmapsUrl2 else bitmapsUrl
            val urls = if (isZhanliCard) uploadUrls2 else uploadUrls
            val states = if (isZhanliCard) mUploadPicUrlState2 else mUploadPicUrlState
            while (urls.size <= index) urls.add("")
            while (states.size <= index) states.add(UploadPicStateBean(false, File(pictures[states.size])))
            urls[index] = url ?: ""
            states[index] = UploadPicStateBean(url != null, file)
            when {
                url != null -> UploadSuccessLambda(this@MediaProjectionActivity).invokeSuspend()
                isZhanliCard -> UploadFailedLambda(this@MediaProjectionActivity)()
                else -> UploadFailedDialogLambda(this@MediaProjectionActivity)()
            }
        }
    }

    fun showToast(context: Context?, msg: String) {
        Toast.makeText(context ?: this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        mHandker.removeMessages(1)
        CacheStore.saveList("PicBitMapUrl", bitmapsUrl)
        PicUrlStore.saveList("PicBitMapUrl2", bitmapsUrl2)
        if (bound) {
            unbindService(connection)
            stopService(Intent(this, ScreenshotService::class.java))
        }
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_CAPTURE = 1

        /** Set by whoever starts this activity, before it starts. */
        @JvmStatic
        lateinit var UPLOAD_SCREENSHOT: String
        @JvmStatic
        lateinit var UPLOAD_SCREENSHOT_INFO: String

        val uploadAction: String
            get() = UPLOAD_SCREENSHOT
        val uploadInfoAction: String
            get() = UPLOAD_SCREENSHOT_INFO

        /** The role that the starter put in the extras roleId, roleName, serverId and serverName. */
        @JvmStatic
        fun roleInfoOf(intent: Intent) = RoleInfo(
            intent.getStringExtra("roleId") ?: "",
            intent.getStringExtra("roleName") ?: "",
            intent.getStringExtra("serverId") ?: "",
            intent.getStringExtra("serverName") ?: "",
        )
    }
}
