/*
 * Handles the server reply to a prop-mall request made from PaymentDialog. It parses the JSON into
 * a bean, reports success or failure through the parent's h5Status, and dismisses the parent's
 * dialog in both cases. Network errors are only logged and leave the dialog open.
 */
package app.payment;

import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.GmShowPropMallBean;

/**
 * 道具商城请求结果回调
 */
public final class PropResultCallback extends com.sysavia.broccoli_real.basics.base.HttpFactory.ResultCallback {
    public final PaymentDialog parent;

    public PropResultCallback(PaymentDialog dialog) {
        this.parent = dialog;
    }

    @Override
    public final void onError(okhttp3.Request request, Exception e) {
        android.util.Log.e(com.sysavia.broccoli_real.superutil.Constant.tagError, "获取信息=请求失败:" + e.toString());
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        android.util.Log.i("Api", "getLuckcyData:" + json);
        
        GmShowPropMallBean bean = 
            JsonFactory.getInstance().jsonToObject(json, GmShowPropMallBean.class);
        
        // Only code 200 counts as success; any other code reports failure.
        if (bean.getCode() == 200) {
            parent.h5Status.H5ShowSuccess();
            parent.dialog.dismiss();
        } else {
            parent.h5Status.H5ShowFail();
            parent.dialog.dismiss();
        }
    }
}
