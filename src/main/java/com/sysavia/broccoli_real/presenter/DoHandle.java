package com.sysavia.broccoli_real.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.sysavia.broccoli_real.activity.HomeActivity;
import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.common.listen.GameInforListen;
import com.sysavia.broccoli_real.common.listen.LoginListen;
import com.sysavia.broccoli_real.common.listen.LogoutGameListen;
import com.sysavia.broccoli_real.common.listen.LogoutListen;
import com.sysavia.broccoli_real.common.listen.PayListen;
import com.sysavia.broccoli_real.service.WebSocketService;
import com.sysavia.broccoli_real.superutil.Constant;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import floatmenu.FloatBallCallback;
import floatmenu.FloatMenuView;
import floatmenu.ToolBallView;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * A channel: what the SDK does for the game's calls. It keeps the session and the role, and
 * answers each call with a broadcast that SdkBroadcastReceiver hands to the game's listener. It
 * owns the floating balls over the game and answers their items.
 */
public abstract class DoHandle implements FloatBallCallback {
    public Activity activity;
    public String super_user_id;
    public String third_token;
    public String third_uid;
    public String third_register_type;
    public String super_token;
    public String levelFlag = "";
    public JSONObject joData;
    public JSONObject joPay;
    public String order_id;
    /** Whether the SDK's warnings are shown (debug mode). */
    public Boolean isOpen = SuperHelper.isDeBug();
    public GameInfor gameInfor;
    public String superRoleId;
    public String game_id;
    public String platform_id;
    public String KEY = Constant.SIGN;
    public ToastUtils toastUtils;
    /** The main ball while a user is logged in, and the role's tool ball once the role is known. */
    public FloatMenuView floatMenuView;
    public ToolBallView toolBallView;

    public DoHandle() {
    }

    public DoHandle(Activity activity) {
        setActivity(activity);
    }

    /** The game's activity, which the dialogs and toasts use. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        toastUtils = new ToastUtils(activity);
    }

    /** The game activity's life; a channel overrides what it acts on. */
    public void activity_configurationChanged(Configuration newConfig) {
    }

    public void activity_creat(Activity mActivity, Bundle savedInstanceState) {
    }

    public void activity_start() {
    }

    public void activity_resume() {
    }

    public void activity_pause() {
    }

    public void activity_stop() {
    }

    public void activity_save_instance_state(Bundle outState) {
    }

    public void activity_restore_instance_state(Bundle savedInstanceState) {
    }

    public void activity_restart() {
    }

    public void activity_destroy() {
    }

    public void activity_Result(int requestCode, int resultCode, Intent data) {
    }

    public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void activity_newIntent(Intent intent) {
    }

    public abstract void set_game_id(String gameid);

    public abstract void set_package_name(String package_name);

    public abstract void logout_game(LogoutGameListen mLogoutGameListen);

    public abstract void login();

    public abstract void logout();

    public abstract void child_pay(SupersdkPay superpay);

    public abstract void game_info(GameInfor infor);

    /** The exit prompt: its confirm reaches the game's confirm; its cancel only closes it. */
    public void showExitGameDialog(final LogoutGameListen listener) {
        new EndDialog(activity, "게임을 종료하시겠습니까?", new EndDialog.OKListener() {
            @Override
            public void Ok() {
                listener.confirm();
            }
        }).show(activity.getFragmentManager(), "endDialog");
    }

    /** Keeps the role and reports it to the server; the answer goes to the game's listener. */
    public void setData(GameInfor infor) {
        gameInfor = infor;
        superRoleId = infor.getRole_id();
        levelFlag = infor.getRole_type();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("game_id", game_id);
        params.put("platform_id", platform_id);
        params.put("super_user_id", super_user_id);
        params.put("token", super_token);
        params.put("role_type", infor.getRole_type());
        params.put("service_id", infor.getService_id());
        params.put("service_name", infor.getService_name());
        params.put("role_id", infor.getRole_id());
        params.put("role_name", infor.getRole_name());
        params.put("role_level", infor.getRole_level());
        params.put("money", infor.getMoney());
        params.put("vip", infor.getVip());
        params.put("party_name", infor.getPartyName());
        params.put("role_time", infor.getRole_time());
        HttpFactory.postDataAsync(Constant.ROLE, params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 200) {
                        showKoreaFloatView();
                        send_user_data();
                        send_game_info_listen_success(response);
                    } else {
                        send_game_info_listen_defeat(response);
                    }
                } catch (Exception e) {
                    send_game_info_listen_defeat(response);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e(Constant.tagError, Constant.REPORT_ROLE_ERROR + " " + e);
                send_game_info_listen_not_network(Constant.NOT_WEB);
            }
        });
    }

    /** The session and role as the SDK's pages and dialogs read them. */
    public String getRemark() {
        JSONObject remark = new JSONObject();
        try {
            remark.put("super_token", super_token);
            remark.put("super_user_id", super_user_id);
            remark.put("super_role_id", superRoleId);
            remark.put("cp_role_id", gameInfor == null ? null : gameInfor.getRole_id());
        } catch (Exception e) {
            Log.e(Constant.tagError, "getRemark: " + e);
        }
        return remark.toString();
    }

    public GameInfor getGameInfor() {
        return gameInfor;
    }

    /** The channel's pages: manifest settings. */
    public String getHomePageUrl() {
        return SuperUtil.getManifest("Super_HomePage_Url");
    }

    public String getBbsUrl() {
        return SuperUtil.getManifest("Super_Bbs_Url");
    }

    public String getKefuUrl() {
        return SuperUtil.getManifest("Super_Kefu_Url");
    }

    /**
     * The floating balls over the game: the main ball once the user is logged in (its tap asks
     * for a role first, so it comes before one), the tool ball once the role is known (its
     * screenshots and online players read the role without asking).
     */
    public void showKoreaFloatView() {
        if (floatMenuView == null) {
            floatMenuView = new FloatMenuView(activity);
            floatMenuView.setOnMenuClick(this);
        }
        if (toolBallView == null && gameInfor != null) {
            toolBallView = new ToolBallView(activity);
            toolBallView.setOnMenuClick(this);
            // Below the main ball rather than over it.
            toolBallView.layoutParams.y = toolBallView.screenHeight / 3;
            toolBallView.windowManager.updateViewLayout(toolBallView, toolBallView.layoutParams);
        }
    }

    /** The balls go: the user centre's "play now", a logout, the game's activity ending. */
    public void dismissKoreaFloatView() {
        if (floatMenuView != null) {
            floatMenuView.dismiss();
            floatMenuView = null;
        }
        if (toolBallView != null) {
            toolBallView.handler.sendEmptyMessage(4);
            toolBallView = null;
        }
    }

    /** The user centre's box ticked (auth_hide_<game id>): the balls go 10 s from now, as they do when they come up with it set. */
    public void startAuthHide() {
        if (floatMenuView != null) {
            floatMenuView.startAuthHide();
        }
        if (toolBallView != null) {
            toolBallView.startAuthHide();
        }
    }

    /** The box unticked: the balls' pending auto-hide stops; true when there are balls, so the user is told. */
    public boolean cancelAuthHide() {
        if (floatMenuView == null) {
            return false;
        }
        if (floatMenuView.authHideTimer != null) {
            floatMenuView.authHideTimer.cancel();
            floatMenuView.authHideTimer = null;
        }
        if (toolBallView != null && toolBallView.authTimer != null) {
            toolBallView.authTimer.cancel();
            toolBallView.authTimer = null;
        }
        return true;
    }

    /** Tells the user about the hidden ball (presenter.FloatViewDialog), over the user centre that asks. */
    public void showKoreaFloatDialog() {
        new FloatViewDialog(HomeActivity.instance, "플로팅 아이콘 자동 숨김이 해제되었습니다.", new FloatViewDialog.FloatListener() {
            @Override
            public void logoutListener() {
                // Confirm only closes the notice.
            }
        }).show(HomeActivity.instance.getFragmentManager(), "floatViewDialog");
    }

    /** The ball's items: the user centre at the tab each names (serviceMsg picks the service tab's page). */
    @Override
    public void goKefu(String url) {
        openHome(1, url);
    }

    @Override
    public void onIMGM() {
        openHome(1, "");
    }

    @Override
    public void goHome() {
        openHome(0, "");
    }

    @Override
    public void onMain() {
        openHome(2, "");
    }

    @Override
    public void onAcitivty() {
        openHome(3, "");
    }

    private void openHome(int index, String serviceMsg) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("index", index).putExtra("serviceMsg", serviceMsg));
    }

    /** The exit item: the game's back key, which asks for the SDK's exit prompt with the game's own answer. */
    @Override
    public void onExit() {
        activity.onBackPressed();
    }

    /** The logout item: the SDK's own logout, which the game hears through its registered listener. */
    @Override
    public void logout_() {
        SuperHelper.geApi().logout();
    }

    /** The user and role are known: the main ball binds the push service for them. */
    public void send_user_data() {
        HashMap<String, Serializable> extras = new HashMap<String, Serializable>();
        extras.put("uid", third_uid);
        extras.put("user_id", super_user_id);
        extras.put("game_id", game_id);
        extras.put("service_id", gameInfor.getService_id());
        extras.put("command_id", WebSocketService.ONLINE);
        SuperUtil.send_broadcast("str_user_data", extras);
    }

    public void send_login_listen_success(String json) {
        send(LoginListen.ACTION_SUCCESS, json);
    }

    public void send_login_listen_defeat(String json) {
        send(LoginListen.ACTION_DEFEAT, json);
    }

    public void send_login_listen_not_network(String json) {
        send(LoginListen.ACTION_NOT_NETWORK, json);
    }

    public void send_logout_listen_success(String json) {
        send(LogoutListen.ACTION_SUCCESS, json);
    }

    public void send_logout_listen_defeat(String json) {
        send(LogoutListen.ACTION_DEFEAT, json);
    }

    public void send_pay_listen_success(String json) {
        send(PayListen.ACTION_SUCCESS, json);
    }

    public void send_pay_listen_defeat(String json) {
        send(PayListen.ACTION_DEFEAT, json);
    }

    public void send_pay_listen_not_network(String json) {
        send(PayListen.ACTION_NOT_NETWORK, json);
    }

    public void send_game_info_listen_success(String json) {
        send(GameInforListen.ACTION_SUCCESS, json);
    }

    public void send_game_info_listen_defeat(String json) {
        send(GameInforListen.ACTION_DEFEAT, json);
    }

    public void send_game_info_listen_not_network(String json) {
        send(GameInforListen.ACTION_NOT_NETWORK, json);
    }

    private void send(String action, String json) {
        HashMap<String, Serializable> extras = new HashMap<String, Serializable>();
        extras.put("json", json);
        SuperUtil.send_broadcast(action, extras);
    }
}
