/*
 * Click handler for the PaymentDialog's pay button that picks an outcome by comparing the dialog's
 * gmCode and extraData as floats and checking its discount. When gmCode exceeds extraData and
 * discount is below 20000, it broadcasts the welfare page request and closes the dialog. When
 * gmCode exceeds extraData and discount is larger, it posts an encoded payerMax order built from
 * the game handle's remark JSON. Otherwise it calls the propMall pay endpoint for the order.
 * Replies go to ApplyResultCallback or PropResultCallback with the same dialog.
 */
package app.payment;

import android.view.View;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.common.listen.PopIndexListen;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.EncryptedDataHolder;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayClickListener implements View.OnClickListener {
    public final PaymentDialog payData;

    public PayClickListener(PaymentDialog dialog) {
        this.payData = dialog;
    }


    @Override
    public void onClick(View v) {
        JSONObject jSONObject;
        // Both strings must parse as floats or parseFloat throws. Example: gmCode "50" against
        // extraData "30" enters this branch, while "30" against "30" goes to the propMall call at
        // the bottom.
        if (Float.parseFloat(this.payData.gmCode) > Float.parseFloat(this.payData.extraData)) {
            // Example: a discount of 15000 opens the welfare page, while 20000 or more goes on to
            // the payerMax order.
            if (this.payData.discount < 20000.0f) {
                HashMap hashMap = new HashMap();
                hashMap.put("json", "9");
                hashMap.put("url", SuperHelper.geApi().getNewApi() + "/super/welfare");
                SuperUtil.send_broadcast(PopIndexListen.ACTION_SUCCESS, hashMap);
                if (this.payData.dialog != null) {
                    this.payData.dialog.dismiss();
                }
            } else if (Float.parseFloat(this.payData.gmCode) > Float.parseFloat(this.payData.extraData)) {
                String remark = SuperHelper.geApi().getGameHandle().getRemark();
                try {
                    // A remark that is not valid JSON becomes a RuntimeException thrown out of
                    // onClick.
                    jSONObject = new org.json.JSONObject(remark);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The amount sent is the raw gmCode string, not the parsed float.
                String totalAmount = "" + this.payData.gmCode;
                SupersdkPay payBean = this.payData.payData;
                // optString returns a default instead of throwing when super_user_id is absent, so
                // the order is still sent.
                String userId = jSONObject.optString("super_user_id");
                String orderId = this.payData.orderId;
                HashMap hashMap = new HashMap();
                hashMap.put("orderId", orderId);
                hashMap.put("userId", userId);
                hashMap.put("gameId", SuperHelper.geApi().getGame_id());
                hashMap.put("totalAmount", totalAmount);
                hashMap.put("goodId", payBean.getGood_id());
                hashMap.put("goodName", payBean.getGood_name());
                // Fixed quantity of one, with no voucher applied.
                hashMap.put("num", "1");
                hashMap.put("voucher", "0");
                hashMap.put("voucherType", "0");
                String json = JsonFactory.getInstance().toJson(hashMap);
                // The JSON body is encoded by EncryptedDataHolder before posting;
                // ApplyResultCallback handles the reply.
                HttpFactory.postDataAsyncNoSign(SuperHelper.geApi().getPropShopApi() + "korea-api/payerMax/pay",
                        EncryptedDataHolder.getInstance(SuperHelper.geApi().getContext()).encode(json),
                        new ApplyResultCallback(this.payData), "application/json");
            } else {
                HttpFactory.getDataAsyncNoSign(SuperHelper.geApi().getPropShopApi() + "korea-api/propMall/pay?orderId="
                        + this.payData.orderId, new PropResultCallback(this.payData));
            }
        } else {
            // Amounts not above extraData are paid through propMall using only the order id.
            HttpFactory.getDataAsyncNoSign(SuperHelper.geApi().getPropShopApi() + "korea-api/propMall/pay?orderId="
                    + this.payData.orderId, new PropResultCallback(this.payData));
        }
    }


}
