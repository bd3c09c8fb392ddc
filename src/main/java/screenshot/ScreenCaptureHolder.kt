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

    private var gameActivity: Activity? = null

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

    private var resultCode = Activity.RESULT_CANCELED
    private var dataCache: Intent? = null

    /**
     * Until RESULT_OK arrives, each call stores its arguments and needs non-null data. After that,
     * the cached code and intent are reused and the arguments are ignored.
     */
    fun getMediaProjection(resultCode: Int, data: Intent?): MediaProjection =
        if (this.resultCode != Activity.RESULT_OK) {
            this.resultCode = resultCode
            dataCache = data
            mediaProjectionManager.getMediaProjection(resultCode, data!!)
        } else {
            mediaProjectionManager.getMediaProjection(this.resultCode, dataCache!!)
        }

    fun getResourceId(name: String, type: String): Int {
        return getGameActivity().resources.getIdentifier(
            name, type, getGameActivity().packageName,
        )
    }
}
