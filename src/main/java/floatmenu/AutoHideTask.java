package floatmenu;

import java.util.TimerTask;

/**
 * Sends message 4 to the ball's handler from the timer thread.
 */
public final class AutoHideTask extends TimerTask {
    public final FloatBallView owner;

    public AutoHideTask(FloatBallView ball) {
        super();
        owner = ball;
    }

    @Override
    public final void run() {
        owner.handler.sendEmptyMessage(4);
    }
}
