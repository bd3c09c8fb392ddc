package com.sysavia.broccoli_real.common.listen;

/**
 * Answers of the SDK's game_info call; SdkBroadcastReceiver hands each broadcast to the matching method.
 */
public interface GameInforListen {
    String ACTION_SUCCESS = "com.sysavia.broccoli_real.game_info_success";
    String ACTION_DEFEAT = "com.sysavia.broccoli_real.game_info_defeat";
    String ACTION_NOT_NETWORK = "com.sysavia.broccoli_real.game_info_not_network";

    void game_info_success(String json);

    void game_info_defeat(String json);

    void defeat(String json);
}
