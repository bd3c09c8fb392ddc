package floatmenu;

import com.sysavia.broccoli_real.presenter.DoHandle;
import com.sysavia.broccoli_real.presenter.SuperHelper;

/**
 * The push server asks for a screenshot: the role's tool ball is made sure of, and takes one as
 * its screenshot button does.
 */
public final class EnsureViewRunnable implements Runnable {
    public final ServiceCallbackImpl owner;

    public EnsureViewRunnable(ServiceCallbackImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DoHandle handle = SuperHelper.geApi().getGameHandle();
        handle.showKoreaFloatView();
        handle.toolBallView.screenshotButton.performClick();
    }
}
