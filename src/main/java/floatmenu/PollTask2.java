package floatmenu;

import java.util.TimerTask;

public final class PollTask2 extends TimerTask {

    public final FloatMenuView panel;

    public PollTask2(FloatMenuView panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // Runs on the Timer thread; message 1 moves the work onto uiHandler's looper.
        this.panel.uiHandler.sendEmptyMessage(1);
    }
}
