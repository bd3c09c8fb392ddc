package com.sysavia.broccoli_real.common.listen;

/**
 * Answers of the SDK's pay call; SdkBroadcastReceiver hands each broadcast to the matching method.
 */
public interface PayListen {
    String ACTION_SUCCESS = "com.sysavia.broccoli_real.pay_success";
    String ACTION_DEFEAT = "com.sysavia.broccoli_real.pay_defeat";
    String ACTION_NOT_NETWORK = "com.sysavia.broccoli_real.pay_not_network";

    void pay_success(String json);

    void pay_defeat(String json);

    void defeat(String json);
}
