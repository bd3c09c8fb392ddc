/*
 * A Timer task that runs off the UI thread and only posts message 0 to the ball's handler,
 * skipping it while the ball is being dragged.
 */
package floatmenu;

import java.util.TimerTask;

public final class ToolEdgeHideTask extends TimerTask {
    public final ToolBallView owner;

    public ToolEdgeHideTask(ToolBallView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.dragging) {
            owner.handler.sendEmptyMessage(0);
        }
    }
}
