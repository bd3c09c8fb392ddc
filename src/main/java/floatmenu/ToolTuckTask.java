package floatmenu;

import java.util.TimerTask;

public final class ToolTuckTask extends TimerTask {
    public final ToolBallView owner;

    public ToolTuckTask(ToolBallView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This runs on the Timer thread. Message 1 is sent every time, unlike ToolEdgeHideTask, which
        // skips while dragging.
        owner.handler.sendEmptyMessage(1);
    }
}
