package floatmenu;

import android.view.View;

/**
 * Restarts the auto-hide delay and collapses both views with GONE, which frees their layout
 * space.
 */
public final class BallBubbleClickListener implements View.OnClickListener {
    public final FloatBallView owner;

    public BallBubbleClickListener(FloatBallView ball) {
        owner = ball;
    }

    @Override
    public final void onClick(View view) {
        owner.scheduleAutoHide();
        owner.bubblePanel.setVisibility(View.GONE);
        owner.bubbleText.setVisibility(View.GONE);
    }
}
