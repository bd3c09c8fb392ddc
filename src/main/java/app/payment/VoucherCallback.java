/*
 * Reads the voucher balances for VoucherPaymentDialog from a JSON reply and shows them in two of
 * its text views; network errors and non-200 replies leave the dialog unchanged.
 */
package app.payment;

import com.sysavia.broccoli_real.basics.base.HttpFactory;

/**
 * 优惠券回调
 */
public final class VoucherCallback extends HttpFactory.ResultCallback {
    public final VoucherPaymentDialog parent;

    public VoucherCallback(VoucherPaymentDialog dialog) {
        this.parent = dialog;
    }

    @Override
    public final void onError(okhttp3.Request request, Exception e) {
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        android.util.Log.i("Api", "" + json);
        
        try {
            org.json.JSONObject data = new org.json.JSONObject(json);
            int code = data.getInt("code");
            // On code 200, voucher goes to availableDiscount and remainText, and specialVoucher
            // goes to extraAmount and amountText; a missing key throws and is caught below.
            if (code == 200) {
                org.json.JSONObject info = data.getJSONObject("data");
                parent.availableDiscount = info.getInt("voucher");
                parent.extraAmount = info.getInt("specialVoucher");
                parent.amountText.setText("" + parent.extraAmount);
                parent.remainText.setText("" + parent.availableDiscount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
