package screenshot

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.sysavia.broccoli_real.presenter.SuperHelper

/**
 * Holds ScreenshotFragment over the game; started with the role extras that
 * MediaProjectionActivity reads (roleId, roleName, serverId, serverName).
 */
class ScreenshotHostActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenCaptureHolder.setGameActivity(SuperHelper.geApi().activity ?: this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ScreenshotFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
