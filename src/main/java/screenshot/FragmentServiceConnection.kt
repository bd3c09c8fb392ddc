/*
 * Gives the bound service's screenshotHelper a BitmapUploadLauncher for this fragment, so the
 * frames the service captures are handed to the fragment.
 */
package screenshot

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

internal class FragmentServiceConnection(private val screenshotFragment: ScreenshotFragment) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        // Only a ScreenshotBinder gets the upload launcher; other binders are ignored.
        if (binder is ScreenshotBinder) {
            binder.service.screenshotHelper = BitmapUploadLauncher(screenshotFragment)
        }
    }

    /**
     * Disconnecting leaves screenshotHelper as it was; nothing is cleared here.
     */
    override fun onServiceDisconnected(name: ComponentName) {}
}
