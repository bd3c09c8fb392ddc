/*
 * Turns messages posted to the floating panel's handler into panel updates: gift JSON payloads
 * decide whether the gift bubble is shown, and timed messages drive the hint-icon and unread
 * pulses. For a qualifying gift, handleMessage stores the payload in serviceMsg, posts a runnable
 * that fills the bubble on messageHandler's thread, starts the first-time hint pulse, and cancels
 * the panel's hideTimer and edgeTask. The hint pulse ends by writing "firsttips", which the gift
 * cases check before starting it again. All state lives on the shared FloatMenuView.
 */
package floatmenu;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.sysavia.broccoli_real.service.SerViceActiveDataBean;
import com.google.gson.Gson;

import sdk.bridge.SpUtils;

/**
 * Callback for the floating panel's handler. 10000 and 10003 parse a gift JSON payload, 10001
 * pulses the hint icon, and 10002 repeats a pulse every 2 s. It always returns true, so the
 * owning Handler's own handleMessage is never reached.
 */
public final class GiftMessageHandler implements Handler.Callback {

    /**
     * Panel whose views, timers, counters and messageHandler every case reads and writes; the
     * posted runnables also reach the panel through this field.
     */
    public final FloatMenuView panel;

    public GiftMessageHandler(FloatMenuView panel) {
        this.panel = panel;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // Each JSON case creates its own Gson instance; the timing cases never use one.
        Gson gson;

        switch(what) {
            // Single-text gift: the bubble shows giftWriting as one string.
            case 10000:
                gson = new Gson();
                String giftJson = message.obj.toString();
                if (!TextUtils.isEmpty(giftJson) && giftJson.length() > 0) {
                    SerViceActiveDataBean giftBean = gson.fromJson(giftJson, SerViceActiveDataBean.class);
                    // A code other than 200 also leaves the panel untouched. Only a 200 reply
                    // whose data fails the gift conditions clears serviceMsg and hides the bubble.
                    if (giftBean.getCode() == 200) {
                        if (giftBean.getData() != null) {
                            // A gift qualifies only when giftWriting is non-null, isGetGift is 0
                            // and onclick is 1; an empty giftWriting string still passes, unlike
                            // the non-empty list check in case 10003.
                            if (giftBean.getData().getGiftWriting() != null && giftBean.getData().getIsGetGift() == 0 && giftBean.getData().getOnclick() == 1) {
                                this.panel.moveTo(20, 10);
                                // Stores the whole raw JSON payload.
                                this.panel.serviceMsg = giftJson;
                                // The text is set later on messageHandler's thread by
                                // GiftTextRunnable, which gets the parsed bean rather than the raw
                                // string.
                                this.panel.messageHandler.post(new GiftTextRunnable(this, giftBean));
                                SpUtils giftPrefs = SpUtils.getInstance(this.panel.hostActivity, "icon");
                                // Until "firsttips" is set in the "icon" preferences, the hint
                                // icon is shown and pulsed. Message 10001 then repeats the pulse
                                // once a second.
                                if (!giftPrefs.preferences.getBoolean("firsttips", false)) {
                                    this.panel.hintIcon.setVisibility(View.VISIBLE);
                                    this.panel.hintIcon.startAnimation(this.panel.pulseAnim);
                                    this.panel.messageHandler.sendEmptyMessageDelayed(10001, 1000L);
                                }

                                // Each timer is cancelled and then nulled, so neither fires after
                                // the gift is shown and later null checks see it as stopped.
                                if (this.panel.hideTimer != null) {
                                    this.panel.hideTimer.cancel();
                                    this.panel.hideTimer = null;
                                }

                                if (this.panel.edgeTask != null) {
                                    this.panel.edgeTask.cancel();
                                    this.panel.edgeTask = null;
                                }
                            } else {
                                // An empty serviceMsg together with gone bubble views undoes any
                                // gift shown earlier.
                                this.panel.serviceMsg = "";
                                this.panel.bubbleText.setVisibility(View.GONE);
                                this.panel.bubblePanel.setVisibility(View.GONE);
                            }
                        } else {
                            this.panel.serviceMsg = "";
                            this.panel.bubbleText.setVisibility(View.GONE);
                            this.panel.bubblePanel.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Fires 1 s after a gift started the hint, then again after each repost below.
            case 10001:
                this.panel.hintIcon.startAnimation(this.panel.pulseAnim);
                // hintPulseCount is never reset here. Starting from 0, counts 1 to 3 each repost a
                // pulse and count 4 hides the icon.
                ++this.panel.hintPulseCount;
                if (this.panel.hintPulseCount <= 3) {
                    this.panel.messageHandler.sendEmptyMessageDelayed(10001, 1000L);
                } else {
                    this.panel.hintIcon.setVisibility(View.GONE);
                    // Also drops any other queued 10001, for example one posted by a second gift
                    // that arrived while the pulse was running.
                    this.panel.messageHandler.removeMessages(10001);
                    // The hint has been shown: later gifts come without it.
                    SpUtils.getInstance(this.panel.hostActivity, "icon").markFirstTipsShown();
                }
                break;
            case 10002:
                // unreadLayout is shown only when not loading. The pulse reposts itself every
                // 2000 ms regardless, and nothing in this handler stops it.
                if (!this.panel.isLoading) {
                    this.panel.unreadLayout.setVisibility(View.VISIBLE);
                }

                this.panel.startPulseAnimation();
                // Each 10002 that is handled posts exactly one more, so sending 10002 twice from
                // elsewhere runs two parallel 2 s loops.
                this.panel.messageHandler.sendEmptyMessageDelayed(10002, 2000L);
                break;
            // List variant: the newGiftWriting entries replace giftTexts, and GiftTextUpdater
            // shows the last one.
            case 10003:
                gson = new Gson();
                String newGiftJson = message.obj.toString();
                // giftTexts is cleared before the payload is checked, so an empty or rejected
                // payload still leaves the list empty.
                if (this.panel.giftTexts.size() > 0) {
                    this.panel.giftTexts.clear();
                }

                if (!TextUtils.isEmpty(newGiftJson) && newGiftJson.length() > 0) {
                    SerViceActiveDataBean newGiftBean = gson.fromJson(newGiftJson, SerViceActiveDataBean.class);
                    if (newGiftBean.getCode() == 200) {
                        if (newGiftBean.getData() != null) {
                            // Unlike case 10000, the list must also be non-empty, which gives
                            // GiftTextUpdater a last entry to read.
                            if (newGiftBean.getData().getNewGiftWriting() != null && !newGiftBean.getData().getNewGiftWriting().isEmpty() && newGiftBean.getData().getIsGetGift() == 0 && newGiftBean.getData().getOnclick() == 1) {
                                this.panel.moveTo(20, 10);
                                this.panel.serviceMsg = newGiftJson;
                                this.panel.giftTexts.addAll(newGiftBean.getData().getNewGiftWriting());
                                // addAll finishes before this post, so the list is already filled
                                // when the runnable is queued.
                                this.panel.messageHandler.post(new GiftTextUpdater(this));
                                SpUtils newGiftPrefs = SpUtils.getInstance(this.panel.hostActivity, "icon");
                                if (!newGiftPrefs.preferences.getBoolean("firsttips", false)) {
                                    this.panel.hintIcon.setVisibility(View.VISIBLE);
                                    this.panel.hintIcon.startAnimation(this.panel.pulseAnim);
                                    this.panel.messageHandler.sendEmptyMessageDelayed(10001, 1000L);
                                }

                                if (this.panel.hideTimer != null) {
                                    this.panel.hideTimer.cancel();
                                    this.panel.hideTimer = null;
                                }

                                if (this.panel.edgeTask != null) {
                                    this.panel.edgeTask.cancel();
                                    this.panel.edgeTask = null;
                                }
                            } else {
                                this.panel.serviceMsg = "";
                                this.panel.bubbleText.setVisibility(View.GONE);
                                this.panel.bubblePanel.setVisibility(View.GONE);
                            }
                        } else {
                            this.panel.serviceMsg = "";
                            this.panel.bubbleText.setVisibility(View.GONE);
                            this.panel.bubblePanel.setVisibility(View.GONE);
                        }
                    }
                }
        }

        // Unrecognised what values fall through the switch to this line and are consumed as well.
        return true;
    }
}
