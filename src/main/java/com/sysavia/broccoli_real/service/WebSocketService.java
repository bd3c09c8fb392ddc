package com.sysavia.broccoli_real.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import java.io.Serializable;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The SDK's push client. The float ball binds it once the user and the role are known; it holds a
 * WebSocket to the push server (the Super_Push_Host setting) for that user, and hands each push to
 * the ball's ServiceCallBack on the main thread, by its commandId.
 */
public class WebSocketService extends Service {
    /** What the ball does with the pushes. */
    public interface ServiceCallBack {
        void getServiceData(String json);

        void popMarWindow(String json);

        void popWindow(String index, String url);

        void questEitGameWindow(String json);

        void questMarWindow(String json);

        void screenShot(String json);
    }

    /** The command the client opens its session with (str_user_data's command_id). */
    public static final int ONLINE = 10001;
    /** Pushes besides those getServiceData reads (gift hints, 20006 gift lists, 10010 unread messages). */
    public static final int MARQUEE = 10011;
    public static final int MARQUEE_TEXT = 10012;
    public static final int POPUP = 10013;
    public static final int EXIT = 10014;
    public static final int NEWS = 10015;
    public static final int SCREENSHOT = 10016;

    /** What the ball's connection gets: it hands over the callback. */
    public final class LocalBinder extends Binder {
        public void setCallBack(ServiceCallBack callBack) {
            WebSocketService.this.callBack = callBack;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ServiceCallBack callBack;
    private WebSocket webSocket;

    @Override
    public IBinder onBind(Intent intent) {
        String url = Uri.parse(SuperUtil.getManifest("Super_Push_Host")).buildUpon()
                .appendQueryParameter("uid", intent.getStringExtra("uid"))
                .appendQueryParameter("user_id", intent.getStringExtra("user_id"))
                .appendQueryParameter("game_id", intent.getStringExtra("game_id"))
                .appendQueryParameter("service_id", intent.getStringExtra("service_id"))
                .appendQueryParameter("command_id", String.valueOf(intent.getIntExtra("command_id", 0)))
                .toString();
        webSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, final String text) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(text);
                    }
                });
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
                Log.e("webSocket", "push connection lost: " + t);
            }
        });
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
        super.onDestroy();
    }

    private void dispatch(String json) {
        if (callBack == null) {
            return;
        }
        SerViceActiveDataBean bean = new Gson().fromJson(json, SerViceActiveDataBean.class);
        switch (bean.getCommandId()) {
            case MARQUEE:
                callBack.popMarWindow(json);
                break;
            case MARQUEE_TEXT:
                // For the marquee window that is up (its MarqueeReceiver).
                HashMap<String, Serializable> extras = new HashMap<String, Serializable>();
                extras.put("msgData", json);
                SuperUtil.send_broadcast("str_message_reply_mar_data", extras);
                break;
            case POPUP:
                callBack.popWindow(bean.getData().getPopupIndex(), bean.getData().getPopupOpenUrl());
                break;
            case EXIT:
                callBack.questEitGameWindow(json);
                break;
            case NEWS:
                callBack.questMarWindow(json);
                break;
            case SCREENSHOT:
                callBack.screenShot(json);
                break;
            default:
                callBack.getServiceData(json);
        }
    }
}
