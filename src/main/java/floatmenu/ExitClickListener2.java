package floatmenu;

import android.view.View;

public final class ExitClickListener2 implements View.OnClickListener {

    public final FloatBallView exitPanel;

    public ExitClickListener2(FloatBallView exitPanel) {
        this.exitPanel = exitPanel;
    }

    @Override
    public final void onClick(View view) {
        // Toggles the expand panel first, then reports exit via onExit().
        this.exitPanel.toggleExpandPanel();
        this.exitPanel.menuCallback.onExit();
    }
}
