/*
 * Looks up the MediaProjectionManager system service through the game activity each time it is
 * invoked; the companion holds one shared instance.
 */
package screenshot

import android.content.Context
import android.media.projection.MediaProjectionManager

/**
 * Creates ScreenCaptureHolder's MediaProjectionManager from the game activity.
 */
internal class MediaProjectionManagerInit : () -> MediaProjectionManager {
    /**
     * The cast throws if the lookup returns null or another type.
     */
    override fun invoke(): MediaProjectionManager =
        ScreenCaptureHolder.getGameActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

    companion object {
        val instance = MediaProjectionManagerInit()
    }
}
