package com.sysavia.broccoli_real.common.listen;

import com.sysavia.broccoli_real.superutil.Constant;

/**
 * Answers of the SDK's logout call; SdkBroadcastReceiver hands each broadcast to the matching method.
 */
public interface LogoutListen {
    String ACTION_SUCCESS = Constant.LOGOUT_SUCCESS;
    String ACTION_DEFEAT = Constant.LOGOUT_FAILURE;
    String ACTION_NOT_NETWORK = "com.sysavia.broccoli_real.logout_not_network";

    void logout_success(String json);

    void logout_defeat(String json);

    void defeat(String json);
}
