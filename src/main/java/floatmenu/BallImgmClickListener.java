package floatmenu;

import android.view.View;

/**
 * Collapses the expand panel before handing the click to the callback.
 */
public final class BallImgmClickListener implements View.OnClickListener {
    public final FloatBallView owner;

    public BallImgmClickListener(FloatBallView ball) {
        owner = ball;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleExpandPanel();
        owner.menuCallback.onIMGM();
    }
}
