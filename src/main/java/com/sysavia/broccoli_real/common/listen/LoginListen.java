package com.sysavia.broccoli_real.common.listen;

import com.sysavia.broccoli_real.superutil.Constant;

/**
 * Answers of the SDK's login call; SdkBroadcastReceiver hands each broadcast to the matching method.
 */
public interface LoginListen {
    String ACTION_SUCCESS = Constant.LOGIN_LISTEN_SUCCESS_ACTION;
    String ACTION_DEFEAT = Constant.LOGIN_LISTEN_FAILURE;
    String ACTION_NOT_NETWORK = "com.sysavia.broccoli_real.login_not_network";

    void login_success(String json);

    void login_defeat(String json);

    void defeat(String json);
}
