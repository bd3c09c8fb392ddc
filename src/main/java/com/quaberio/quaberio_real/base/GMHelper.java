/*
 * Runs the GM module from one singleton. init stores the activity and fetches the config, and the
 * config starts a self-repeating online report on the main-thread handler. Each report reply may
 * set flags on the DialogControllerBean, and every finished request then calls showNextDialog.
 * That opens one popup at a time and waits while a popup shows or its content request is pending.
 * A closed popup calls showNextDialog again, so the queue drains one popup at a time. openGMStore
 * separately shows a web store whose JavaScript calls come back through StoreCallback.
 */
package com.quaberio.quaberio_real.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import app.payment.SuperUserWebDialog;
import app.payment.WebBackRunnable;

import com.quaberio.quaberio_real.SuperKoreaNewWebJs;
import com.quaberio.quaberio_real.adapter.LimitedPurchasePackageTipsAdapter;
import com.quaberio.quaberio_real.bean.DialogControllerBean;
import com.quaberio.quaberio_real.bean.ne.GiftBean;
import com.quaberio.quaberio_real.bean.ne.InItBean;
import com.quaberio.quaberio_real.bean.ne.KaKaoLoginHaoLiBean;
import com.quaberio.quaberio_real.bean.ne.OnLineBean;
import com.quaberio.quaberio_real.constant.FunctionType;
import com.quaberio.quaberio_real.dialog.GmPayDialog;
import com.quaberio.quaberio_real.dialog.KakaoTipsDialog;
import com.quaberio.quaberio_real.dialog.LuckDialog;
import com.quaberio.quaberio_real.dialog.NoDialog;
import com.sysavia.broccoli_real.basics.base.BaseObj;
import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.listen.PayListen;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.Constant;

import org.json.JSONObject;

import java.util.List;

import okhttp3.Request;
import sdk.bridge.ResUtils;

/**
 * The GM module's entry point: its stores (pages over the game that talk to the app through
 * SuperKoreaNewWebJs), its config and the online report, whose answers queue the module's popups
 * (DialogControllerBean): the luck package, the limited-time package, the Kakao login gift.
 */
public final class GMHelper {
    private static GMHelper instance;
    private Activity activity;
    private InItBean config;
    /**
     * Holds which popups are due, and showNextDialog asks it for the next type.
     */
    private final DialogControllerBean dialogController = new DialogControllerBean();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The user the luck package was offered to, and the limited-time package on offer. */
    private String luckUser;
    /**
     * Menu id from the latest online reply whose status is 1. The type 2 menuGift request sends
     * it.
     */
    private String menuId;
    /** The request of a popup's content, while it is on its way. */
    private Answer pending;
    private LuckDialog luckDialog;
    private KakaoTipsDialog kakaoTipsDialog;
    private NoDialog noDialog;

    /** Reports the user in a role as online, every online_time_report seconds of the config. */
    private final Runnable onlineReport = new Runnable() {
        @Override
        public void run() {
            reportOnline();
            // Reschedules itself after every run, even when reportOnline returns early. Config is
            // set before the first post, so it is never null here. With online_time_report 60, the
            // next run comes 60000 ms later.
            handler.postDelayed(this, config.getTime().getOnline_time_report() * 1000L);
        }
    };

    /**
     * Calling init again replaces the activity used for popups and reloads the config.
     */
    public static void init(Activity activity) {
        geApi().activity = activity;
        geApi().loadConfig();
    }

    /** The module's config; the online report starts with it. */
    private void loadConfig() {
        request("luckySdk/init", new Answer() {
            @Override
            void answer(String response) {
                BaseObj reply = JsonFactory.getInstance().fromJson(response, InItBean.class);
                if (reply.isSuccess()) {
                    config = (InItBean) reply.getData();
                    // Any pending report is removed first, so a repeated config load does not run
                    // two report chains.
                    handler.removeCallbacks(onlineReport);
                    if (config.getTime().getOnline_time_report() > 0) {
                        handler.postDelayed(onlineReport, config.getTime().getOnline_time_report() * 1000L);
                    }
                }
            }
        });
    }

    public static synchronized GMHelper geApi() {
        if (instance == null) {
            instance = new GMHelper();
        }
        return instance;
    }

    /** Who is there, as the store pages and the module's requests name them. */
    public static Info getInfo() {
        // Returns a fresh Info each time. Its getters read the current game handle, so a later
        // login is seen.
        return new Info();
    }

    public static final class Info {
        public String getSuper_user_id() {
            return SuperHelper.geApi().getGameHandle().super_user_id;
        }

        public String getGame_id() {
            return SuperHelper.geApi().getGame_id();
        }

        public String getRole_id() {
            return SuperHelper.geApi().getGameHandle().superRoleId;
        }
    }

    /** The store of type over activity: the page for the user in the role, and its bridge. */
    public void openGMStore(FunctionType type, Activity activity, IGmTopupListen listen) {
        Log.i("GMHelper", "openGMStore " + type);
        SuperUserWebDialog store = new SuperUserWebDialog(activity, "{\"type\":\"" + type + "\"}", null);
        // The page reaches StoreCallback as window.superapi. WebView runs such calls on a
        // background thread, which is why most callbacks below post their work to the store's
        // messageHandler.
        store.webView.addJavascriptInterface(new SuperKoreaNewWebJs(new StoreCallback(store, listen)), "superapi");
        // With user u1, game g1 and role r1, the query continues after type with
        // &userId=u1&gameId=g1&roleIdPublish=r1.
        store.webView.loadUrl(SuperHelper.geApi().getNewApi() + "/super/gmStore?type=" + type + "&" + who());
        store.dialog.show();
    }

    /** What a store page asks of the app; its goods are paid with GM coins (GmPayDialog). */
    private static final class StoreCallback implements SuperKoreaNewWebJs.OnSuperWebJsCallback, PayListen {
        private final SuperUserWebDialog store;
        private final IGmTopupListen listen;
        private GmPayDialog payDialog;

        StoreCallback(SuperUserWebDialog store, IGmTopupListen listen) {
            this.store = store;
            this.listen = listen;
        }

        @Override
        public void onUploadUserInfo(String info) {
            // The info is kept as the callback index before message 0 carries the built user-info
            // request to the store's handler.
            store.callbackIndex = info;
            store.messageHandler.obtainMessage(0, 0, 0, store.buildUserInfoRequest()).sendToTarget();
        }

        @Override
        public void onGetUserInfo(String info) {
            store.javascriptBridge.sendUserInfo(info);
        }

        @Override
        public void onBack() {
            store.messageHandler.post(new WebBackRunnable(store.javascriptBridge));
        }

        @Override
        public void openGMRecharge() {
            store.messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    listen.onTopupClick();
                }
            });
        }

        /** The page's order (remark) of money GM coins. */
        @Override
        public void onPayAction(String goodId, String menuId, String goodName, final String remark, final String money, String payState) {
            store.messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    // payDialog is set only here, so pay_success expects an order opened through
                    // onPayAction.
                    payDialog = new GmPayDialog(store.activity, remark, money, StoreCallback.this);
                    payDialog.show();
                }
            });
        }

        /** Paid: the page shows what the coins bought. */
        @Override
        public void pay_success(String json) {
            payDialog.dismiss();
            store.webView.reload();
        }

        @Override
        public void pay_defeat(String json) {
            Toast.makeText(store.activity, json, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void defeat(String json) {
            pay_defeat(json);
        }
    }

    /** The online report; its answer and the config queue the popups. */
    private void reportOnline() {
        final String user = getInfo().getSuper_user_id();
        // Without a user and a role no request is sent, but onlineReport still schedules the next
        // attempt.
        if (user == null || getInfo().getRole_id() == null) {
            return;
        }
        request("luckySdk/online", new Answer() {
            @Override
            void answer(String response) {
                BaseObj reply = JsonFactory.getInstance().fromJson(response, OnLineBean.class);
                if (!reply.isSuccess()) {
                    return;
                }
                OnLineBean online = (OnLineBean) reply.getData();
                // The luck popup is queued once per user id, since luckUser remembers who was
                // offered it. It also needs luck_get above zero and luck_win_status 1. A new user
                // id queues it again.
                if (!user.equals(luckUser) && config.getLuck_get() > 0 && config.getTime().getLuck_win_status() == 1) {
                    luckUser = user;
                    dialogController.setShowLuckDialog(true);
                }
                // Integer.valueOf(1).equals(...) is false for a null status, so a missing
                // is_status never queues the package.
                if (online.getMenu_id() != null && Integer.valueOf(1).equals(online.getIs_status())) {
                    menuId = online.getMenu_id();
                    dialogController.setShowXSLB(true);
                }
                // Any non-empty kakao_time queues the Kakao gift. Its content is fetched only when
                // the popup's turn comes.
                if (!TextUtils.isEmpty(online.getKakao_time())) {
                    dialogController.setShowKAKAO(true);
                }
            }
        });
    }

    /** The queue's next popup, once none is showing. */
    private void showNextDialog() {
        // Nothing opens while a content request is pending or any of the three popups shows. The
        // reply, or the close of that popup, calls back here.
        if (pending != null || (luckDialog != null && luckDialog.isShow()) || (kakaoTipsDialog != null && kakaoTipsDialog.isShow())
                || (noDialog != null && noDialog.isShowing())) {
            return;
        }
        // Type 1 opens the luck dialog, 2 fetches the limited package's gifts and 23 fetches the
        // Kakao gift. Any other type opens nothing.
        switch (dialogController.getNextDialogType()) {
            case 1:
                luckDialog = new LuckDialog(activity, "", "", String.valueOf(config.getLuck_get()));
                luckDialog.show();
                // If show left it hidden, the queue moves on at once instead of waiting for a
                // close that will not come.
                if (!luckDialog.isShow()) {
                    showNextDialog();
                }
                break;
            case 2:
                // pending is assigned before request runs. Any showNextDialog call made during the
                // request returns early until the reply or the error clears it.
                request("luckySdk/menuGift?menuId=" + menuId, pending = new Answer() {
                    @Override
                    void answer(String response) throws Exception {
                        JSONObject reply = new JSONObject(response);
                        // Any other code shows nothing, and the queue still continues from
                        // request's callback.
                        if (reply.optInt("code") == 200) {
                            showLimitedPackage(JsonFactory.getInstance().jsonToList(reply.getJSONArray("data").toString(), GiftBean.class));
                        }
                    }
                });
                break;
            case 23:
                request("luckySdk/kakaoGift", pending = new Answer() {
                    @Override
                    void answer(String response) {
                        BaseObj reply = JsonFactory.getInstance().fromJson(response, KaKaoLoginHaoLiBean.class);
                        if (reply.isSuccess()) {
                            KaKaoLoginHaoLiBean gift = (KaKaoLoginHaoLiBean) reply.getData();
                            kakaoTipsDialog = new KakaoTipsDialog(activity, gift.getContent(),
                                    JsonFactory.getInstance().toJson(gift.getGifts().getItems()), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A click on the Kakao popup moves the queue to its next
                                    // popup.
                                    showNextDialog();
                                }
                            });
                            kakaoTipsDialog.show();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /** The limited-time package's gifts, in the notice at the top of the game. */
    private void showLimitedPackage(List<GiftBean> gifts) {
        noDialog = new NoDialog(activity);
        noDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showNextDialog();
            }
        });
        // show() comes first because a Dialog runs onCreate on its first show, so its content
        // views can be found only afterwards.
        noDialog.show();
        GridView list = noDialog.findViewById(ResUtils.getIdByName(activity, "id", "propGridView"));
        list.setAdapter(new LimitedPurchasePackageTipsAdapter(activity, gifts));
    }

    /** The user, game and role as the module's requests and pages pass them. */
    private static String who() {
        // User u1, game g1 and role r1 give userId=u1&gameId=g1&roleIdPublish=r1. A null id is
        // written as the text null.
        return "userId=" + getInfo().getSuper_user_id() + "&gameId=" + getInfo().getGame_id() + "&roleIdPublish=" + getInfo().getRole_id();
    }

    /** A request to the module's API (path under korea-api/) for who is there; answer gets the reply, then the queue goes on. */
    private void request(String path, final Answer answer) {
        // The path luckySdk/init becomes korea-api/luckySdk/init?userId=... A path that already
        // has a query is joined with &, so luckySdk/menuGift?menuId=7 becomes
        // korea-api/luckySdk/menuGift?menuId=7&userId=...
        String url = SuperHelper.geApi().getPropShopApi() + "korea-api/" + path + (path.contains("?") ? "&" : "?") + who();
        HttpFactory.getDataAsyncNoSign(url, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // pending is cleared before answer runs, so the popup the answer opens is not
                // blocked. It is cleared only when it is this answer, so a reply to another
                // request leaves a newer pending alone.
                if (pending == answer) {
                    pending = null;
                }
                try {
                    // Exceptions from parsing or a null field are logged, and the queue still goes
                    // on.
                    answer.answer(response);
                } catch (Exception e) {
                    Log.e(Constant.tagError, "GM " + e);
                }
                showNextDialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                // A failed request clears pending too, so the queue does not stall on it.
                if (pending == answer) {
                    pending = null;
                }
                Log.e(Constant.tagError, "GM 请求失败:" + e);
                showNextDialog();
            }
        });
    }

    private abstract static class Answer {
        abstract void answer(String response) throws Exception;
    }
}
