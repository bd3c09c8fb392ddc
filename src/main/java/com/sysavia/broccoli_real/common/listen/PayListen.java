package com.sysavia.broccoli_real.common.listen;

import com.sysavia.broccoli_real.superutil.Constant;

/**
 * Answers of the SDK's pay call; SdkBroadcastReceiver hands each broadcast to the matching method.
 */
public interface PayListen {
    String ACTION_SUCCESS = Constant.PAY_SUCCESS_ACTION;
    String ACTION_DEFEAT = Constant.PAY_FAILURE_ACTION;
    String ACTION_NOT_NETWORK = "com.sysavia.broccoli_real.pay_not_network";

    void pay_success(String json);

    void pay_defeat(String json);

    void defeat(String json);
}
