package app.gift;

import android.view.View;

public final class GiftPanelClickListener implements View.OnClickListener {

    public final GiftPanel panel;

    /**
     * The int argument is ignored; only the panel is kept.
     */
    public GiftPanelClickListener(GiftPanel panel, int unused) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // No handler is wired up here; a click always fails.
        panel.getClass();
        throw null;
    }
}
