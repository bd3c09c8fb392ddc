package floatmenu;

import android.view.View;

import com.sysavia.broccoli_real.service.SerViceActiveDataBean;

/**
 * Shows the gift text and view. contentView is restored only from INVISIBLE; GONE is left as it
 * is. data.getData() must not be null.
 */
public final class ShowGiftRunnable implements Runnable {
    public final ActiveDataCallback outer;
    public final SerViceActiveDataBean data;

    public ShowGiftRunnable(ActiveDataCallback outer, SerViceActiveDataBean data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public final void run() {
        if (outer.host.contentView.getVisibility() == View.INVISIBLE) {
            outer.host.contentView.setVisibility(View.VISIBLE);
        }
        outer.host.giftTextView.setVisibility(View.VISIBLE);
        outer.host.giftView.setVisibility(View.VISIBLE);
        outer.host.giftTextView.setText(data.getData().getGiftWriting());
    }
}
