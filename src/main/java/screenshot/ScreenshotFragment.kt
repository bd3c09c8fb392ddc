/*
 * Runs the screenshot screen. The four slot files come from lazily resolved paths, and fileFlow
 * replays them in order on every collection, with MissingFilesFlow keeping only absent files and
 * ExistingFilesFlow routing them through ExistingFileCollector. A capture click hides the window,
 * then either restores it or asks for screen-capture permission; an accepted result starts and
 * binds ScreenshotService, whose connection installs the upload launcher. After a save,
 * uploadCapturedView refreshes the views and the count and starts the upload, whose URL is added
 * to uploadUrls on the main launcher.
 */
package screenshot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.media.CoroutineLauncher
import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity
import com.sysavia.broccoli_real.hkscreenshot.RoleInfo
import com.sysavia.broccoli_real.hkscreenshot.ScreenshotService
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.flow

/**
 * Screenshots in four fixed slots (screen_1..4.png): a capture fills the first free slot and is
 * uploaded at once; one picture shows alone, more show as four cards; submit sends the URLs and
 * the remark to the chat clock; clear deletes the slots.
 */
class ScreenshotFragment : Fragment() {
    /**
     * Filled only on the main launcher, with one entry per upload that returned a URL.
     */
    val uploadUrls: MutableList<String> = ArrayList()
    /** The captures of this visit, in order. */
    val screenshotList: MutableList<File> = ArrayList()
    /**
     * Set in onCreate from the activity's intent; reading it earlier throws.
     */
    lateinit var uploadRoleInfo: RoleInfo
    var captureRequest: CaptureRequest? = null

    /**
     * Each path needs the attached activity, so the first read must come after attach; that read
     * fixes the File.
     */
    val firstScreenFile = lazy(FirstScreenFileProvider(this))
    val secondScreenFile = lazy(SecondScreenFileProvider(this))
    val thirdScreenFile = lazy(ThirdScreenFileProvider(this))
    val fourthScreenFile = lazy(FourthScreenFileProvider(this))
    /**
     * Cold: every collection re-emits all four files, whether they exist or not.
     */
    val fileFlow: Flow<File> = flow { ScreenFilesEmitter(this@ScreenshotFragment)(this) }

    /** Each slot's card in the four-photo view. */
    val screenPair: Map<File, String> by lazy {
        mapOf(
            firstScreenFile.value to "f_broccoli_layout_259_158",
            secondScreenFile.value to "f_broccoli_layout_259_159",
            thirdScreenFile.value to "f_broccoli_layout_259_160",
            fourthScreenFile.value to "f_broccoli_layout_259_161",
        )
    }
    lateinit var screen4Photo: View
    lateinit var screenSingle: View
    lateinit var etRemarks: EditText
    private val connection = FragmentServiceConnection(this)
    /**
     * True only when bindService succeeded, which is what onDestroy checks before unbinding.
     */
    private var bound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadRoleInfo = MediaProjectionActivity.roleInfoOf(requireActivity().intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(ScreenCaptureHolder.getResourceId("screenshot_fragment", "layout"), container, false)
        // Each findViewById result is forced non-null, so an id missing from the layout throws
        // here.
        screen4Photo = view.findViewById(getIdResId(view, "screenshot_photos"))!!
        screenSingle = view.findViewById(getIdResId(view, "f_broccoli_layout_260_162"))!!
        etRemarks = view.findViewById(getIdResId(view, "screenshot_remarks"))!!
        view.findViewById<View>(getIdResId(view, "screenshot_capture"))!!.setOnClickListener {
            CoroutineLauncher.launchMain {
                HideDecorViewCoroutine(this@ScreenshotFragment).execute()
                // When ExistingFilesFlow yields exactly four files, RequestCaptureIfSlotFree makes
                // the window visible and starts no capture.
                RequestCaptureIfSlotFree(this@ScreenshotFragment, CaptureRequest()).invokeSuspend()
            }
        }
        view.findViewById<View>(getIdResId(view, "screenshot_submit"))!!.setOnClickListener {
            CoroutineLauncher.launchMain { SubmitUrlsCoroutine(this@ScreenshotFragment)() }
        }
        view.findViewById<View>(getIdResId(view, "screenshot_clear"))!!.setOnClickListener {
            CoroutineLauncher.launchMain(ClearAndFinishCoroutine(this))
        }
        showSlots(view)
        return view
    }

    /** The slots as they are on disk: the single or the four-photo view, and the count. */
    private fun showSlots(view: View) {
        // The main and IO coroutines run independently, so their order is not fixed.
        CoroutineLauncher.launchMain {
            // A count above 1 picks the four-photo layout, so 2 shows cards while 1 or 0 shows the
            // single view.
            ScreenViewSwitcher(ExistingFilesFlow(fileFlow).count(), this@ScreenshotFragment, view).invokeSuspend()
        }
        CoroutineLauncher.launchIo(CountFlowCoroutine(this, view))
    }

    fun requestScreenCapture() {
        val manager = requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        @Suppress("DEPRECATION")
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes stop here, after super has handled them.
        if (requestCode != REQUEST_CAPTURE) {
            return
        }
        // A refused or empty result makes the hidden window visible again and starts no service.
        if (resultCode != Activity.RESULT_OK || data == null) {
            requireActivity().window.decorView.visibility = View.VISIBLE
            return
        }
        val context = requireContext()
        val service = Intent(context, ScreenshotService::class.java).putExtra("code", resultCode).putExtra("data", data)
        // On connect, FragmentServiceConnection gives the service its upload launcher.
        ContextCompat.startForegroundService(context, service)
        bound = context.bindService(service, connection, Context.BIND_AUTO_CREATE)
    }

    fun saveBitmap(bitmap: Bitmap, file: File) {
        ScreenshotUploader.saveBitmap(bitmap, file)
        // uploadCapturedView uploads the last entry, so it must follow this call.
        screenshotList.add(file)
    }

    /** After a capture: the views and count again, and the new picture's upload. */
    fun uploadCapturedView(view: View) {
        showSlots(view)
        // last() throws when no bitmap has been saved yet.
        val file = screenshotList.last()
        CoroutineLauncher.launchIo { FileUploadCoroutine(this@ScreenshotFragment, file).execute() }
    }

    /** Blocks on the network: call it off the main thread. */
    fun uploadImage(file: File) {
        // Null unless the server answered code 200 with a URL; exceptions are caught inside upload
        // and also give null.
        val url = ScreenshotUploader.upload(file, MediaProjectionActivity.uploadAction)
        // The result is applied on the main launcher, where the list is changed and the toasts are
        // shown.
        CoroutineLauncher.launchMain {
            if (url != null) {
                uploadUrls.add(url)
                UploadSuccessToastLambda(this@ScreenshotFragment).invokeSuspend()
            } else {
                ScreenshotUploadFailToast(this@ScreenshotFragment).show()
            }
        }
    }

    /**
     * Nothing is sent until the flow is collected, and each collection sends again.
     */
    fun createSubmitFlow(urls: String, remarks: String): Flow<Pair<Boolean, String>> =
        flow { SendChatClockInfoFlow(this@ScreenshotFragment, urls, remarks).send(this) }

    fun showCaptureFailedToast(activity: Activity?) {
        Toast.makeText(activity ?: requireContext(), "截图失败,请重新截图", Toast.LENGTH_SHORT).show()
    }

    /**
     * 0 when the app has no id of that name, which makes the lookup that uses it fail.
     */
    fun getIdResId(view: View, name: String): Int = view.getViewId(name)

    override fun onDestroy() {
        // Stopping also ends the foreground service started in onActivityResult.
        if (bound) {
            requireContext().unbindService(connection)
            requireContext().stopService(Intent(requireContext(), ScreenshotService::class.java))
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Tags the capture-permission request so onActivityResult can match its result.
         */
        private const val REQUEST_CAPTURE = 1
    }
}

/** The id resource of that name in the app. */
fun View.getViewId(name: String): Int = resources.getIdentifier(name, "id", context.packageName)
