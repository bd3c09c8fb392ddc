/*
 * Submits a screenshot check-in record to the server and reports the result to a flow collector as
 * a success flag plus a message. The fragment supplies the role info and context, and the image
 * URL comes from an earlier upload. The JSON payload is encoded by EncryptedDataHolder and posted
 * to the propApi base URL. Each path that returns normally emits exactly one pair, while network
 * or JSON errors are thrown instead.
 */
package screenshot

import android.util.Log
import com.sysavia.broccoli_real.presenter.SuperHelper
import com.sysavia.broccoli_real.superutil.EncryptedDataHolder
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SendChatClockInfoFlow(
    private val fragment: ScreenshotFragment,
    private val imgUrl: String?,
    private val remarks: String?,
) {
    /**
     * execute() blocks on network I/O, so collect this on a background dispatcher.
     */
    suspend fun send(collector: FlowCollector<Pair<Boolean, String>>){
        val roleInfo = fragment.uploadRoleInfo

        // A null URL is treated as a failed image upload, and no request is sent.
        if (imgUrl == null) {
            collector.emit(Pair(false,"图片上传失败"))

            return
        }


        // 创建请求体，构建提交的JSON数据
        val json = JSONObject().apply {
            put("gameId", GameIdProvider.getInstance(fragment.context).gameId)
            put("serviceId",roleInfo.serverId)
            put("serviceName",roleInfo.serverName)
            put("roleId",roleInfo.roleId)
            put("roleName",roleInfo.roleName)
            put("img",imgUrl)
            put("remarks",remarks)
        }

        val encodeEntity = EncryptedDataHolder.getInstance(fragment.context).encode(json.toString())
        val requestBody = encodeEntity.toRequestBody("application/json".toMediaTypeOrNull())

        // 创建OkHttpClient实例
        val client = OkHttpClient.Builder().build()

        val server = SuperHelper.geApi().propApi
        // 创建请求
        val request = Request.Builder()
            .post(requestBody )
            .url("$server/api/v1/chatClock/addInfo")
            .build()


        // 发送请求并获取响应
        val response = client.newCall(request).execute()
        // The body is parsed and msg is read before the HTTP status is checked, so an error
        // response without a JSON msg throws here.
        val responseText = response.body!!.string()
        val resultJson = JSONObject(responseText)
        Log.d("ScreenShotFragment", "SendData = $responseText")
        val msg = resultJson.getString("msg")

        if(!response.isSuccessful){
            //提交数据失败
            collector.emit(Pair(false, msg))

            return
        }

        // An HTTP success is not enough: the JSON code must also equal 200.
        if(resultJson.getInt("code") != 200){
            collector.emit(Pair(false, msg))

            return
        }


        collector.emit(Pair(true, msg))
    }
}
