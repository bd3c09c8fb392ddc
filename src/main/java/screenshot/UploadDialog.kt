/*
 * Builds and drives a dialog that shows screenshot paths in a grid, uploads image files and then
 * posts the returned URLs with typed remarks and role details. showUploadDialog must run before
 * show(): it stores the activity, paths and role, inflates the layout, and wires the reset,
 * submit, cancel, adapter and preview listeners. uploadImage fills uploadUrls and uploadStates by
 * index. Submit proceeds only once uploadDone is set and every recorded state is true. sendData
 * sends the encoded JSON and, on success, posts resetAll, which empties the lists and finishes the
 * activity.
 */
package screenshot

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.Toast

import app.media.CoroutineLauncher

import cc.shinichi.library.ImagePreview

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity
import com.sysavia.broccoli_real.hkscreenshot.RoleInfo
import com.sysavia.broccoli_real.hkscreenshot.UploadPicStateBean
import com.sysavia.broccoli_real.superutil.EncryptedDataHolder

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * 截图上传对话框
 */
class UploadDialog {
    /**
     * 上传成功标记
     */
    @JvmField
    var uploadDone = false

    var activity: Activity? = null
    private var gridView: GridView? = null
    var dialog: Dialog? = null
    private var resetButton: Button? = null
    private var submitButton: Button? = null
    var inputText: EditText? = null
    var imageAdapter: ImageListAdapter? = null
    private var roleInfo: RoleInfo? = null
    /**
     * 图片地址
     */
    var pictures: MutableList<String> = ArrayList()

    /**
     * 上传图片后返回的地址
     */
    @JvmField
    var uploadUrls: MutableList<String> = ArrayList()

    /**
     * 上传图片状态
     */
    var uploadStates:MutableList<UploadPicStateBean> = ArrayList()
    /**
     * 上传图片是否全部成功
     */
    var uploadOk=true

    /**
     * 列表展示上传DIALOG
     */
    fun showUploadDialog(
        activity: MediaProjectionActivity,
        picturePaths: MutableList<String>,
        uploadRoleInfo: RoleInfo
    ) {
        this.activity = activity
        // Keeps the caller's list itself rather than a copy, so resetAll's clear() also empties
        // the list the caller passed in.
        this.pictures = picturePaths
        this.roleInfo = uploadRoleInfo
        dialog = Dialog(this.activity!!, ScreenCaptureHolder.getResourceId("dialog_style", "style"))
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)


        val contentView = LayoutInflater.from(activity).inflate(
            ScreenCaptureHolder.getResourceId(
                "f_broccoli_layout_252",
                "layout"
            ), null, false
        )
        dialog!!.setContentView(contentView)
        dialog!!.setCancelable(true)
        // Outside touches cancel the dialog only after a successful upload; setUploadDone changes
        // this later on an existing dialog.
        if (uploadDone) {
            dialog!!.setCanceledOnTouchOutside(true)
        } else {
            dialog!!.setCanceledOnTouchOutside(false)
        }

        // The adapter holds the same pictures list, so clearing it in resetAll and then calling
        // notifyDataSetChanged empties the grid.
        imageAdapter = ImageListAdapter(this.activity, this.pictures)

        gridView =
            contentView.findViewById(ScreenCaptureHolder.getResourceId("f_broccoli_layout_252_56", "id"))

        resetButton =
            contentView.findViewById(ScreenCaptureHolder.getResourceId("f_broccoli_layout_252_57", "id"))
        submitButton =
            contentView.findViewById(ScreenCaptureHolder.getResourceId("f_broccoli_layout_252_58", "id"))

        inputText = contentView.findViewById(
            ScreenCaptureHolder.getResourceId(
                "f_broccoli_layout_252_55",
                "id"
            )
        )

        resetButton?.setOnClickListener { resetAll() }
        submitButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Submission stays blocked until uploadImage has stored a URL or
                // setUploadDone(true) has been called.
                if (!uploadDone) {
                    Toast.makeText(
                        this@UploadDialog.activity,
                        "有图片未上传成功",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val inputMsg = inputText?.getText().toString()

                // Empty remarks only show a toast; non-empty remarks go on to the per-image state
                // check.
                if (inputMsg.length > 0) {
                    uploadOk=true
                    // One state with picState false, e.g. one failure out of three, stops
                    // submission after a single toast; an empty states list passes.
                    for(uploadStatus in uploadStates){
                        Log.i("Api",""+uploadStatus.picState)
                        if(!uploadStatus.picState){
                            uploadOk=false
                            Toast.makeText(
                                this@UploadDialog.activity,
                                "有图片未上传成功",
                                Toast.LENGTH_SHORT
                            ).show()
                            break
                        }
                    }
                    if(!uploadOk)return
                    // URLs are joined with commas, e.g. [a, b] becomes "a,b"; sendData runs in an
                    // IO coroutine because it blocks on the network.
                    if (uploadUrls.size > 0 ) {
                        val uploadUrl = uploadUrls.joinToString(",")
                        CoroutineLauncher
                            .launchIo {
                                sendData(uploadUrl, inputMsg)
                            }
                    }
                } else {
                    Toast.makeText(this@UploadDialog.activity, "输入信息不能为空", Toast.LENGTH_SHORT).show()
                }
            }
        })

        gridView?.adapter = imageAdapter
        // Cancelling clears URLs and states but keeps pictures and the uploadDone flag.
        dialog!!.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialogInterface: DialogInterface) {
                uploadUrls.clear()
                uploadStates.clear()
            }
        })

        imageAdapter?.listener = UploadListListener(this)

        // Tapping a cell opens ImagePreview at that position over the whole pictures list.
        gridView?.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
                ImagePreview.getInstance().setContext(
                    this.activity!!
                )
                    .setIndex(i) //打开预览的索引
                    .setImageList(pictures)
                    .start()
            }
    }

    /**
     * 清空图片及上传记录，列表为空时关闭对话框并结束页面
     */
    private fun resetAll() {
        // pictures has just been cleared, so the branch below runs on every call: the dialog is
        // dismissed and the activity finished.
        pictures.clear()
        uploadUrls.clear()
        uploadStates.clear()
        imageAdapter?.notifyDataSetChanged()
        if (pictures.size == 0) {
            dialog?.dismiss()
            activity!!.finish()
        }
    }

    /**
     * Sends a blocking multipart POST with the file under the form field "file", so it belongs off
     * the main thread. With HTTP success and code 200, it writes data.url and a true state at
     * index. Both lists must already hold that index; otherwise the set throws, and the catch
     * turns this into the network error toast. A successful response with a code other than 200
     * shows nothing.
     */
    fun uploadImage(file: File, index: Int) {
        Log.d("Api", "uploadImg = $$file")
        // 创建 OkHttpClient 客户端
        val client = OkHttpClient()
        // 创建上传图片的请求
        val imageBody = file.asRequestBody(MultipartBody.FORM)
        val requestBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, imageBody)
            .build()
        val request = Request.Builder()
            .post(requestBody)
            .url(MediaProjectionActivity.uploadAction)
            .build()
        try {
            val response = client.newCall(request).execute()
            val data = response.body!!.string()
            Log.d(
                "MediaProjectionActivity",
                "uploadImg = $data"
            )

            val jsonObject = JSONObject(data)

            if (response.isSuccessful) {
                if (jsonObject.getInt("code") == 200) {
                    val dataObj = jsonObject.getJSONObject("data")
                    val urlStr = dataObj.getString("url")
                    uploadUrls[index] = urlStr
                    uploadStates[index]= UploadPicStateBean(true,file)
                    uploadDone = true
                    // The toast and grid refresh go through launchMain because this method runs
                    // blocking network work.
                    CoroutineLauncher.launchMain {
                        Toast.makeText(activity, "图片上传成功", Toast.LENGTH_SHORT).show()
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            } else {
                CoroutineLauncher.launchMain {
                    Toast.makeText(this@UploadDialog.activity, "图片上传错误", Toast.LENGTH_SHORT).show()
                }

            }
        } catch (e: Exception) {
            CoroutineLauncher.launchMain {
                Toast.makeText(this@UploadDialog.activity, "网络请求错误", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Does nothing unless showUploadDialog has set roleInfo and imageUrl is non-null. No try/catch
     * here, so network or JSON failures are not caught in this method.
     */
    fun sendData(imageUrl: String?, remarks: String?) {


        if (roleInfo != null && imageUrl != null) {
            val bodyObj = JSONObject()
            bodyObj.put("gameId", GameIdProvider.getInstance(activity).gameId)
            bodyObj.put("serviceId", roleInfo?.serverId)
            bodyObj.put("serviceName", roleInfo?.serverName)
            bodyObj.put("roleId", roleInfo?.roleId)
            bodyObj.put("roleName", roleInfo?.roleName)
            bodyObj.put("img", imageUrl)
            bodyObj.put("remarks", remarks)
            // 创建轻量级加密后的数据字符串
            val encodedDataOrigin = bodyObj.toString()
            // The request body is enc.encode's output for the JSON text, sent with an
            // application/json media type.
            val enc = EncryptedDataHolder.getInstance(activity)

            val encodedDataEnc = enc.encode(encodedDataOrigin)
            // 创建发送数据的请求体，这里使用JSON格式
            val mediaType = "application/json".toMediaTypeOrNull()
            val requestBody = encodedDataEnc.toRequestBody(mediaType)
            // 创建 OkHttpClient 客户端
            val client = OkHttpClient.Builder().build()
            val request = Request.Builder()
                .post(requestBody)
                .url(MediaProjectionActivity.uploadInfoAction)
                .build()
            val response = client.newCall(request).execute()
            val data = response.body!!.string()
            val dataObj = JSONObject(data)

            Log.d(
                "MediaProjectionActivity",
                "SendData = $data"
            )

            // msg is read before the status checks, so a response without it fails here whatever
            // its status.
            val msg = dataObj.getString("msg")

            if (response.isSuccessful) {

                // Code 200 posts resetAll to the main thread, which clears everything and finishes
                // the activity; any other code shows the server's msg.
                if (dataObj.getInt("code") == 200) {

                    Log.i("Api","信息上传成功")

                    CoroutineLauncher.launchMain {
                        Toast.makeText(activity, "信息上传成功", Toast.LENGTH_SHORT).show()
                        resetAll()
                    }



                }else{
                    CoroutineLauncher.launchMain {
                        Toast.makeText(activity, "$msg", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                CoroutineLauncher.launchMain {
                    Toast.makeText(activity, "图片信息上传错误", Toast.LENGTH_SHORT).show()
                }

            }


        }
    }


    /**
     * Replaces the list reference, so later uploadImage writes and the clears on cancel and reset
     * act on the caller's list.
     */
    fun setUploadUrls(uploadUrls: MutableList<String>) {
        this.uploadUrls = uploadUrls
    }

    /**
     * Mirrors the outside-touch setting that showUploadDialog applies at creation; before the
     * dialog exists only the flag changes.
     */
    fun setUploadDone(uploadDone: Boolean) {
        this.uploadDone = uploadDone

        if (this.uploadDone) {
            dialog?.setCanceledOnTouchOutside(true)
        } else {
            dialog?.setCanceledOnTouchOutside(false)
        }


    }

    /**
     * Does nothing until showUploadDialog has created the dialog.
     */
    fun show() {
        dialog?.show()
    }
}
