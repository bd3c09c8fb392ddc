/*
 * Handles JavaScript calls from a popup web dialog and dispatches on the "action" field of the
 * JSON argument. Every case that acts casts the target to WebMessageSender, so the constructor
 * must receive that type or the cast throws and is only logged. go_to_index_action forwards a
 * navigation request by broadcast and then closes the dialog. webDidLoad and back_action hand
 * their work to the dialog's message handler. Failures are caught and logged with no reply.
 */
package sdk.bridge;

import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.payment.WebBackRunnable;
import app.payment.SuperUserWebDialog;
import app.payment.WebMessageSender;

import com.sysavia.broccoli_real.common.listen.PopIndexListen;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public final class PopupJsBridge {
    /**
     * Declared as ActionSink but used only after being cast to WebMessageSender.
     */
    public final ActionSink target;

    public PopupJsBridge(ActionSink target) {
        this.target = target;
    }

    @JavascriptInterface
    public void callAndroidFunction(String paramsJson) {
        Log.e("Jdoe", "callAndroidFunction:" + paramsJson);
        try {
            JSONObject json = new JSONObject(paramsJson);
            String functionName = json.optString("action");
            switch (functionName) {
                case "get_user_info"://获取用户关联的游戏登录数据（token、用户uid、游戏ID、平台ID、角色ID）
                    String loginRemark = SuperHelper.geApi().getGameHandle().getRemark();
                    // A remark that is not JSON throws here, and the call ends in the outer catch
                    // with nothing sent to the page.
                    JSONObject remarkJson = new JSONObject(loginRemark);
                    JSONObject userInfo = new JSONObject();
                    userInfo.put("super_user_token", remarkJson.optString("super_token")); //游戏token
                    userInfo.put("super_user_id", remarkJson.optString("super_user_id"));//平台用户ID
                    userInfo.put("game_id", SuperHelper.geApi().getGame_id());//游戏id
                    userInfo.put("channel_id", SuperHelper.geApi().getPlatform());//平台id
                    userInfo.put("super_role_id", remarkJson.optString("super_role_id"));//平台角色ID
                    ((WebMessageSender) target).sendUserInfo(userInfo.toString());//发送json给web
                    break;
                case "openPopup":
                    ((WebMessageSender) target).sendOpenPopup();
                    break;
                case "go_to_index_action":
                    String index = json.optString("index");
                    String url = json.optString("url");
                    String params = json.optString("params");
                    // Only index "25" takes its parameters from payParams; for any other index,
                    // payParams is ignored and params is used.
                    if (index.equals("25")) {
                        params = json.optString("payParams");
                    }

                    HashMap<String, Serializable> map = new HashMap<>();
                    // The index value travels in the broadcast map under the key "json".
                    map.put("json", index);
                    map.put("url", url);
                    map.put("params", params);
                    // The broadcast goes out before the dismiss, so listeners still receive the
                    // request if dismissing the dialog throws.
                    SuperUtil.send_broadcast(PopIndexListen.ACTION_SUCCESS, map);
                    ((WebMessageSender) target).webDialog.dialog.dismiss();
                    break;
                case "get_pay_action"://支付信息
                    // The raw remark string is sent to the page without being parsed.
                    String remark = SuperHelper.geApi().getGameHandle().getRemark();
                    ((WebMessageSender) target).sendUserInfo(remark);
                    break;
                case "game_switch_logout"://切换账号
                    ((WebMessageSender) target).sendUserInfo("game_switch_logout");
                    break;
                case "message_reply":
                    Log.e("Api", "message_reply2");
                    ((WebMessageSender) target).sendUserInfo("message_reply");
                    break;
                case "webActiveId":
                    ((WebMessageSender) target).sendUserInfo("game_activte");
                    break;
                case "webDidLoad":
                    String webDidLoad = json.optString("data");
                    SuperUserWebDialog owner = ((WebMessageSender) target).webDialog;
                    // The page's data value is stored on the dialog as callbackIndex before the
                    // request message is built and sent.
                    owner.callbackIndex = webDidLoad;
                    Message message = Message.obtain();
                    // The built request travels as message.obj with arg1 set to 0. It is handled
                    // on the handler's thread, not on this JavaScript thread.
                    message.obj = owner.buildUserInfoRequest();
                    message.arg1 = 0;
                    owner.messageHandler.sendMessage(message);
                    break;
                case "openGMRecharge":
                    break;
                case "back_action":
                    Log.i("DaKHA", "消失");
                    ((WebMessageSender) target).webDialog.messageHandler.post(new WebBackRunnable((WebMessageSender) target));
                    break;
                case "pay_action":
                    String payData = json.optString("data");
                    // The data field must itself be a JSON object string; otherwise the outer
                    // catch logs the error and ends the call.
                    JSONObject dataJson = new JSONObject(payData);
                    String goodId = dataJson.optString("goodId");//商品ID
                    String menuId = dataJson.optString("menuId");//商品ID对应菜单标题
                    String goodName = dataJson.optString("goodName");//商品名称
                    String remark2 = dataJson.optString("remark");//商品备注信息
                    String money = dataJson.optString("money");//商品金额
                    String payState = dataJson.optString("payState");//支付状态
                    Log.i("ces", "" + goodId);
                    break;
            }
        } catch (Exception e) {
            Log.e("Jdoe", e.getMessage());
        }
    }
}
