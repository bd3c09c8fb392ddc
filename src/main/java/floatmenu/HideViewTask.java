/*
 * Runnable that makes the host's bubble icon invisible, which keeps its layout space, unlike GONE.
 */
package floatmenu;

import android.view.View;

/** 隐藏气泡图标 */
public final class HideViewTask implements Runnable {
    public final FloatMenuView host;
    public HideViewTask(FloatMenuView h) { host = h; }
    @Override public final void run() {
        host.bubbleIcon.setVisibility(View.INVISIBLE);
    }
}
