package floatmenu;

import android.view.ViewManager;

import java.util.Timer;
import java.util.TimerTask;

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
        FloatBallView ball = owner.owner.host.peerView;
        ball.getClass();
        // Stop all timers, release the receiver and remove the floating view
        try {
            Timer idleTimer = ball.idleTimer;
            if (idleTimer != null) {
                idleTimer.cancel();
                ball.idleTimer = null;
            }
            TimerTask hideTask = ball.hideTask;
            if (hideTask != null) {
                hideTask.cancel();
                ball.hideTask = null;
            }
            Timer dismissTimer = ball.dismissTimer;
            if (dismissTimer != null) {
                dismissTimer.cancel();
                ball.dismissTimer = null;
            }
            TimerTask pendingTask = ball.pendingTask;
            if (pendingTask != null) {
                pendingTask.cancel();
                ball.pendingTask = null;
            }
            Timer expandTimer = ball.expandTimer;
            if (expandTimer != null) {
                expandTimer.cancel();
                ball.expandTimer = null;
            }
            TimerTask expandTask = ball.expandTask;
            if (expandTask != null) {
                expandTask.cancel();
                ball.expandTask = null;
            }
            ball.activity.unregisterReceiver(ball.receiver);
            // A null token removes every pending callback and message on the ball's handler.
            ball.dragHandler.removeCallbacksAndMessages(null);
            FloatingPopupView popup = ball.menuPopup;
            if (popup != null) {
                popup.dismiss();
            }
            ViewManager manager = ball.windowManager;
            if (manager != null) {
                manager.removeView(ball);
            }
        } catch (Exception e) {
        }
        // Cleared even after a failed teardown, so a second run fails at getClass() instead of
        // reusing a half-removed view.
        owner.owner.host.peerView = null;
    }
}
