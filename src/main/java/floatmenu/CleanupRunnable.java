package floatmenu;

/**
 * Tears down the floating ball shown by popMarWindow once its display time has elapsed.
 */
public final class CleanupRunnable implements Runnable {
    public final ServiceCallbackImpl owner;

    public CleanupRunnable(ServiceCallbackImpl impl) {
        owner = impl;
    }

    @Override
    public final void run() {
        // getClass() throws NullPointerException here, outside the try, if there is no ball to
        // clean up.
        FloatBallView ball = owner.owner.host.marqueeWindow;
        ball.getClass();
        // Stop all timers, release the receiver and remove the floating view
        try {
            if (ball.idleTimer != null) {
                ball.idleTimer.cancel();
                ball.idleTimer = null;
            }
            if (ball.hideTask != null) {
                ball.hideTask.cancel();
                ball.hideTask = null;
            }
            if (ball.tuckTimer != null) {
                ball.tuckTimer.cancel();
                ball.tuckTimer = null;
            }
            if (ball.tuckTask != null) {
                ball.tuckTask.cancel();
                ball.tuckTask = null;
            }
            if (ball.expandTimer != null) {
                ball.expandTimer.cancel();
                ball.expandTimer = null;
            }
            if (ball.expandTask != null) {
                ball.expandTask.cancel();
                ball.expandTask = null;
            }
            ball.activity.unregisterReceiver(ball.receiver);
            // A null token removes every pending callback and message on the ball's handler.
            ball.handler.removeCallbacksAndMessages(null);
            if (ball.menuPopup != null) {
                ball.menuPopup.dismiss();
            }
            if (ball.windowManager != null) {
                ball.windowManager.removeView(ball);
            }
        } catch (Exception e) {
        }
        // Cleared even after a failed teardown, so a second run fails at getClass() instead of
        // reusing a half-removed view.
        owner.owner.host.marqueeWindow = null;
    }
}
