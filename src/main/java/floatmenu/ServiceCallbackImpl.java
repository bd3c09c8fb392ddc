package floatmenu;

import android.os.Message;
import android.util.Log;

import com.sysavia.broccoli_real.service.SerViceActiveDataBean;
import com.sysavia.broccoli_real.service.WebSocketService;
import com.google.gson.Gson;

/**
 * Turns WebSocket service events into menu updates and handler messages.
 */
public final class ServiceCallbackImpl implements WebSocketService.ServiceCallBack {
    public final WebSocketServiceConnection owner;

    public ServiceCallbackImpl(WebSocketServiceConnection connection) {
        owner = connection;
    }

    @Override
    public final void getServiceData(String json) {
        Log.e("webSocket", "回调数据: " + json);
        // An empty payload is ignored; a null payload throws here.
        if (json.length() > 0) {
            SerViceActiveDataBean bean = new Gson().fromJson(json, SerViceActiveDataBean.class);
            // Only code 200 is processed; command 10009 is dropped entirely.
            if (bean.getCode() == 200) {
                if (bean.getCommandId() == 10009) {
                    return;
                }
                // Types 10 and 99 also copy the open URL, index and parameters used by
                // KefuClickListener.
                this.owner.host.menuAction = bean.getData().getPopupType();
                FloatMenuView menu = this.owner.host;
                int menuAction = menu.menuAction;
                if (menuAction == 10) {
                    menu.popupUrl = bean.getData().getPopupOpenUrl();
                    this.owner.host.popupIndex = bean.getData().getPopupIndex();
                    this.owner.host.popupParam = bean.getData().getPopupParam();
                    bean.getData().getPopupCloseUrl();
                } else if (menuAction == 99) {
                    menu.popupUrl = bean.getData().getPopupOpenUrl();
                    this.owner.host.popupIndex = bean.getData().getPopupIndex();
                    this.owner.host.popupParam = bean.getData().getPopupParam();
                    bean.getData().getPopupCloseUrl();
                }
                // Command 10010 shows getNum() on the bubble label and forwards the raw JSON as
                // message 10002.
                if (bean.getCommandId() == 10010) {
                    this.owner.host.unreadLabel.setText("" + bean.getData().getNum());
                    Message message = Message.obtain();
                    message.obj = json;
                    message.what = 10002;
                    this.owner.host.messageHandler.sendMessage(message);
                    return;
                }
                if (bean.getCommandId() == 20006) {
                    if (bean.getData() != null) {
                        // Gift text with isGetGift 1 is handled by a posted runnable; otherwise
                        // the JSON goes out as 10003.
                        if (bean.getData().getNewGiftWriting() != null && bean.getData().getIsGetGift() == 1) {
                            this.owner.host.messageHandler.post(new ResetHintRunnable(this));
                            return;
                        }
                        Message message = Message.obtain();
                        message.obj = json;
                        message.what = 10003;
                        this.owner.host.messageHandler.sendMessage(message);
                    }
                    // Command 20006 always stops here, so it never reaches the generic 10000 path.
                    return;
                }
                if (bean.getData() != null) {
                    // Other commands follow the same rule, using getGiftWriting and message 10000.
                    if (bean.getData().getGiftWriting() != null && bean.getData().getIsGetGift() == 1) {
                        this.owner.host.messageHandler.post(new ResetHintRunnable(this));
                        return;
                    }
                    Message message = Message.obtain();
                    message.obj = json;
                    message.what = 10000;
                    this.owner.host.messageHandler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public final void popMarWindow(String json) {
        // The marquee window is posted from its own thread before the payload is parsed.
        new Thread(new PostMarqueeRunnable(this, json)).start();
        SerViceActiveDataBean bean = new Gson().fromJson(json, SerViceActiveDataBean.class);
        // The display time is in seconds: a value of 5 schedules the cleanup after 5000 ms.
        owner.host.uiHandler.postDelayed(new CleanupRunnable(this), bean.getData().getPmdSustainTime() * 1000);
    }

    @Override
    public final void popWindow(String index, String url) {
        owner.host.uiHandler.post(new LoadUrlRunnable(this, index, url));
    }

    @Override
    public final void questEitGameWindow(String json) {
        // The argument is not read; only the delayed runnable is started.
        new Thread(new PostLogoutRunnable(this)).start();
    }

    @Override
    public final void questMarWindow(String json) {
        // Opens the news view using the same sequence as NewsClickListener.
        owner.host.toggleMenu();
        owner.host.menuClickListener.goKefu("news");
    }

    @Override
    public final void screenShot(String json) {
        Log.e("webSocket", "截屏");
        // Posted so that the view work runs on the UI handler's thread.
        owner.host.uiHandler.post(new EnsureViewRunnable(this));
    }
}
