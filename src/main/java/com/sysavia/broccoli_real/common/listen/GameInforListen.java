package com.sysavia.broccoli_real.common.listen;

import com.sysavia.broccoli_real.superutil.Constant;

/**
 * Answers of the SDK's game_info call; SdkBroadcastReceiver hands each broadcast to the matching method.
 */
public interface GameInforListen {
    String ACTION_SUCCESS = Constant.MODIFY_GAME_INFO_SUCCESS_ACTION;
    String ACTION_DEFEAT = Constant.MODIFY_GAME_INFO_FAILURE_ACTION;
    String ACTION_NOT_NETWORK = "com.sysavia.broccoli_real.game_info_not_network";

    void game_info_success(String json);

    void game_info_defeat(String json);

    void defeat(String json);
}
