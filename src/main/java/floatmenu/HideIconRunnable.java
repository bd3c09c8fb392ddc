/*
 * Makes the ball icon invisible when run; FloatBallView posts it 18 ms after opening its menu.
 */
package floatmenu;

public final class HideIconRunnable implements Runnable  {

	public final FloatBallView floatBall;

	public HideIconRunnable(FloatBallView floatball) {
		floatBall = floatball;
	}

	@Override
	public final void run() {
		floatBall.ballIcon.setVisibility(android.view.View.INVISIBLE);
	}

}
