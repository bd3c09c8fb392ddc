package floatmenu;

import android.view.View;

/**
 * A pushed gift that the user already took (isGetGift 1): the gift hint goes, as when a push
 * fails the gift conditions in GiftMessageHandler.
 */
public final class ResetHintRunnable implements Runnable {
    public final ServiceCallbackImpl owner;

    public ResetHintRunnable(ServiceCallbackImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FloatMenuView ball = owner.owner.host;
        ball.serviceMsg = "";
        ball.bubbleText.setVisibility(View.GONE);
        ball.bubblePanel.setVisibility(View.GONE);
    }
}
