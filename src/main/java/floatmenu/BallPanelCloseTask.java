package floatmenu;

import java.util.TimerTask;

/**
 * Three seconds after the panel opened: message 3 (toggle the panel) to the ball's handler.
 */
public final class BallPanelCloseTask extends TimerTask {
    public final FloatBallView owner;

    public BallPanelCloseTask(FloatBallView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.handler.sendEmptyMessage(3);
    }
}
