package com.sysavia.broccoli_real.common.listen;

/**
 * Answers of the SDK's logout call; SdkBroadcastReceiver hands each broadcast to the matching method.
 */
public interface LogoutListen {
    String ACTION_SUCCESS = "com.sysavia.broccoli_real.logout_success";
    String ACTION_DEFEAT = "com.sysavia.broccoli_real.logout_defeat";
    String ACTION_NOT_NETWORK = "com.sysavia.broccoli_real.logout_not_network";

    void logout_success(String json);

    void logout_defeat(String json);

    void defeat(String json);
}
