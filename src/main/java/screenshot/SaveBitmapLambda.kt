/*
 * Saves a captured bitmap to a file, records its path in the activity's list and cache, then
 * uploads it.
 */
package screenshot

import android.graphics.Bitmap
import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity

internal class SaveBitmapLambda(private val activity: MediaProjectionActivity, private val bitmap: Bitmap) {
	suspend operator fun invoke() {
		val imageFile = ScreenshotUploader.saveBitmapFile(bitmap, activity)
		activity.bitmapsUrl.add(imageFile.absolutePath)
		CacheStore.saveList("PicBitMapUrl", activity.bitmapsUrl)
		// Index of the path just appended, e.g. 2 after the third save.
		val index = activity.bitmapsUrl.size - 1
		activity.uploadImg(imageFile, index)
	}
}
