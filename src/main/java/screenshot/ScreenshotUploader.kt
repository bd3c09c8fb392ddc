package screenshot

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Screenshots on disk and on the server: saving a capture as PNG, and the first upload of one.
 */
object ScreenshotUploader {
    fun saveBitmap(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Saves to a new file of the app's own, kept until the picture is submitted or dropped. */
    fun saveBitmapFile(bitmap: Bitmap, context: Context): File {
        val dir = File(context.filesDir, "screenshot").apply { mkdirs() }
        return File.createTempFile("screenshot_", ".png", dir).also { saveBitmap(bitmap, it) }
    }

    /**
     * Posts the file as the multipart part "file" (blocking); the URL the server answers
     * {code:200,data:{url}} with, else null.
     */
    fun upload(file: File, action: String): String? = try {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/png".toMediaTypeOrNull()))
            .build()
        val response = OkHttpClient().newCall(Request.Builder().post(body).url(action).build()).execute()
        val json = JSONObject(response.body!!.string())
        if (response.isSuccessful && json.getInt("code") == 200) json.getJSONObject("data").getString("url") else null
    } catch (e: Exception) {
        Log.e("ScreenShotUpload", "upload $file: $e")
        null
    }
}
