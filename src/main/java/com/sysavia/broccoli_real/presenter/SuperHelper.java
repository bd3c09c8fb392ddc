/*
 * Routes the game's lifecycle and account calls to a single channel handle (DoHandle). It also
 * returns each call's outcome to that call's listener through one shared broadcast receiver. The
 * order of calls matters: init first, because it sets the application context and registers the
 * receiver; then setChannel, because every activity_ or request method dereferences gameHandle.
 * login, logout, pay and setData each store their listener on the receiver before asking the
 * handle. So each kind of request has one listener at a time, and a newer call replaces an earlier
 * one that has not yet been answered. The remaining getters read manifest settings or the cached
 * platform id.
 */
package com.sysavia.broccoli_real.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import app.payment.SuperUserWebDialog;
import app.receiver.SdkBroadcastReceiver;

import com.sysavia.broccoli_real.basics.base.FileUtils;
import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.common.listen.GameInforListen;
import com.sysavia.broccoli_real.common.listen.LoginListen;
import com.sysavia.broccoli_real.common.listen.LogoutGameListen;
import com.sysavia.broccoli_real.common.listen.LogoutListen;
import com.sysavia.broccoli_real.common.listen.PayListen;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.io.File;
import java.util.ArrayList;

import sdk.bridge.PlatformInfo;
import sdk.bridge.PlatformReader;
import sdk.bridge.ResourceIds;

/**
 * The SDK's entry point: the game's calls arrive here and go on to the channel handle; the
 * handle's answers come back through the SDK's broadcast receiver to the listener of each call.
 */
public class SuperHelper {
    /**
     * Created lazily by geApi; init configures this same object, so later geApi calls see the
     * context and receiver that init set.
     */
    private static SuperHelper instance;

    /**
     * The application context from init, never an activity; getPackageName and appcation_destroy
     * dereference it, so calling them before init throws NullPointerException.
     */
    private Context context;
    private Activity activity;
    private DoHandle gameHandle;
    private String platform;
    /**
     * One receiver for the singleton's whole life; its per-request listener fields are overwritten
     * by each call below.
     */
    private final SdkBroadcastReceiver receiver = new SdkBroadcastReceiver();
    private LogoutListen logoutListen;

    public static SuperHelper init(Context ctx) {
        SuperHelper helper = geApi();
        helper.context = ctx.getApplicationContext();
        ResourceIds.init(helper.context);
        ArrayList<String> actions = new ArrayList<String>();
        // Twelve actions: success, defeat and no-network outcomes for each of login, logout, pay
        // and game info.
        for (String action : new String[]{LoginListen.ACTION_SUCCESS, LoginListen.ACTION_DEFEAT, LoginListen.ACTION_NOT_NETWORK,
                LogoutListen.ACTION_SUCCESS, LogoutListen.ACTION_DEFEAT, LogoutListen.ACTION_NOT_NETWORK,
                PayListen.ACTION_SUCCESS, PayListen.ACTION_DEFEAT, PayListen.ACTION_NOT_NETWORK,
                GameInforListen.ACTION_SUCCESS, GameInforListen.ACTION_DEFEAT, GameInforListen.ACTION_NOT_NETWORK}) {
            actions.add(action);
        }
        SuperUtil.register_broadcast(helper.context, helper.receiver, actions);
        return helper;
    }

    /**
     * Synchronized so two threads cannot each create an instance; a helper got here before init
     * still has a null context.
     */
    public static synchronized SuperHelper geApi() {
        if (instance == null) {
            instance = new SuperHelper();
        }
        return instance;
    }

    /** Debug mode: the debug receivers wrote "true" to debug.txt in the app's external files. */
    public static boolean isDeBug() {
        Context ctx = SuperUtil.getContext();
        File dir = ctx == null ? null : ctx.getExternalFilesDir(null);
        return dir != null && "true".equals(FileUtils.ReadTxtFile(new File(dir, "debug.txt").getAbsolutePath()).trim());
    }

    /**
     * Must come after init, since getPackageName reads context, and before any activity_ or
     * request method, which all call gameHandle.
     */
    public void setChannel(String channelId, DoHandle handle) {
        this.gameHandle = handle;
        handle.set_game_id(getGame_id());
        handle.set_package_name(getPackageName());
    }

    /**
     * Undoes init's registration; calling it a second time makes Android throw
     * IllegalArgumentException because the receiver is no longer registered.
     */
    public void appcation_destroy() {
        context.unregisterReceiver(receiver);
    }

    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        // Kept before forwarding so getActivity returns it even while the handle is still
        // creating.
        this.activity = activity;
        gameHandle.activity_creat(activity, savedInstanceState);
    }

    public void activity_start() {
        gameHandle.activity_start();
    }

    public void activity_pause() {
        gameHandle.activity_pause();
    }

    public void activity_restart() {
        gameHandle.activity_restart();
    }

    public void activity_resume() {
        gameHandle.activity_resume();
    }

    public void activity_stop() {
        gameHandle.activity_stop();
    }

    public void activity_destroy() {
        gameHandle.activity_destroy();
    }

    public void activity_Result(int requestCode, int resultCode, Intent data) {
        // The web dialog's file chooser is offered the result first; the handle then receives the
        // same codes and intent in every case.
        SuperUserWebDialog.onFileChosen(requestCode, resultCode, data);
        gameHandle.activity_Result(requestCode, resultCode, data);
    }

    public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        gameHandle.activity_RequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void activity_newIntent(Intent intent) {
        gameHandle.activity_newIntent(intent);
    }

    public void activity_configurationChanged(Configuration newConfig) {
        gameHandle.activity_configurationChanged(newConfig);
    }

    public void activity_save_instance_state(Bundle outState) {
        gameHandle.activity_save_instance_state(outState);
    }

    public void activity_restore_instance_state(Bundle savedInstanceState) {
        gameHandle.activity_restore_instance_state(savedInstanceState);
    }

    /** The listener of logouts that the SDK starts itself. */
    public void register_logoutListen(LogoutListen listen) {
        // Kept separately as well, so logout() can put it back after logout(listen) has replaced
        // the receiver's field.
        logoutListen = listen;
        receiver.logoutListener = listen;
    }

    public void login(LoginListen listen) {
        // Set before the handle is asked, so a broadcast sent during login already finds this
        // listener.
        receiver.loginListener = listen;
        gameHandle.login();
    }

    public void logout(LogoutListen listen) {
        receiver.logoutListener = listen;
        gameHandle.logout();
    }

    /** A logout that the SDK starts itself; it answers the registered listener. */
    public void logout() {
        // Restores the registered listener in case logout(listen) left a different one; it is null
        // if register_logoutListen was never called.
        receiver.logoutListener = logoutListen;
        gameHandle.logout();
    }

    public void pay(SupersdkPay pay, PayListen listen) {
        receiver.payListener = listen;
        gameHandle.child_pay(pay);
    }

    public void setData(GameInfor infor, GameInforListen listen) {
        receiver.gameInfoListener = listen;
        gameHandle.game_info(infor);
    }

    public void EndGame(LogoutGameListen listen) {
        // Passes the listener straight to the handle; an end-game outcome does not go through the
        // receiver.
        gameHandle.logout_game(listen);
    }

    public DoHandle getGameHandle() {
        return gameHandle;
    }

    public GameInfor getGameInfor() {
        return gameHandle.getGameInfor();
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getGame_id() {
        // Read from the manifest meta-data; SuperUtil returns "" when the key is absent.
        return SuperUtil.getManifest("Super_Game_ID");
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /** The SDK's servers: manifest settings. */
    public String getBubbleApi() {
        return SuperUtil.getManifest("Super_Bubble_Api");
    }

    public String getPropShopApi() {
        return SuperUtil.getManifest("Super_PropShop_Api");
    }

    public String getChatCheckApi() {
        return SuperUtil.getManifest("Super_ChatCheck_Api");
    }

    public String getNewApi() {
        return SuperUtil.getManifest("Super_New_Api");
    }

    public String getNewApi2() {
        return SuperUtil.getManifest("Super_New_Api2");
    }

    public String getPropApi() {
        return SuperUtil.getManifest("Super_Prop_Api");
    }

    /** The platform id from META-INF/platform.txt. */
    public String getPlatform() {
        // Only a non-null result is cached: if readPlatformInfo returns null, platform stays null
        // and the file is read again on the next call.
        if (platform == null) {
            PlatformInfo info = PlatformReader.readPlatformInfo();
            platform = info == null ? null : info.platform;
        }
        return platform;
    }
}
