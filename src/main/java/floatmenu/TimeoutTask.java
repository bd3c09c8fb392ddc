package floatmenu;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public final FloatMenuView2 owner;

    public TimeoutTask(FloatMenuView2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This runs on the Timer thread. Message 1 is sent every time, unlike the poll task, which
        // skips while dragging.
        owner.handler.sendEmptyMessage(1);
    }
}
