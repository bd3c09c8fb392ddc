/*
 * Coroutine block that shows a short toast on the dialog's activity with the response's msg
 * string, where getString throws if msg is absent.
 */
package screenshot

import android.widget.Toast

import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

class ShowMessageToastLambda(
    private val dialog: CheckInUploadDialog,
    private val response: JSONObject
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

    fun invokeSuspend() {
        Toast.makeText(dialog.activity, "" + response.getString("msg"), Toast.LENGTH_SHORT).show()
    }
}
