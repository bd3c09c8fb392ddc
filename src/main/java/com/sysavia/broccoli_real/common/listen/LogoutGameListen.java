package com.sysavia.broccoli_real.common.listen;

/**
 * The game's answer to the SDK's exit prompt.
 */
public interface LogoutGameListen {
    void confirm();

    void cancel();
}
