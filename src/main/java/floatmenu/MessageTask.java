package floatmenu;

import java.util.TimerTask;

/**
 * Timer task that forwards message 3 to the menu's handler.
 */
public final class MessageTask extends TimerTask {
    public final FloatMenuView2 owner;

    public MessageTask(FloatMenuView2 menu) {
        super();
        owner = menu;
    }

    @Override
    public final void run() {
        owner.handler.sendEmptyMessage(3);
    }
}
