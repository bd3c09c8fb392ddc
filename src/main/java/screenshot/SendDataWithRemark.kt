/*
 * Logs the URL, then sends it along with the dialog's input text as a remark.
 */
package screenshot

import android.util.Log

class SendDataWithRemark(
    private val url: String,
    private val dialog: UploadDialog
) {
    suspend operator fun invoke() {
        Log.i("Api", "picUrl" + url)
        dialog.sendData(url, dialog.inputText?.text.toString())
    }
}
