package app.payment;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The link at the end of PayInfoDialog's text: a tap shows its page in the same dialog.
 */
public final class LinkClickSpan extends ClickableSpan {
    public final PayInfoDialog host;
    public final String url;

    public LinkClickSpan(PayInfoDialog host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        host.showContent(2, url, host.titleText.getText().toString());
    }
}
