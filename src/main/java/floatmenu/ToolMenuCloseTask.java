package floatmenu;

import java.util.TimerTask;

/**
 * Timer task that forwards message 3 to the menu's handler.
 */
public final class ToolMenuCloseTask extends TimerTask {
    public final ToolBallView owner;

    public ToolMenuCloseTask(ToolBallView menu) {
        super();
        owner = menu;
    }

    @Override
    public final void run() {
        owner.handler.sendEmptyMessage(3);
    }
}
