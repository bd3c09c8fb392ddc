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
        // Measure only once, on the first draw pass
        if (controller.menuOffset == 0) {
            controller.menuOffset = view.getMeasuredWidth();
            controller.expandedPanel.setVisibility(View.GONE);
            // The ball width measured here drives the snap clamps and the half-tuck offsets in
            // FloatBallHandler.
            controller.ballWidth = controller.ballIcon.getMeasuredWidth();
        }
        return true;
    }
}
