package floatmenu;

import java.util.TimerTask;

/**
 * The popup's three seconds are up: from the Timer thread, any message to its handler closes it.
 */
public final class HandlerPingTask extends TimerTask {
    public final FloatingPopupView owner;

    public HandlerPingTask(FloatingPopupView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
