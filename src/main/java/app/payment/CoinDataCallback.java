/*
 * Handles the reply to a coin-balance request for a PaymentDialog. The JSON string is parsed into
 * GmShowPropMallBean. On code 200, the coin balance and sum are copied into the dialog's extraData
 * and discount fields and shown in its two text views; errors are only logged.
 */
package app.payment;

import android.util.Log;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.GmShowPropMallBean;
import com.sysavia.broccoli_real.superutil.Constant;

import okhttp3.Request;

public final class CoinDataCallback extends HttpFactory.ResultCallback {
    public final PaymentDialog dialogHost;

    public CoinDataCallback(PaymentDialog dialog) {
        this.dialogHost = dialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        Log.i("Api", "getLuckcyData:" + response);
        GmShowPropMallBean result = JsonFactory.getInstance().jsonToObject(response, GmShowPropMallBean.class);

        // Any other code leaves the dialog untouched. gmCode must already be set on the dialog,
        // because it is parsed as a float below.
        if (result.getCode() == 200) {
            Log.i("Api", "getLuckcyData:" + result.getData());
            dialogHost.extraData = result.getData().getCoin();
            dialogHost.discount = Float.parseFloat(result.getData().getSum());
            dialogHost.coinText.setText("현제 GM 코인:" + result.getData().getCoin());

            // A needed amount above the balance shows 0 remaining. For example, balance 50 and
            // gmCode 30 shows 20.0, since the subtraction is done in float.
            if (Float.parseFloat(dialogHost.gmCode) > Float.parseFloat(dialogHost.extraData)) {
                dialogHost.priceText.setText("남은 GM 코인:0");
            } else {
                float remaining = Float.parseFloat(dialogHost.extraData) - Float.parseFloat(dialogHost.gmCode);
                dialogHost.priceText.setText("남은 GM 코인:" + remaining);
            }
        }
    }

    @Override
    public final void onError(Request request, Exception e) {
        Log.e(Constant.tagError, "获取信息=请求失败:" + e.toString());
    }
}
