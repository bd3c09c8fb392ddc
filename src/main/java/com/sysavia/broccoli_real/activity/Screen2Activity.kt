package com.sysavia.broccoli_real.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.sysavia.broccoli_real.presenter.SuperHelper
import screenshot.ScreenCaptureHolder
import screenshot.ScreenshotFragment

/**
 * The screenshot page: holds ScreenshotFragment over the game; started with the role extras that
 * MediaProjectionActivity reads (roleId, roleName, serverId, serverName). isFirst tells its first
 * creation from a re-creation, which finds the fragment already there.
 */
class Screen2Activity : FragmentActivity() {
    @JvmField
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenCaptureHolder.setGameActivity(SuperHelper.geApi().activity ?: this)
        isFirst = savedInstanceState == null
        if (isFirst) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ScreenshotFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
