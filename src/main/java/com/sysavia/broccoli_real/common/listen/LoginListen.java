package com.sysavia.broccoli_real.common.listen;

/**
 * Answers of the SDK's login call; SdkBroadcastReceiver hands each broadcast to the matching method.
 */
public interface LoginListen {
    String ACTION_SUCCESS = "com.sysavia.broccoli_real.login_success";
    String ACTION_DEFEAT = "com.sysavia.broccoli_real.login_defeat";
    String ACTION_NOT_NETWORK = "com.sysavia.broccoli_real.login_not_network";

    void login_success(String json);

    void login_defeat(String json);

    void defeat(String json);
}
