package floatmenu;

import android.view.View;

public final class BallNewsClickListener implements android.view.View.OnClickListener {

	public final FloatBallView floatBall;

	public BallNewsClickListener(FloatBallView floatball) {
		floatBall = floatball;
	}

	@Override
	public final void onClick(View view) {
		floatBall.newsClicked = true;
		floatBall.toggleExpandPanel();
		floatBall.menuCallback.goKefu("news");
	}

}
