/*
 * Click handler that hides the ball view's marquee text row and the container around it.
 */
package floatmenu;

import android.view.View;

/** 隐藏 activity/marquee */
public final class HideViewsClickListener implements View.OnClickListener {
    public final FloatBallView host;
    public HideViewsClickListener(FloatBallView h) { host = h; }
    @Override public final void onClick(View v) {
        // GONE takes both views out of the layout, not just out of sight.
        host.marqueeTextRow.setVisibility(View.GONE);
        host.marqueeContainer.setVisibility(View.GONE);
    }
}
