package screenshot

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import kotlin.LazyThreadSafetyMode

object ScreenCaptureHolder {
    /**
     * Created on first use, under a lock, so concurrent callers share one manager.
     */
    private val mediaProjectionManager by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MediaProjectionManagerInit.instance)

    @JvmField
    var gameActivity: Activity? = null

    /**
     * Throws until setGameActivity has been called; getResourceId depends on this.
     */
    fun getGameActivity(): Activity {
        if (gameActivity == null) {
            throw BaseActivityNotSetException()
        }
        return gameActivity!!
    }

    fun setGameActivity(activity: Activity) {
        gameActivity = activity
    }

    /**
     * The game activity or null; for toasts, which may come after the activity has gone.
     */
    fun getGameActivityOrNull(): Activity? = gameActivity

    private var resultCode = Activity.RESULT_CANCELED
    private var dataCache: Intent? = null

    /**
     * A new consent is stored and used (Android 14 refuses a consent used twice); without one,
     * the cached code and intent are reused.
     */
    fun getMediaProjection(resultCode: Int, data: Intent?): MediaProjection =
        if (data != null) {
            this.resultCode = resultCode
            dataCache = data
            mediaProjectionManager.getMediaProjection(resultCode, data)
        } else {
            mediaProjectionManager.getMediaProjection(this.resultCode, dataCache!!)
        }

    @JvmStatic
    fun getResourceId(name: String, type: String): Int {
        return getGameActivity().resources.getIdentifier(
            name, type, getGameActivity().packageName,
        )
    }
}
