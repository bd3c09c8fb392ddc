package floatmenu;

import android.view.View;

/**
 * Collapses the expand panel, then navigates home.
 */
public final class BallHomeClickListener implements View.OnClickListener {
    public final FloatBallView owner;

    public BallHomeClickListener(FloatBallView ball) {
        owner = ball;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleExpandPanel();
        owner.menuCallback.goHome();
    }
}
