package floatmenu;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. It only posts message 0 to handler.
 */
public final class IdleCheckTask extends TimerTask {

    public final FloatBallView owner;

    public IdleCheckTask(FloatBallView view) {
        owner = view;
    }

    @Override
    public final void run() {
        // Skipped while a drag is in progress.
        if (!owner.dragging) {
            owner.handler.sendEmptyMessage(0);
        }
    }
}
