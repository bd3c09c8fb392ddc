package floatmenu;

import java.util.TimerTask;

/**
 * Sent from a Timer thread; the handler runs message 1 on its own thread.
 */
public final class BallTuckTask extends TimerTask {
    public final FloatBallView owner;

    public BallTuckTask(FloatBallView ball) {
        super();
        owner = ball;
    }

    @Override
    public final void run() {
        owner.handler.sendEmptyMessage(1);
    }
}
