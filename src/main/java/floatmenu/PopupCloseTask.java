package floatmenu;

import java.util.TimerTask;

/**
 * The popup's three seconds are up: from the Timer thread, any message to its handler closes it.
 */
public final class PopupCloseTask extends TimerTask {
    public final FloatingPopupView owner;

    public PopupCloseTask(FloatingPopupView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
