package floatmenu;

import android.view.View;

/** The marquee text's time (its num seconds) is up: the marquee row goes again. */
public final class HideViewsRunnable implements Runnable {
    public final MarqueeReceiver receiver;

    public HideViewsRunnable(MarqueeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        receiver.owner.marqueeTextRow.setVisibility(View.GONE);
        receiver.owner.marqueeContainer.setVisibility(View.GONE);
    }
}
