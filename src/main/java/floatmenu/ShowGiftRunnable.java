/*
 * Runnable that reveals the gift bubble on the outer handler's panel and fills its text from the
 * bean's gift writing; the icon is turned visible only when it was INVISIBLE, so an icon set to
 * GONE stays hidden.
 */
package floatmenu;

import android.view.View;

import com.sysavia.broccoli_real.service.SerViceActiveDataBean;

public final class ShowGiftRunnable implements Runnable {
    public final GiftMessageHandler outer;
    public final SerViceActiveDataBean data;

    public ShowGiftRunnable(GiftMessageHandler outer, SerViceActiveDataBean data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public final void run() {
        if (outer.panel.bubbleIcon.getVisibility() == View.INVISIBLE) {
            outer.panel.bubbleIcon.setVisibility(View.VISIBLE);
        }
        outer.panel.bubbleText.setVisibility(View.VISIBLE);
        outer.panel.bubblePanel.setVisibility(View.VISIBLE);
        outer.panel.bubbleText.setText(data.getData().getGiftWriting());
    }
}
