package floatmenu;

import android.view.View;

/**
 * Runs after message 10003 has filled giftTexts. It reads the last entry, so the list must
 * be non-empty when it runs.
 */
public final class GiftTextUpdater implements Runnable {

    public final GiftMessageHandler handler;

    public GiftTextUpdater(GiftMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Only an INVISIBLE icon is made visible; a GONE icon stays gone.
        if (this.handler.panel.bubbleIcon.getVisibility() == View.INVISIBLE) {
            this.handler.panel.bubbleIcon.setVisibility(View.VISIBLE);
        }

        this.handler.panel.bubbleText.setVisibility(View.VISIBLE);
        this.handler.panel.bubblePanel.setVisibility(View.VISIBLE);
        // show the most recent gift text
        this.handler.panel.bubbleText.setText(this.handler.panel.giftTexts.get(this.handler.panel.giftTexts.size() - 1));
    }
}
