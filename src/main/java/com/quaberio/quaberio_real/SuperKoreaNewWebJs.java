/*
 * Bridges JavaScript in a WebView to native code. A page calls callAndroidFunction with a JSON
 * string, and its "action" field picks which method of the callback given to the constructor runs.
 * Several actions only send a fixed marker string through onGetUserInfo. get_user_info builds a
 * JSON object from values read through SuperHelper's API, and pay_action unpacks a nested "data"
 * JSON string into six arguments. Any parse or lookup exception is caught and logged, so the page
 * gets no error back.
 */
package com.quaberio.quaberio_real;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.sysavia.broccoli_real.presenter.SuperHelper;

import org.json.JSONObject;

public class SuperKoreaNewWebJs {
    /**
     * Set once in the constructor and used by every branch of callAndroidFunction; a null callback
     * throws inside the try and is only logged.
     */
    OnSuperWebJsCallback onSuperWebJsCallback;

    public SuperKoreaNewWebJs(OnSuperWebJsCallback pOnSuperWebJsCallback) {
        onSuperWebJsCallback = pOnSuperWebJsCallback;
    }

    /*网页调用入口，按 action 分发给回调*/
    @JavascriptInterface
    public void callAndroidFunction(String json) {
        Log.e("Chenxs", "callAndroidFunction:"+ json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString gives "" when "action" is missing, and "" matches no case, so such a call
            // falls to default and does nothing.
            String action = jsonObject.optString("action");
            switch (action) {
                case "openGMRecharge":
                    onSuperWebJsCallback.openGMRecharge();
                    break;
                case "back_action":
                    onSuperWebJsCallback.onBack();
                    break;
                case "get_user_info":
                    // The remark text must itself be valid JSON, or the JSONException is caught
                    // below and onGetUserInfo is not called. Missing keys become "" through
                    // optString.
                    JSONObject user = new JSONObject(SuperHelper.geApi().getGameHandle().getRemark());
                    JSONObject info = new JSONObject();
                    info.put("super_user_token", user.optString("super_token"));
                    info.put("super_user_id", user.optString("super_user_id"));
                    // game_id and channel_id come straight from the API getters, not from the
                    // parsed remark.
                    info.put("game_id", SuperHelper.geApi().getGame_id());
                    info.put("channel_id", SuperHelper.geApi().getPlatform());
                    info.put("super_role_id", user.optString("super_role_id"));
                    onSuperWebJsCallback.onGetUserInfo(info.toString());
                    break;
                case "get_pay_action":
                    // The raw remark string is passed on unparsed, through the same onGetUserInfo
                    // channel that get_user_info uses.
                    onSuperWebJsCallback.onGetUserInfo(SuperHelper.geApi().getGameHandle().getRemark());
                    break;
                case "game_switch_logout":
                    // Several actions reuse onGetUserInfo with a fixed marker string, so the
                    // receiver must tell the cases apart by the string's content.
                    onSuperWebJsCallback.onGetUserInfo("game_switch_logout");
                    break;
                case "pay_action":
                    // "data" is read as a string and parsed again. If "data" is absent, "" fails
                    // to parse, the exception is caught and onPayAction never runs.
                    JSONObject payData = new JSONObject(jsonObject.optString("data"));

                    String goodId = payData.optString("goodId");
                    String menuId = payData.optString("menuId");
                    String goodName = payData.optString("goodName");
                    String remark = payData.optString("remark");
                    // All six values, money included, stay strings; any missing key arrives as "".
                    String money = payData.optString("money");
                    String payState = payData.optString("payState");
                    Log.i("ces", "" + goodId);

                    onSuperWebJsCallback.onPayAction(goodId, menuId, goodName, remark, money, payState);
                    break;

                case "webActiveId":
                    onSuperWebJsCallback.onGetUserInfo("game_activte");
                    break;
                case "message_reply":
                    Log.e("Api", "message_reply2");
                    onSuperWebJsCallback.onGetUserInfo("message_reply");
                    break;
                case "webDidLoad":
                    // Unlike pay_action, this data string is passed on without being parsed.
                    String userInfo = jsonObject.optString("data");
                    onSuperWebJsCallback.onUploadUserInfo(userInfo);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Catches every exception from parsing or the callbacks, so a bad message only
            // produces a log line.
            Log.e("Chenxs", e.getMessage());
        }

    }

    /**
     * Implemented by the WebView's host. onGetUserInfo receives both JSON text and plain marker
     * strings, depending on the action.
     */
    public interface OnSuperWebJsCallback {
        void onUploadUserInfo(String info);

        void onGetUserInfo(String info);

        void onBack();

        void openGMRecharge();

        void onPayAction(String goodId, String menuId, String goodName, String remark, String money, String payState);


    }
}
