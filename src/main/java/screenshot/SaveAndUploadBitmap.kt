/*
 * Saves the bitmap to a file and appends the file's path to bitmapsUrl2. It persists that list
 * under PicBitMapUrl2, then uploads the file.
 */
package screenshot

import android.graphics.Bitmap
import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity
import java.io.File

class SaveAndUploadBitmap(
    private val activity: MediaProjectionActivity,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        val filePath: File = ScreenshotUploader.saveBitmapFile(bitmap, activity)
        activity.bitmapsUrl2.add(filePath.absolutePath)
        PicUrlStore.saveList("PicBitMapUrl2", activity.bitmapsUrl2)
        
        // Position of the path just added: a size of 3 after adding gives index 2.
        val index = activity.bitmapsUrl2.size - 1
        activity.uploadImg(filePath, index)
    }
}
