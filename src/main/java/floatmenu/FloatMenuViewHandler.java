package floatmenu;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

/**
 * Drives FloatMenuView as ToolBallHandler drives ToolBallView: 0 swaps the icon and arms the
 * tuck, 1 tucks the ball half behind its edge, 2 slides it one step towards the nearer edge, 3
 * toggles the menu and 4 takes the ball away.
 */
public final class FloatMenuViewHandler extends Handler {
    public final FloatMenuView ball;

    public FloatMenuViewHandler(FloatMenuView ball) {
        this.ball = ball;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Idle at an edge: the idle icon, and the tuck two seconds later (TuckTask).
                ball.bubbleIcon.setImageResource(ball.expandedIconRes);
                if (ball.hideTimer != null) {
                    ball.hideTimer.cancel();
                    ball.hideTimer = null;
                    ball.edgeTask = null;
                }
                ball.tuckTimer = new Timer();
                ball.tuckTask = new TuckTask(ball);
                ball.tuckTimer.schedule(ball.tuckTask, 2000L);
                break;
            case 1:
                if (ball.tuckTimer != null) {
                    ball.tuckTimer.cancel();
                    ball.tuckTimer = null;
                    ball.tuckTask = null;
                }
                // Half the ball stays in sight: with a 120 px ball, x is -60 or screenWidth - 60.
                ball.layoutParams.x = ball.dockedRight ? ball.screenWidth - ball.viewWidth / 2 : -ball.viewWidth / 2;
                ball.windowManager.updateViewLayout(ball, ball.layoutParams);
                ball.needsReposition = true;
                break;
            case 2:
                // arg1/arg2: where the finger left the ball. Each step moves snapDistance; moveTo
                // clamps y and re-arms the edge hide once an edge is reached.
                ball.dockedRight = message.arg1 >= ball.screenWidth / 2;
                int x = ball.dockedRight ? Math.min(message.arg1 + ball.snapDistance, ball.screenWidth - ball.viewWidth)
                        : Math.max(message.arg1 - ball.snapDistance, 0);
                ball.moveTo(x, message.arg2);
                if (x > 0 && x < ball.screenWidth - ball.viewWidth) {
                    sendMessageDelayed(obtainMessage(2, x, message.arg2), 18L);
                }
                break;
            case 3:
                ball.toggleMenu();
                break;
            case 4:
                ball.dismiss();
                break;
        }
    }
}
