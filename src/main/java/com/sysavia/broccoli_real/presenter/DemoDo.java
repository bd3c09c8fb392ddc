/*
 * Implements the DoHandle hooks for a demo channel: each Activity lifecycle callback and most SDK
 * calls only write a warning log, while logout, payment and game-info reporting work on state held
 * in the base class. logout clears the session fields and reports success or failure to the game
 * depending on whether joData is set. child_pay runs superPay, which checks the session, builds a
 * signed parameter map and posts it asynchronously to pay_url, keeping the returned order_id on
 * success. game_info hands the role data to setData before logging its event type.
 */
package com.sysavia.broccoli_real.presenter;

import sdk.bridge.ResourceIds;
import sdk.bridge.LogUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.common.listen.LogoutGameListen;
import com.sysavia.broccoli_real.superutil.Constant;
import com.sysavia.broccoli_real.superutil.MD5;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 生命周期回调只打日志，支付走服务器下单接口
 */
public class DemoDo extends DoHandle {
    private String pay_url;
    private String mRegisterType = "1";
    private String uid;
    private String token;
    private Activity activity;
    /**
     * Keeps the Activity both in the base class and in a local field, since the dialogs, string
     * lookups and fragment manager below all come from this field.
     */
    public DemoDo(Activity mActivity) {
        super(mActivity);
        activity=mActivity;
        // Order-creation endpoint that superPay posts to; it is set once here and nothing shown
        // changes it.
        pay_url="https://api-v1.sdkpay.example/order/index";
    }
    //生命周期
    @Override
    public void activity_configurationChanged(Configuration newConfig) {
        Log.w(Constant.tagWarn, "onConfigurationChanged");
    }

    @Override
    public void activity_creat(Activity mActivity, Bundle savedInstanceState) {
        Log.w(Constant.tagWarn, "OnCreat");
    }

    @Override
    public void activity_start() {
        Log.w(Constant.tagWarn, "onStart");
    }

    @Override
    public void activity_resume() {

        Log.w(Constant.tagWarn, "onResume");
    }

    @Override
    public void activity_pause() {

        Log.w(Constant.tagWarn, "onPause");
    }

    @Override
    public void activity_stop() {

        Log.w(Constant.tagWarn, "onStop");
    }

    @Override
    public void activity_save_instance_state(Bundle outState) {
        Log.w(Constant.tagWarn, "onSaveInstanceState");
    }

    @Override
    public void activity_restore_instance_state(Bundle savedInstanceState) {
        Log.w(Constant.tagWarn, "onRestoreInstanceState");
    }

    @Override
    public void activity_restart() {
        Log.w(Constant.tagWarn, "onRestart");
    }

    @Override
    public void activity_destroy() {
        Log.w(Constant.tagWarn, "onDestroy");
    }

    @Override
    public void activity_Result(int requestCode, int resultCode, Intent data) {
        Log.w(Constant.tagWarn, "onActivityResult");
    }

    @Override
    public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.w(Constant.tagWarn, "onRequestPermissionsResult");
    }

    @Override
    public void activity_newIntent(Intent intent) {
        Log.w(Constant.tagWarn, "onNewIntent");
    }
    //生命周期

    //其他操作
    @Override
    public void set_game_id(String gameid) {

    }

    @Override
    public void set_package_name(String package_name) {
        Log.w(Constant.tagWarn, "set_package_name");
    }

    @Override
    public void logout_game(LogoutGameListen mLogoutGameListen) {
        Log.w(Constant.tagWarn, "GameOut");
        // The exit confirmation and the listener callback are left to showExitGameDialog in the
        // base class.
        showExitGameDialog(mLogoutGameListen);
    }


    @Override
    public void login() {
        Log.w(Constant.tagWarn, "login");
    }

    @Override
    public void logout() {
        Log.w(Constant.tagWarn, "logout");
        // Session credentials are cleared first, so a later superPay stops at its first check
        // because super_user_id is null until a new login fills it again.
        super_user_id = null;
        third_token = null;
        third_uid = null;
        third_register_type = null;
        super_token =null;
        // levelFlag is reset to an empty string rather than to null.
        levelFlag="";
        // joData decides the outcome: when it holds data the logout counts as a success and that
        // data is passed to the game as text.
        if (joData != null) {
            send_logout_listen_success(joData + "");
            new WarnDialog(activity,isOpen, "注销成功" + joData).show(activity.getFragmentManager(), "warnDialog");
            // joData and gameInfor are cleared only on the success branch, so superPay also stops
            // at its gameInfor check until new role data arrives.
            joData = null;
            gameInfor = null;
        } else {
            // With no joData, string concatenation turns the null into the text "null", which is
            // what the failure callback and the dialog receive.
            send_logout_listen_defeat(joData + "");
            new WarnDialog(activity,isOpen, "注销失败" + joData).show(activity.getFragmentManager(), "warnDialog");
        }
    }


    /**
     * Checks run in order: session ids, package name, role data, then role id; each of the first
     * three shows its own string resource as a toast and returns before any request is built.
     */
    private void superPay(SupersdkPay superpay) {
        Map<String, Object> params = new HashMap<String, Object>();
        if(super_user_id == null || game_id == null || platform_id == null){
           toastUtils.show(activity.getString(ResourceIds.getInstance().getResId("broccoli__string_60", "string")));
            return;
        }
        String packageName = SuperHelper.geApi().getPackageName();
        if(packageName == null){
            toastUtils.show(activity.getString(ResourceIds.getInstance().getResId("broccoli__string_61", "string")));
            return;
        }
        if(gameInfor == null) {
            toastUtils.show(activity.getString(ResourceIds.getInstance().getResId("broccoli__string_62", "string")));
            return;
        }
        // A null superRoleId ends the call silently, with no toast and no failure callback.
        if(superRoleId == null)return;
        params.put("good_id", superpay.getGood_id());
        params.put("good_name", superpay.getGood_name());
        params.put("platform_id", platform_id);
        params.put("game_order_sn", superpay.getGame_order_sn());
        params.put("package",packageName);
        params.put("game_id", game_id);
        params.put("super_user_id", super_user_id);
        params.put("money", superpay.getMoney());
        params.put("service_id", superpay.getService_id());
        params.put("service_name", superpay.getService_name());
        params.put("role_id", superpay.getRole_id());
        params.put("role_name", superpay.getRole_name());
        params.put("role_level", superpay.getRole_level());
        params.put("remark", superpay.getRemark());
        params.put("os_type", "1");
        // The current time in milliseconds is the nonce; it is both sent as random and mixed into
        // the signature so the server can recompute the hash.
        long random = System.currentTimeMillis();
        // Fields are joined with no separator before hashing; for example super_user_id "7",
        // platform_id "3", order "A1", game_id "5" and random 1000 give "73A151000" followed by
        // KEY.
        String sign = MD5.String2MD5Method1(super_user_id + platform_id + superpay.getGame_order_sn() + game_id + random + KEY);
        params.put("random", random);
        params.put("sign", sign);
        LogUtils.logError(Constant.tagError, "支付上报参数" + params);
        // The callback runs when the post completes; params is captured so a failure report can
        // include exactly what was sent.
        HttpFactory.postDataAsync(pay_url, params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    joPay = new JSONObject(response);
                    // Only code 200 counts as success; the order_id inside data is stored in the
                    // shared field and no success callback is sent here.
                    if (joPay.getInt("code") == 200) {
                        order_id = joPay.getJSONObject("data").getString("order_id");
                    } else {
                        // Any other code shows the server msg in a dialog, reports it together
                        // with the sent parameters through the pay-failure callback, toasts it,
                        // then calls DemoPlay.
                        new WarnDialog(activity,isOpen, "支付接口验证失败\n" + joPay.getString("msg")).show(activity.getFragmentManager(), "warnDialog");
                        send_pay_listen_defeat(joPay.getString("msg") + "\n支付失败接口上报参数" + params);
                        toastUtils.show(joPay.getString("msg"));
                        DemoPlay();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Request request, Exception e) {
                // Network failures are only logged; the game receives no pay callback.
                Log.e(Constant.tagError, "code:" + 2000 + "网络错误");
            }
        });
    }
    /**
     * Empty hook, called after the server rejects an order.
     */
    public void DemoPlay(){
    }

    @Override
    public void child_pay(SupersdkPay superpay) {
        // The log line is written once superPay returns, which is before the asynchronous order
        // response arrives.
        superPay(superpay);
        Log.w(Constant.tagWarn, "pay");
    }

    @Override
    public void game_info(GameInfor infor) {
        // The role data reaches setData before any branch runs.
        setData(infor);
        if (infor.getRole_type().equals("createrole")) {
            Log.w(Constant.tagWarn, "createrole");
        } else if (infor.getRole_type().equals("levelup")) {
            Log.w(Constant.tagWarn, "levelup");
        } else {
            Log.w(Constant.tagWarn, "enterserver");
        }
    }
}
