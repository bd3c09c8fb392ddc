/*
 * Fills and shows the panel's gift bubble with the single giftWriting text of a bean that message
 * 10000 has already accepted. It runs on messageHandler's thread after that message has been
 * handled.
 */
package floatmenu;

import android.view.View;

import com.sysavia.broccoli_real.service.SerViceActiveDataBean;

public final class GiftTextRunnable implements Runnable {

    public final GiftMessageHandler handler;
    public final SerViceActiveDataBean bean;

    public GiftTextRunnable(GiftMessageHandler handler, SerViceActiveDataBean bean) {
        this.handler = handler;
        this.bean = bean;
    }

    @Override
    public final void run() {
        // Only INVISIBLE is switched; a bubbleIcon that is GONE stays gone.
        if (this.handler.panel.bubbleIcon.getVisibility() == View.INVISIBLE) {
            this.handler.panel.bubbleIcon.setVisibility(View.VISIBLE);
        }

        this.handler.panel.bubbleText.setVisibility(View.VISIBLE);
        this.handler.panel.bubblePanel.setVisibility(View.VISIBLE);
        this.handler.panel.bubbleText.setText(this.bean.getData().getGiftWriting());
    }
}
