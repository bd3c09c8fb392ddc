/*
 * Runs a check-in dialog that shows captured pictures in a grid, keeps one upload URL and one
 * success flag per picture, and posts them with a remark to a server. showDialog must run first:
 * it stores the activity, picture list and role info, inflates the layout by resource name, and
 * wires the buttons, grid and cancel listener. show() then displays the dialog. uploadImg posts
 * one file and, on success, fills the matching slot of uploadUrls and uploadStates and sets
 * uploadDone. onSubmitClick checks those flags and the remark, joins the URLs and hands them to
 * SubmitInfoWithRemark, and sendInfoToServer sends the encoded JSON.
 */
package screenshot

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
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
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class CheckInUploadDialog {
    var activity: Activity? = null
    /**
     * Picture paths for the grid and the preview; showDialog replaces this with the caller's list,
     * not a copy.
     */
    var pictures: MutableList<String> = ArrayList()
    @JvmField
    var uploadUrls: MutableList<String> = ArrayList()
    /**
     * Parallel to uploadUrls, because uploadImg writes the same index in both; onSubmitClick
     * refuses to submit while any entry has picState false.
     */
    var uploadStates: MutableList<UploadPicStateBean> = ArrayList()
    var dialog: Dialog? = null
    var adapter: ImageListAdapter? = null
    @JvmField
    var uploadDone = false
    /**
     * Stores the caller's list itself, so later index writes in uploadImg and the clears in
     * onCancelClick also change the caller's list.
     */
    fun setUploadUrls(uploadUrl: MutableList<String>) {
        this.uploadUrls = uploadUrl
    }
    /**
     * Recomputed on each submit: reset to true, then set false by the first failed state.
     */
    private var allPicsUploaded = true

    /**
     * Outside-tap cancelling is allowed only once uploads are done; back press stays enabled
     * through setCancelable(true) in showDialog.
     */
    fun setUploadDone(uploadDone: Boolean) {
        this.uploadDone = uploadDone
        if (uploadDone) {
            dialog?.setCanceledOnTouchOutside(true)
        } else {
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    private var roleInfo: RoleInfo? = null
    var gridView: GridView? = null
    var cancelButton: Button? = null
    var submitButton: Button? = null
    var remarkEdit: EditText? = null

    private fun previewImage(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Opens the preview at the tapped position over the whole picture list; activity must
        // already be set by showDialog.
        ImagePreview.getInstance().setContext(activity!!).setIndex(position).setImageList(pictures).start()
    }

    fun onCancelClick(view: View?) {
        // Empties all three lists so no stale entries remain, then closes the dialog and finishes
        // the host activity.
        pictures.clear()
        uploadUrls.clear()
        uploadStates.clear()
        adapter?.notifyDataSetChanged()
        if (pictures.size == 0) {
            dialog?.dismiss()
            activity!!.finish()
        }
    }
    fun onSubmitClick(view: View?) {
        // uploadDone is checked before the remark, so with no successful upload this toast appears
        // even when the remark is empty.
        if (! uploadDone) {
            Toast.makeText(activity, "有图片未上传成功", Toast.LENGTH_SHORT).show()
            return
        }
        // The remark must be non-empty; a remark prefilled by showDialog meets this.
        if (remarkEdit?.text.toString().length > 0) {
                allPicsUploaded = true
                // Stops at the first failed state so that only one toast appears; for example,
                // states true, false, true stop at the second entry and the submit is dropped.
                for (stateBean in uploadStates) {
                    Log.i("Api", "" + stateBean.picState)
                    if (! stateBean.picState) {
                        allPicsUploaded = false
                        Toast.makeText(activity, "有图片未上传成功", Toast.LENGTH_SHORT).show()
                        break
                    }
                }

            if (!allPicsUploaded) return

            // With no URLs, nothing is sent and no message is shown.
            if (uploadUrls.size > 0) {
                val pics = Ref.ObjectRef<Any?>()
                // Sends the URLs as one comma-separated string; for example, ["a", "b"] becomes
                // "a,b".
                pics.element = uploadUrls.joinToString(",")


                CoroutineLauncher.launchIo(SubmitInfoWithRemark(pics, this))
            }
        } else {
            Toast.makeText(activity, "输入信息不能为空", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Calls sendInfoToServer, which blocks on the network, so this must not run on the main
     * thread.
     */
    fun submitInfo(pics: String?, remarks: String?) {
        sendInfoToServer(pics, remarks)
    }

    /*
     * 显示提交Dialog
     *
     * @param activity
     * @param picturePaths  图片url
     */
    fun showDialog(
        activity: MediaProjectionActivity,
        picturePaths: MutableList<String>,
        uploadRoleInfo: RoleInfo,
        editMsg: String
    ) {
        this.activity = activity
        this.pictures = picturePaths
        this.roleInfo = uploadRoleInfo
        // Looks up the style, the layout and the view ids by name through ScreenCaptureHolder,
        // which throws unless the game activity has been set.
        dialog = Dialog(
            this.activity!!, ScreenCaptureHolder.getResourceId("dialog_style", "style")
        )
        val win = dialog!!.window
        win?.setBackgroundDrawableResource(android.R.color.transparent)
        val layout = ScreenCaptureHolder.getResourceId("f_broccoli_layout_252", "layout")
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(layout, null, false)
        dialog!!.setContentView(view)
        dialog!!.setCancelable(true)
        // Sets outside-tap cancelling from uploadDone when the dialog is created; setUploadDone
        // keeps it in step afterwards.
        if (uploadDone) {
            dialog!!.setCanceledOnTouchOutside(true)
        } else {
            dialog!!.setCanceledOnTouchOutside(false)
        }
        adapter = ImageListAdapter(this.activity!!, this.pictures)
        gridView =
            view?.findViewById(ScreenCaptureHolder.getResourceId("f_broccoli_layout_252_56", "id"))
        cancelButton =
            view?.findViewById(ScreenCaptureHolder.getResourceId("f_broccoli_layout_252_57", "id"))
        submitButton =
            view?.findViewById(ScreenCaptureHolder.getResourceId("f_broccoli_layout_252_58", "id"))
        remarkEdit =
            view?.findViewById(ScreenCaptureHolder.getResourceId("f_broccoli_layout_252_55", "id"))
        // A non-empty editMsg prefills the remark and locks the field against edits.
        if (!TextUtils.isEmpty(editMsg) && editMsg.isNotEmpty()) {
            remarkEdit?.setText(editMsg)
            remarkEdit?.isEnabled = false
            remarkEdit?.isFocusable = false
            remarkEdit?.isFocusableInTouchMode = false
        }
        cancelButton?.setOnClickListener{ view: View -> onCancelClick(view)}
        submitButton?.setOnClickListener{ view: View? -> onSubmitClick(view)}
        gridView?.setAdapter(adapter)
        // Back presses and outside taps both reach CheckInDialogCancelListener.
        dialog?.setOnCancelListener(CheckInDialogCancelListener(this))
        adapter?.listener = UploadPicItemListener(this)
        gridView?.setOnItemClickListener { adapterView: AdapterView<*>?, view1: View?, i: Int, l: Long ->
            previewImage(adapterView, view1, i, l)
        }
    }

    /**
     * Makes a blocking multipart upload of one file as the form part "file", so it must run off
     * the main thread. It parses the body as JSON before checking the status, so a non-JSON reply
     * ends in the catch, the same as a network error.
     */
    fun uploadImg(file: File, index: Int) {
        Log.d("Api", "uploadImg = $$file")
        val client = OkHttpClient()
        val body = file.asRequestBody(MultipartBody.FORM)
        val mRequestBody: MultipartBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, body)
            .build()
        val request: Request = Request.Builder().post(mRequestBody).url(MediaProjectionActivity.uploadAction).build()
        var response: Response? = null
        try {
            response = client.newCall(request).execute()
            val result = response.body!!.string()

            Log.d("MediaProjectionActivity", "uploadImg = $result")
            val json = JSONObject(result)
            if (response.isSuccessful) {
                val code = json.getInt("code")
                // Expects a reply shaped like {"code":200,"data":{"url":...}}; a missing key
                // throws into the catch below.
                if (code == 200) {

                    val data = json.getJSONObject("data")

                    val url = data.getString("url")
                    // Fills this picture's slot; an index outside the lists throws into the catch
                    // before any state is recorded.
                    uploadUrls[index] =  url

                        uploadStates[index] = UploadPicStateBean(true, file)

                        uploadDone = true

                    CoroutineLauncher.launchMain(UploadSuccessNotifyLambda(this))
                }
            } else {
                CoroutineLauncher.launchMain(UploadDialogFailToast(this))
            }
        } catch (e: Exception) {
            CoroutineLauncher.launchMain(UploadFailureToastLambda(this))
        }
    }

    /**
     * Does nothing unless showDialog stored role info and pics is non-null. The call is
     * synchronous and has no try, so a network error or a reply without "msg" or "code" propagates
     * to the caller.
     */
    private fun sendInfoToServer(pics: String?, remarks: String?) {
        if (roleInfo != null) {
            if (pics != null) {
                // Builds the payload from the game id, the server and role fields, the joined
                // image URLs and the remark. EncryptedDataHolder then encodes the JSON string
                // before it is sent.
                val send = JSONObject()
                send.put("gameId", GameIdProvider.getInstance(activity).gameId)
                send.put("serviceId", roleInfo!!.serverId)
                send.put("serviceName", roleInfo!!.serverName)
                send.put("roleId", roleInfo!!.roleId)
                send.put("roleName", roleInfo!!.roleName)
                send.put("img", pics)
                send.put("remarks", remarks)
                val json =
                    EncryptedDataHolder.getInstance(activity).encode(send.toString())
                val body: RequestBody =
                    json.toRequestBody("application/json".toMediaTypeOrNull())
                val client: OkHttpClient = OkHttpClient.Builder().build()
                val response = client.newCall(
                    Request.Builder().post(body).url(MediaProjectionActivity.uploadInfoAction).build()
                ).execute()
                val result = response.body!!.string()
                val sendResponse = JSONObject(result)

                Log.d("MediaProjectionActivity", "SendData = $result")
                val msg = sendResponse.getString("msg")
                if (response.isSuccessful) {
                    if (sendResponse.getInt("code") == 200) {
                        Log.i("Api", "信息上传成功")


                       // A reply with code 200 runs the success callback; any other code passes
                       // the whole reply to ShowMessageToastLambda.
                       CoroutineLauncher.launchMain(UploadSuccessClearCoroutine(this))
                    } else {
                        CoroutineLauncher.launchMain(ShowMessageToastLambda(this, sendResponse))
                    }
                } else {
                    CoroutineLauncher.launchMain(DialogUploadErrorToast(this))
                }
            }
        }
    }

    /**
     * Does nothing until showDialog has created the dialog.
     */
    fun show() {
        dialog?.show()
    }

}
