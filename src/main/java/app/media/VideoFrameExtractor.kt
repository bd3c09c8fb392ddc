/*
 * Grabs one frame near the start of a local or remote video. It returns null instead of throwing
 * when the source can't be set or decoded, and tries to release the retriever in every case.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.util.Hashtable

object VideoFrameExtractor {
    fun extractFrame(filePath: String): Bitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        return try {
            // URL schemes use the headers overload with an empty map, and other paths use the
            // plain overload.
            if (filePath.startsWith("http://") || filePath.startsWith("https://") || filePath.startsWith("widevine://")) {
                mediaMetadataRetriever.setDataSource(filePath, Hashtable<String, String>())
            } else {
                mediaMetadataRetriever.setDataSource(filePath)
            }
            // Time zero with the closest-sync option picks the sync frame nearest the start.
            mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        } finally {
            try {
                mediaMetadataRetriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }
}
