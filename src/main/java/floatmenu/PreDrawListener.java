package floatmenu;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Records the panel and ball widths on the first measured pre-draw pass.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatBallView controller;
    public final View view;

    public PreDrawListener(FloatBallView ball, View view) {
        controller = ball;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        FloatBallView ball = controller;
        // Measure only once, on the first draw pass
        if (ball.menuOffset == 0) {
            ball.menuOffset = view.getMeasuredWidth();
            controller.expandedPanel.setVisibility(View.GONE);
            FloatBallView ball1 = controller;
            // The ball width measured here drives the snap clamps and the half-tuck offsets in
            // AnimationHandler.
            ball1.ballWidth = ball1.ballIcon.getMeasuredWidth();
        }
        return true;
    }
}
