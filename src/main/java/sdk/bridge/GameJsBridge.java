/*
 * Receives calls from page JavaScript through one method and picks a case by the "action" field of
 * its JSON argument. It answers through the UserInfoCallback given at construction. Most cases
 * read login data from the remark string on SuperHelper's game handle, which must be JSON, and
 * send back either built JSON or a fixed keyword. The webDidLoad case collects device, game and
 * role details and sends them encoded by EncryptedDataHolder. Exceptions are caught and logged
 * without a reply.
 */
package sdk.bridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.EncryptedDataHolder;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameJsBridge {
    /**
     * Receives every reply from this bridge; goto_browser goes through openUrl, and all other
     * answers go through onGetUserInfo.
     */
    public final UserInfoCallback callback;

    public GameJsBridge(UserInfoCallback callback) {
        this.callback = callback;
    }

    /**
     * WebView calls JavascriptInterface methods on its own background thread, not the UI thread,
     * so the callback runs on that thread too.
     */
    @JavascriptInterface
    public void callAndroidFunction(String paramsJson) {
        Log.e("Jdoe", "callAndroidFunction:" + paramsJson);
        try {
            // A non-JSON argument throws here and falls to the outer catch, so the page gets no
            // answer.
            JSONObject json = new JSONObject(paramsJson);
            // optString gives "" when action is missing; "" matches no case, so nothing happens.
            String functionName = json.optString("action");
            switch (functionName) {
                case "get_user_info":
                    String loginRemark = SuperHelper.geApi().getGameHandle().getRemark();
                    // If the remark is not valid JSON, the parse throws and the outer catch ends
                    // the call without a callback.
                    JSONObject remarkJson = new JSONObject(loginRemark);
                    JSONObject userInfo = new JSONObject();
                    // Keys are renamed on the way out, for example the remark's super_token
                    // becomes super_user_token. Keys missing from the remark come out as empty
                    // strings.
                    userInfo.put("super_user_token", remarkJson.optString("super_token")); //游戏token
                    userInfo.put("super_user_id", remarkJson.optString("super_user_id"));//平台用户ID
                    userInfo.put("game_id", SuperHelper.geApi().getGame_id());//游戏id
                    userInfo.put("channel_id", SuperHelper.geApi().getPlatform());//平台id
                    userInfo.put("super_role_id", remarkJson.optString("super_role_id"));//平台角色ID
                    callback.onGetUserInfo(userInfo.toString());
                    break;
                case "get_remark":
                    String remark = SuperHelper.geApi().getGameHandle().getRemark();
                    // Unlike get_user_info, this passes the remark through exactly as stored,
                    // without parsing it.
                    callback.onGetUserInfo(remark);
                    break;
                case "goto_browser":
                    String openUrl = json.optString("url");
                    Log.i("Api","ces"+openUrl);
                    //跳转到浏览器
                    callback.openUrl(openUrl);
                    break;
                case "game_switch_logout":
                    // These three cases send a fixed keyword instead of data, so the receiver
                    // tells them apart by the string alone. webActiveId answers with the keyword
                    // game_activte.
                    callback.onGetUserInfo("game_switch_logout");
                    break;
                case "message_reply":
                    Log.e("Api", "message_reply2");
                    callback.onGetUserInfo("message_reply");
                    break;
                case "webActiveId":
                    callback.onGetUserInfo("game_activte");
                    break;
                case "webDidLoad":
                    JSONObject didLoadInfo = new JSONObject();
                    try {
                        didLoadInfo.put("deviceName", android.os.Build.DEVICE);
                        // Release and model are joined with no separator, so "13" and "Pixel 7"
                        // give "13Pixel 7".
                        didLoadInfo.put("devicesInfo", android.os.Build.VERSION.RELEASE + android.os.Build.MODEL);
                        didLoadInfo.put("gameId", SuperHelper.geApi().getGame_id());
                        didLoadInfo.put("osType", "1");//os类型
                        didLoadInfo.put("packageName", SuperHelper.geApi().getPackageName());
                        String platId = SuperHelper.geApi().getPlatform();
                        String dataRemark = SuperHelper.geApi().getGameHandle().getRemark();
                        // The remark is parsed again here. roleId comes from its cp_role_id, while
                        // roleIdPublish further down comes from the game info.
                        JSONObject cp_role_remark = new JSONObject(dataRemark);
                        String cpRoleId = cp_role_remark.optString("cp_role_id");
                        didLoadInfo.put("platformId", platId);
                        didLoadInfo.put("roleId", cpRoleId);//CP角色id
                        String roleName = SuperHelper.geApi().getGameInfor().getRole_name();
                        didLoadInfo.put("roleName",roleName);
                        didLoadInfo.put("sdkVersion", "1.19");//sdk版本号
                        String serviceId = SuperHelper.geApi().getGameInfor().getService_id();
                        didLoadInfo.put("serviceId", serviceId);//平台分区id

                        String serviceName = SuperHelper.geApi().getGameInfor().getService_name();
                        didLoadInfo.put("serviceName", serviceName);

                        String systemVersion = android.os.Build.VERSION.RELEASE;
                        didLoadInfo.put("systemVersion", systemVersion);
                        didLoadInfo.put("roleIdPublish", SuperHelper.geApi().getGameInfor().getRole_id());
                        didLoadInfo.put("userId", cp_role_remark.optString("super_user_id"));
                        String userName = SuperHelper.geApi().getGameInfor().getRole_name();
                        didLoadInfo.put("userName", userName);

                        Gson gson = new Gson();
                        EncryptedDataHolder dataHolder = EncryptedDataHolder.getInstance(SuperHelper.geApi().getContext());
                        // The whole JSON object is encoded before sending, so the callback
                        // receives the encoded string rather than readable JSON.
                        String result = dataHolder.encode(didLoadInfo.toString());
                        System.out.println("result === " + result + gson.toJson(didLoadInfo));
                        callback.onGetUserInfo(result);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }

            }
        }catch (Exception e) {
            // Every other failure ends here, logged by its message only, with no reply to the
            // page.
            Log.e("Jdoe", e.getMessage());
        }
    }
}
