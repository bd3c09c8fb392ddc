/*
 * Handles the reply to a voucher payment apply request for a VoucherPaymentDialog. Only a code of
 * APPLY_SUCCESS acts. Empty data marks the H5 status as successful and closes the dialog. Object
 * data supplies a redirectUrl, which is opened with an ACTION_VIEW intent before the dialog
 * closes. Any other code, malformed JSON or request error leaves the dialog open.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.superutil.Constant;

import okhttp3.Request;

import org.json.JSONObject;

import sdk.bridge.LogUtils;

public final class VoucherApplyResultCallback extends HttpFactory.ResultCallback {
    public final VoucherPaymentDialog dialog;

    public VoucherApplyResultCallback(VoucherPaymentDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onResponse(Object o) {
        LogUtils.logError(Constant.tagError, ((String) o));
        try {
            JSONObject jSONObject = new JSONObject((String) o);
            if (jSONObject.getString("code").equals("APPLY_SUCCESS")) {
                // Object data is not an empty string, so it takes the redirect branch; a missing
                // redirectUrl throws and is caught below.
                if (jSONObject.getString("data").equals("")) {
                    this.dialog.h5Status.H5ShowSuccess();
                    this.dialog.dismiss();
                } else {
                    String string = jSONObject.getJSONObject("data").getString("redirectUrl");
                    this.dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(string)));
                    this.dialog.dismiss();
                }
                LogUtils.logError(Constant.tagError, "googleplay支付成功回调服务器成功");
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public void onError(Request request, Exception e) {
    }


}
