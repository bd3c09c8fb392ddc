/*
 * Turns bridge calls into actions for the web dialog. Each action is built as a JSON object with
 * an action key, encoded as Base64 of its UTF-8 text and posted with arg1 0 to the web dialog's
 * messageHandler. PayMessageHandler forwards only messages with that arg1 to callJs.
 */
package app.payment;

import android.os.Message;
import android.util.Base64;

import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.bridge.ActionSink;

/**
 * Bridge callbacks that post base64-encoded JSON actions to the web dialog's handler.
 */
public final class WebMessageSender implements ActionSink {

    public final SuperUserWebDialog webDialog;

    public WebMessageSender(SuperUserWebDialog webDialog) {
        this.webDialog = webDialog;
    }

    public void sendUserInfo(String value) {
        // The value game_switch_logout logs out and closes the dialog without sending any message
        // to the page.
        if (value.equals("game_switch_logout")) {
            SuperHelper.geApi().logout();
            webDialog.dialog.dismiss();
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("action", "get_user_info");
            // value must be JSON object text; otherwise the JSONException is printed and nothing
            // is sent.
            result.put("user_info", new JSONObject(value));
            Message msg = Message.obtain();
            // NO_WRAP keeps the encoded text on a single line with no line breaks.
            msg.obj = Base64.encodeToString(
                    result.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.NO_WRAP);
            msg.arg1 = 0;
            webDialog.messageHandler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendOpenPopup() {
        JSONObject result = new JSONObject();
        try {
            result.put("action", "openPopup");
            // The dialog's index must hold JSON object text, or no popup message is sent.
            result.put("data", new JSONObject(webDialog.index));
            Message msg = Message.obtain();
            msg.obj = Base64.encodeToString(
                    result.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.NO_WRAP);
            msg.arg1 = 0;
            webDialog.messageHandler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
