/*
 * Shows a full-screen dialog that asks the user to confirm paying a price in GM coins from their
 * balance. The constructor inflates the layout and calls initUI, which wires the buttons and at
 * once starts an asynchronous info request (getPropMallData); that request fills in the current
 * and remaining balance and stores the balance in Allmoneys. The pay button sends the pay request
 * (getPropMallPayData) only after Allmoneys has been set and the price is no greater than it. The
 * pay result reaches the caller through PayListen: pay_success on code 200, pay_defeat on any
 * other code or a network error.
 */
package com.quaberio.quaberio_real.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.listen.PayListen;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.quaberio.quaberio_real.base.GMHelper;
import com.sysavia.broccoli_real.common.GmShowPropMallBean;
import com.sysavia.broccoli_real.superutil.Constant;
import sdk.bridge.ResUtils;
import app.payment.ViewBinder;

import okhttp3.Request;

public class GmPayDialog {
    private Context context;
    private Dialog propDialog;
    private View view;
    private PayListen callbacks;
    private Activity activity;

    /**
     * order is the id sent to the pay endpoint. moneys is the price as a decimal integer string,
     * and every comparison runs it through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException.
     */
    private String order,moneys;

    private TextView txt_gm_pay_all,txt_gm_pay_reduce,txt_gm_pay_has;



    /**
     * Balance string from the info response. It stays null until getPropMallData gets code 200,
     * and the pay button checks for that.
     */
    private String Allmoneys;
    private float mPayAllMoney;

    public GmPayDialog(Context context, String order, String moneys,PayListen callbacks) {
        this.context = context;
        this.order = order;
        this.moneys = moneys;
        this.callbacks = callbacks;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
        propDialog = new Dialog(context, ResUtils.getIdByName(context,"style", "quaberio_style_405"));
        propDialog.setCancelable(true);
        view = LayoutInflater.from(context).inflate(ResUtils.getIdByName(context,"layout","f_quaberio_layout_50"), null, false);
        final Window window = propDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // initUI runs before binding and setContentView, so the info request is already in flight
        // when the constructor returns, even if show() is never called.
        initUI();
        ViewBinder.getInstance().bind(view);
        propDialog.setContentView(view);
    }

    private void   getPropMallPayData(final String  order) {

        // The order id is appended as given, and the prop shop base URL is prefixed on the next
        // line. The request is sent unsigned.
        String    url="korea-api/propMall/pay?orderId="+order;


        url=SuperHelper.geApi().getPropShopApi()+url;
        HttpFactory.getDataAsyncNoSign(url, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(Constant.tagError, "获取信息=请求失败:" + e.toString());
                callbacks.pay_defeat("失败");
            }

            @Override
            public void onResponse(String response) {

                Log.i("Api", "getLuckcyData:" + response);
                GmShowPropMallBean  mGmPropMallBean= JsonFactory.getInstance().jsonToObject(response, GmShowPropMallBean.class);

                if(mGmPropMallBean.getCode() == 200){

                    // The caller gets this fixed JSON body, not the server's response.
                    callbacks.pay_success("{\"code\":200,\"data\":[]}");
                }else{

                    callbacks.pay_defeat("失败");

                }
            }
        });


    }

    private void   getPropMallData() {

        String    url="korea-api/propMall/getInfo?";
        url = url +"userId=" + GMHelper.getInfo().getSuper_user_id();
        url = url + "&gameId=" + GMHelper.getInfo().getGame_id();
        url = url + "&roleIdPublish=" + GMHelper.getInfo().getRole_id();

        url=SuperHelper.geApi().getPropShopApi()+url;
        HttpFactory.getDataAsyncNoSign(url, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure is only logged. The balance texts stay empty and Allmoneys stays null,
                // so the pay button does nothing.
                Log.e(Constant.tagError, "获取信息=请求失败:" + e.toString());
            }

            @Override
            public void onResponse(String response) {

                Log.i("Api", "getLuckcyData:" + response);
               GmShowPropMallBean  mGmPropMallBean= JsonFactory.getInstance().jsonToObject(response, GmShowPropMallBean.class);

                if(mGmPropMallBean.getCode() == 200){
                    Log.i("Api", "getLuckcyData:" + mGmPropMallBean.getData());
                    Allmoneys=mGmPropMallBean.getData().getCoin();
                    mPayAllMoney=Float.parseFloat(mGmPropMallBean.getData().getSum());
                    txt_gm_pay_all.setText("현제 GM 코인:"+mGmPropMallBean.getData().getCoin());

                    // The remaining balance is the balance minus the price, floored at 0. For
                    // example, a balance of 500 and a price of 120 shows 380, while a balance of
                    // 100 and a price of 120 shows 0.
                    if(Integer.parseInt(moneys)>Integer.parseInt(Allmoneys)){
                        txt_gm_pay_has.setText("남은 GM 코인:"+0);
                    }else{
                        txt_gm_pay_has.setText("남은 GM 코인:"+(Integer.parseInt(Allmoneys)-Integer.parseInt(moneys)));
                    }

                }
            }
        });


    }



    public void initUI() {

        ImageView close = view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_21"));
        txt_gm_pay_all= view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_22"));
        txt_gm_pay_reduce= view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_23"));
        txt_gm_pay_has= view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_24"));
        // The price text is set at once from the constructor argument and does not wait for the
        // request.
        txt_gm_pay_reduce.setText("상품 소모 GM 코인:"+moneys);
        Button gm_pay_cancel= view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_25"));
        Button gm_pay_but= view.findViewById(ResUtils.getIdByName(context,"id","layout_res_broccoli_id_26"));
        gm_pay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propDialog.dismiss();

            }
        });



        gm_pay_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // the balance is only known once getPropMallData has answered
                    if(Allmoneys!=null && Integer.parseInt(moneys)<=Integer.parseInt(Allmoneys)){
                       // For example, a balance of 500 and a price of 120 sends the pay request. A
                       // price of 600 does nothing and fires no callback.
                       getPropMallPayData(order);

                    }

            }
        });


        getPropMallData();



        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propDialog.dismiss();
            }
        });
    }

    public void show() {
        // The isShowing guard stops a repeated show() from showing the dialog again.
        if (!propDialog.isShowing()) {

            propDialog.show();

        }
    }

    public void dismiss() {
        if (propDialog != null) propDialog.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        propDialog.setCancelable(cancelable);
    }


    public boolean isShow() {
        return propDialog.isShowing();
    }

}
