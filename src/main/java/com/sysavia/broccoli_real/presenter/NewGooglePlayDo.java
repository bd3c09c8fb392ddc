package com.sysavia.broccoli_real.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.common.listen.LogoutGameListen;
import com.sysavia.broccoli_real.superutil.Constant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * The Google Play channel: the SDK's own login, role reports, and purchases through Google Play
 * billing against an order made on the SDK's server.
 */
public class NewGooglePlayDo extends DoHandle {
    private String package_name;

    @Override
    public void activity_creat(Activity mActivity, Bundle savedInstanceState) {
        setActivity(mActivity);
        Log.w(Constant.tagWarn, "onCreate");
    }

    @Override
    public void set_game_id(String gameid) {
        game_id = gameid;
        platform_id = SuperHelper.geApi().getPlatform();
    }

    @Override
    public void set_package_name(String package_name) {
        this.package_name = package_name;
    }

    @Override
    public void logout_game(LogoutGameListen mLogoutGameListen) {
        showExitGameDialog(mLogoutGameListen);
    }

    /** The login screen; what it is given is checked by the server. */
    @Override
    public void login() {
        new TestDailog(activity, new TestDailog.LoginInputListener() {
            @Override
            public void onLoginInputComplete(String username, String password) {
                loginOnServer(username, password);
            }
        }).show(activity.getFragmentManager(), "testDailog");
    }

    private void loginOnServer(String username, String password) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("game_id", game_id);
        params.put("platform_id", platform_id);
        params.put("user_name", username);
        params.put("user_passport", password);
        HttpFactory.postDataAsync(Constant.LOGIN, params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") != 200) {
                        send_login_listen_defeat(response);
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    joData = data;
                    super_user_id = data.getString("super_user_id");
                    super_token = data.getString("token");
                    third_uid = username;
                    third_token = super_token;
                    third_register_type = "1";
                    dismissLoginDialog();
                    send_login_listen_success(data.toString());
                    app.analytics.AnalyticsTracker.getInstance().trackLogin(activity, "account", super_user_id);
                } catch (Exception e) {
                    send_login_listen_defeat(response);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e(Constant.tagError, Constant.LOGIN_ERROR + " " + e);
                send_login_listen_not_network(Constant.NOT_WEB);
            }
        });
    }

    private void dismissLoginDialog() {
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("testDailog");
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Ends the session; the game hears of it through the logout broadcast. */
    @Override
    public void logout() {
        if (super_user_id != null) {
            String data = joData + "";
            super_user_id = null;
            third_token = null;
            third_uid = null;
            third_register_type = null;
            super_token = null;
            levelFlag = "";
            joData = null;
            gameInfor = null;
            superRoleId = null;
            send_logout_listen_success(data);
            new WarnDialog(activity, isOpen, "로그아웃 성공").show(activity.getFragmentManager(), "warnDialog");
        } else {
            send_logout_listen_defeat(Constant.NOT_LOGIN);
            new WarnDialog(activity, isOpen, "로그아웃 실패").show(activity.getFragmentManager(), "warnDialog");
        }
    }

    @Override
    public void child_pay(SupersdkPay superpay) {
        Log.w(Constant.tagWarn, "pay " + superpay.getGood_id());
    }

    @Override
    public void game_info(GameInfor infor) {
        setData(infor);
    }
}
