package sdk.bridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.EncryptedDataHolder;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameJsBridge {
    public final UserInfoCallback callback;

    public GameJsBridge(UserInfoCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void callAndroidFunction(String paramsJson) {
        Log.e("Jdoe", "callAndroidFunction:" + paramsJson);
        try {
            JSONObject json = new JSONObject(paramsJson);
            String functionName = json.optString("action");
            switch (functionName) {
                case "get_user_info":
                    String remark1 = SuperHelper.geApi().getGameHandle().getRemark();
                    JSONObject dataJson1 = new JSONObject(remark1);
                    JSONObject json_login1 = new JSONObject();
                    json_login1.put("super_user_token", dataJson1.optString("super_token")); //游戏token
                    json_login1.put("super_user_id", dataJson1.optString("super_user_id"));//平台用户ID
                    json_login1.put("game_id", SuperHelper.geApi().getGame_id());//游戏id
                    json_login1.put("channel_id", SuperHelper.geApi().getPlatform());//平台id
                    json_login1.put("super_role_id", dataJson1.optString("super_role_id"));//平台角色ID
                    callback.onGetUserInfo(json_login1.toString());
                    break;
                case "get_remark":
                    String remark = SuperHelper.geApi().getGameHandle().getRemark();
                    callback.onGetUserInfo(remark);
                    break;
                case "goto_browser":
                    String openUrl = json.optString("url");
                    Log.i("Api","ces"+openUrl);
                    //跳转到浏览器
                    callback.openUrl(openUrl);
                    break;
                case "game_switch_logout":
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
                    JSONObject json1 = new JSONObject();
                    try {
                        json1.put("deviceName", android.os.Build.DEVICE);
                        json1.put("devicesInfo", android.os.Build.VERSION.RELEASE + android.os.Build.MODEL);
                        json1.put("gameId", SuperHelper.geApi().getGame_id());
                        json1.put("osType", "1");//os类型
                        json1.put("packageName", SuperHelper.geApi().getPackageName());
                        String platId = SuperHelper.geApi().getPlatform();
                        String dataRemark = SuperHelper.geApi().getGameHandle().getRemark();
                        JSONObject cp_role_remark = new JSONObject(dataRemark);
                        String cpRoleId = cp_role_remark.optString("cp_role_id");
                        json1.put("platformId", platId);
                        json1.put("roleId", cpRoleId);//CP角色id
                        String roleName = SuperHelper.geApi().getGameInfor().getRole_name();
                        json1.put("roleName",roleName);
                        json1.put("sdkVersion", "1.19");//sdk版本号
                        String serviceId = SuperHelper.geApi().getGameInfor().getService_id();
                        json1.put("serviceId", serviceId);//平台分区id

                        String serviceName = SuperHelper.geApi().getGameInfor().getService_name();
                        json1.put("serviceName", serviceName);

                        String OSvistion = android.os.Build.VERSION.RELEASE;
                        json1.put("systemVersion", OSvistion);
                        json1.put("roleIdPublish", SuperHelper.geApi().getGameInfor().getRole_id());
                        json1.put("userId", cp_role_remark.optString("super_user_id"));
                        String userName = SuperHelper.geApi().getGameInfor().getRole_name();
                        json1.put("userName", userName);

                        Gson gson = new Gson();
                        EncryptedDataHolder dataHolder = EncryptedDataHolder.getInstance(SuperHelper.geApi().getContext());
                        String result = dataHolder.encode(json1.toString());
                        System.out.println("result === " + result + gson.toJson(json1));
                        callback.onGetUserInfo(result);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }

            }
        }catch (Exception e) {
            Log.e("Jdoe", e.getMessage());
        }
    }
}
