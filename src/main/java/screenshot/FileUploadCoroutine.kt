/*
 * Holds one file so a coroutine can hand it to the fragment's uploadImage.
 */
package screenshot

import java.io.File

class FileUploadCoroutine(
    private val fragment: ScreenshotFragment,
    private val file:File,
) {
    suspend fun execute() {
        fragment.uploadImage(file)
    }
}
