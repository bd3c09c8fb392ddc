package floatmenu;

import java.util.TimerTask;

/** 发送消息 TimerTask(4) */
public final class SendMessage4Task extends TimerTask {
    public final FloatMenuView2 host;
    public SendMessage4Task(FloatMenuView2 h) { host = h; }
    /**
     * Runs on the timer thread and posts message 4 to the handler's thread.
     */
    @Override public final void run() { host.handler.sendEmptyMessage(4); }
}
