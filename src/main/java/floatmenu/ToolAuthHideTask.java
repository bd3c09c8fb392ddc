package floatmenu;

import java.util.TimerTask;

/** 发送消息 TimerTask(4) */
public final class ToolAuthHideTask extends TimerTask {
    public final ToolBallView host;
    public ToolAuthHideTask(ToolBallView h) { host = h; }
    /**
     * Runs on the timer thread and posts message 4 to the handler's thread.
     */
    @Override public final void run() { host.handler.sendEmptyMessage(4); }
}
