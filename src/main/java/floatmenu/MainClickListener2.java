package floatmenu;

import android.view.View;

public final class MainClickListener2 implements View.OnClickListener {
    public final FloatBallView owner;

    public MainClickListener2(FloatBallView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The panel is toggled before the main callback runs.
        owner.toggleExpandPanel();
        owner.menuCallback.onMain();
    }
}
