package floatmenu;

import android.view.View;

public final class BallExitClickListener implements View.OnClickListener {

    public final FloatBallView exitPanel;

    public BallExitClickListener(FloatBallView exitPanel) {
        this.exitPanel = exitPanel;
    }

    @Override
    public final void onClick(View view) {
        // Toggles the expand panel first, then reports exit via onExit().
        this.exitPanel.toggleExpandPanel();
        this.exitPanel.menuCallback.onExit();
    }
}
