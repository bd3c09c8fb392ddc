/*
 * Handler on the creating thread's looper: a message whose what is 1 shows a capture-failed toast
 * and finishes the activity, and other codes do nothing.
 */
package screenshot

import android.os.Handler
import android.os.Message
import android.widget.Toast

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity

class ScreenShotErrorHandler(
    private val activity: MediaProjectionActivity
) : Handler() {

    @Suppress("deprecation")
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 1) {
            Toast.makeText(activity, "截图失败,请重新截图", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
