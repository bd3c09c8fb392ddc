package floatmenu;

import android.view.View;

/**
 * Collapses the panel and opens customer service with the ball's current status text.
 */
public final class BallKefuClickListener implements View.OnClickListener {
    public final FloatBallView owner;

    public BallKefuClickListener(FloatBallView ball) {
        owner = ball;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleExpandPanel();
        owner.menuCallback.goKefu(owner.serviceMsg);
    }
}
