package floatmenu;

import android.view.View;

public final class BallLogoutClickListener implements View.OnClickListener {
    public final FloatBallView owner;

    public BallLogoutClickListener(FloatBallView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The panel is toggled before the logout callback runs.
        owner.toggleExpandPanel();
        owner.menuCallback.logout_();
    }
}
