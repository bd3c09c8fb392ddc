package floatmenu;

import android.view.View;

public final class BallMainClickListener implements View.OnClickListener {
    public final FloatBallView owner;

    public BallMainClickListener(FloatBallView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The panel is toggled before the main callback runs.
        owner.toggleExpandPanel();
        owner.menuCallback.onMain();
    }
}
