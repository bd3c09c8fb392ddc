/*
 * Records sizes once layout has measured the views: on a pre-draw while dockOffset is 0 it stores
 * the watched view's width as dockOffset and bubbleIcon's width as viewWidth, then hides menuView.
 */
package floatmenu;

import android.view.View;
import android.view.ViewTreeObserver;

public final class WidthMeasureListener implements ViewTreeObserver.OnPreDrawListener {

    public final FloatMenuView panel;
    public final View view;

    public WidthMeasureListener(FloatMenuView panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener stays registered, so this 0 check turns later pre-draws into no-ops; a
        // measured width of 0 would run the block again.
        if (this.panel.dockOffset == 0) {
            this.panel.dockOffset = this.view.getMeasuredWidth();
            this.panel.menuView.setVisibility(View.GONE);
            this.panel.viewWidth = this.panel.bubbleIcon.getMeasuredWidth();
        }

        return true;
    }
}
