package floatmenu;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

/**
 * Drives the ball: 0 arms the tuck timer, 1 tucks it, 2 steps towards an edge, 3 toggles the
 * panel, 4 takes the window away (auto-hide).
 */
public final class FloatBallHandler extends Handler {
    public final FloatBallView owner;

    public FloatBallHandler(FloatBallView ball) {
        super();
        owner = ball;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                if (what != 2) {
                    if (what == 3) {
                        this.owner.toggleExpandPanel();
                    } else if (what == 4) {
                        // As CleanupRunnable does when the window's time is up; a step that throws
                        // (the window already gone) ends it.
                        try {
                            this.owner.cancelAllTimers();
                            removeCallbacksAndMessages(null);
                            this.owner.activity.unregisterReceiver(this.owner.receiver);
                            this.owner.windowManager.removeView(this.owner);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // Move the ball one step towards the nearer screen edge and repeat
                    int position = message.arg1;
                    FloatBallView ball = this.owner;
                    int screenWidth = ball.screenWidth;
                    int half = screenWidth / 2;
                    int target = 0;
                    int limit;
                    if (half > position) {
                        ball.atRight = false;
                        limit = position - ball.snapThreshold;
                        if (limit >= 0) {
                            // A negative step leaves target at 0, which ends the loop below.
                            target = limit;
                        }
                    } else {
                        ball.atRight = true;
                        target = position + ball.snapThreshold;
                        limit = screenWidth - ball.ballWidth;
                        if (target > limit) {
                            target = limit;
                        }
                    }
                    // Stops at either edge. With width 1080, ball 120, step 50, a ball at 300
                    // becomes 250 and repeats every 18 ms.
                    if (target >= screenWidth - ball.ballWidth) {
                        return;
                    }
                    if (target == 0) {
                        return;
                    }
                    Message next = new Message();
                    next.what = 2;
                    next.arg1 = target;
                    next.arg2 = message.arg2;
                    next.obj = message.obj;
                    // The same arg2 and obj are carried along unchanged to every step.
                    this.owner.handler.sendMessageDelayed(next, 18L);
                }
            } else {
                // Tuck the ball half behind the edge it is on
                FloatBallView ball = this.owner;
                // Clears the two-second timer that sent this message, so a tuck runs once per arm.
                if (ball.tuckTimer != null) {
                    ball.tuckTimer.cancel();
                    ball.tuckTimer = null;
                }
                if (ball.tuckTask != null) {
                    ball.tuckTask.cancel();
                    ball.tuckTask = null;
                }
                if (ball.atRight) {
                    // Half the ball stays visible: width 1080 and ball 120 give x = 1020.
                    ball.layoutParams.x = ball.screenWidth - ball.ballWidth / 2;
                    ball.windowManager.updateViewLayout(ball, ball.layoutParams);
                    ball.snapToEdge = true;
                } else {
                    // Shifts left by half the ball width: ball 120 gives x = -60.
                    ball.layoutParams.x = -ball.ballWidth / 2;
                    ball.windowManager.updateViewLayout(ball, ball.layoutParams);
                    ball.snapToEdge = true;
                }
            }
        } else {
            // Switch the icon and schedule the tuck-away after two seconds
            FloatBallView ball = this.owner;
            ball.ballIcon.setImageResource(ball.pressedIconRes);
            // Cancels any pending auto-hide so it cannot interfere with the tuck.
            if (ball.idleTimer != null) {
                ball.idleTimer.cancel();
                ball.idleTimer = null;
            }
            if (ball.hideTask != null) {
                ball.hideTask.cancel();
                ball.hideTask = null;
            }
            // A new Timer is created on each message 0; the previous one is cancelled first.
            if (ball.tuckTimer != null) {
                ball.tuckTimer.cancel();
            }
            ball.tuckTimer = new Timer();
            ball.tuckTask = new BallTuckTask(ball);
            // Sends message 1 from the timer thread after 2000 ms.
            ball.tuckTimer.schedule(ball.tuckTask, 2000L);
        }
    }
}
