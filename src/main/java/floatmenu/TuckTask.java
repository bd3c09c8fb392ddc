/*
 * Runs on a Timer's thread and touches no views; it only sends empty message 1 to the panel's
 * uiHandler.
 */
package floatmenu;

import java.util.TimerTask;

public final class TuckTask extends TimerTask {

    public final FloatMenuView panel;

    public TuckTask(FloatMenuView panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        this.panel.uiHandler.sendEmptyMessage(1);
    }
}
