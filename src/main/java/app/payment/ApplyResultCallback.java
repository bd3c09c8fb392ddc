/*
 * Handles an HTTP reply for a PaymentDialog. The body is logged and parsed as JSON, and only a
 * code of APPLY_SUCCESS leads to any action. An empty data field reports success through the
 * owner's h5Status; any other data is read as an object whose redirectUrl is opened with
 * ACTION_VIEW. Either branch then dismisses the owner's dialog.
 */
package app.payment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.superutil.Constant;

import okhttp3.Request;

import org.json.JSONObject;

import sdk.bridge.LogUtils;

/**
 * Callback for the apply request: on APPLY_SUCCESS it either reports success
 * to the H5 status listener or opens the returned redirect URL.
 */
public final class ApplyResultCallback extends HttpFactory.ResultCallback {

    public final PaymentDialog owner;

    public ApplyResultCallback(PaymentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        LogUtils.logError(Constant.tagError, body);
        try {
            JSONObject json = new JSONObject(body);
            if (json.getString("code").equals("APPLY_SUCCESS")) {
                // A data value equal to the empty string takes this branch; any other value is
                // read below as an object.
                if (json.getString("data").equals("")) {
                    owner.h5Status.H5ShowSuccess();
                    Dialog dialog = owner.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    // If data is not an object or has no redirectUrl, this throws, and the catch
                    // below leaves the dialog open.
                    String url = json.getJSONObject("data").getString("redirectUrl");
                    owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    Dialog dialog = owner.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                LogUtils.logError(Constant.tagError, "googleplay支付成功回调服务器成功");
            }
        } catch (Exception ex) {
            // A malformed body or a missing key is only printed, so the dialog stays shown and
            // nothing is reported.
            ex.printStackTrace();
        }
    }

    /**
     * A request failure does nothing, so the dialog stays open with no message.
     */
    @Override
    public void onError(Request req, Exception ex) {
        // no-op
    }
}
