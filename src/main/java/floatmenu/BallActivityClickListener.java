package floatmenu;

import android.view.View;

public final class BallActivityClickListener implements android.view.View.OnClickListener {

	public final FloatBallView owner;

	public BallActivityClickListener(FloatBallView floatball) {
		owner = floatball;
	}

	@Override
	public final void onClick(View view) {
		owner.toggleExpandPanel();
		owner.menuCallback.onAcitivty();
	}
}
