package floatmenu;

import java.util.TimerTask;

/** 贴边隐藏 TimerTask */
public final class EdgeHideTask extends TimerTask {
    public final FloatMenuView host;
    public EdgeHideTask(FloatMenuView h) { host = h; }
    @Override public final void run() {
        // Skips posting message 0 while the view is being dragged.
        if (!host.isDragging) host.uiHandler.sendEmptyMessage(0);
    }
}
