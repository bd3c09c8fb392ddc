package floatmenu;

import java.util.TimerTask;

/** 发送消息 TimerTask(3) */
public final class MenuCloseTask extends TimerTask {
    public final FloatMenuView host;
    public MenuCloseTask(FloatMenuView h) { host = h; }
    /**
     * Runs on the timer thread and posts message 3 to uiHandler's thread.
     */
    @Override public final void run() { host.uiHandler.sendEmptyMessage(3); }
}
