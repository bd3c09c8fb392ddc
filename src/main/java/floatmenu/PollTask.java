package floatmenu;

import java.util.TimerTask;

/** 轮询 TimerTask */
public final class PollTask extends TimerTask {
    public final FloatMenuView host;
    public PollTask(FloatMenuView h) { host = h; }
    @Override public final void run() {
        // Skips posting message 0 while the view is being dragged.
        if (!host.isDragging) host.uiHandler.sendEmptyMessage(0);
    }
}
