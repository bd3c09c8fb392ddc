/*
 * Exercises the user-centre HomeActivity under Robolectric against the stub SdkServer. The tests
 * check its window layout, the WebView in the visible fragment tab, the gift list and the gift-bag
 * cards. Helpers find views by resource name through Device.id and pick out the tab whose fragment
 * is not hidden. They log in by writing a stub account's id and token straight into the shared
 * game handle from SuperHelper. HomeRoutes holds the stub gifts, their cards and claims, which
 * tests seed and read back. FloatBall records which ball calls the centre makes on the channel.
 */
package com.sysavia.broccoli_real.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gift.GiftCardViewHolder;
import app.gift.GiftListAdapter;
import app.payment.RechargeDialog;

import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.presenter.DoHandle;
import com.sysavia.broccoli_real.presenter.NewGooglePlayDo;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import sdk.bridge.GameJsBridge;
import sdk.bridge.SpUtils;
import stubhost.Device;
import stubhost.HomeRoutes;
import stubhost.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre: its window, its web tabs, its gift tab and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    final Device device = new Device();
    final SdkServer server = SdkServer.get();

    /** A float ball that records what the user centre asks of it. */
    static class FloatBall extends NewGooglePlayDo {
        final List<String> calls = new ArrayList<>();

        @Override public void dismissKoreaFloatView() { calls.add("dismiss"); }
        @Override public void startAuthHide() { calls.add("start"); }
        @Override public boolean cancelAuthHide() { calls.add("cancel"); return false; }
    }

    HomeActivity open(String serviceMsg) {
        // Every open uses index 1. serviceMsg picks the first page: "news" loads the message page
        // and "kefu" the service page, as the two window tests show.
        return (HomeActivity) device.start(new Intent(device.app, HomeActivity.class).putExtra("index", 1).putExtra("serviceMsg", serviceMsg));
    }

    HomeActivity openGifts() {
        HomeActivity home = open(null);
        // Gifts load asynchronously, so the helper waits until the list adapter has at least one
        // row.
        device.tap(home, "f_broccoli_layout_251_44");
        device.waitUntil("the gifts", () -> gifts(home).getCount() > 0);
        return home;
    }

    /** The session a login gives (logging in is MainAgentTest's). */
    String logIn(String name) {
        // The same token, "t" plus the id (id 5 gives "t5"), is stored on the stub server and on
        // the handle, so the server's token checks match.
        String id = server.addAccount(name, "pw");
        server.tokens.put(id, "t" + id);
        DoHandle handle = SuperHelper.geApi().getGameHandle();
        handle.super_user_id = id;
        handle.super_token = "t" + id;
        return id;
    }

    View find(View parent, String id) {
        return parent.findViewById(device.id(id));
    }

    /** The shown tab's view. */
    View tab(Activity home) {
        // Hidden fragments keep their views, so the shown tab is the first fragment that is not
        // hidden and has a view. If there is none, the test fails.
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    String url(Activity home) {
        return shadowOf((WebView) find(tab(home), "f_broccoli_layout_254_61")).getLastLoadedUrl();
    }

    android.widget.ListAdapter gifts(Activity home) {
        return ((ListView) home.findViewById(device.id("f_broccoli_layout_256_62"))).getAdapter();
    }

    View row(Activity home, int position) {
        // A null convert view builds a fresh row on each call, so a row must be fetched again
        // after its data changes, as the claim test does.
        return gifts(home).getView(position, null, (ViewGroup) home.findViewById(device.id("f_broccoli_layout_256_62")));
    }

    String text(View parent, String id) {
        return ((TextView) find(parent, id)).getText().toString();
    }

    @Test
    public void opensAtTheBottomInPortraitOnTheMessagePageWhenTheNewsOpenedIt() {
        HomeActivity home = open("news");
        WindowManager.LayoutParams window = home.getWindow().getAttributes();
        DisplayMetrics screen = home.getResources().getDisplayMetrics();
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.width);
        // Portrait puts the window at the bottom, full width and 65% of the screen height cast to
        // int. For example, a 1920-pixel screen gives 1248.
        assertEquals((int) (screen.heightPixels * 0.65), window.height);
        assertEquals(server.baseUrl + "bubble/message?ostype=2", url(home));
    }

    @Test
    @Config(qualifiers = "land")
    public void opensOnTheLeftInLandscapeOnTheServicePageOtherwise() {
        HomeActivity home = open("kefu");
        WindowManager.LayoutParams window = home.getWindow().getAttributes();
        // Landscape mirrors this: on the left, 65% of the width and full height. The page's ostype
        // is 1 here and 2 in portrait.
        assertEquals(Gravity.LEFT, window.gravity);
        assertEquals((int) (home.getResources().getDisplayMetrics().widthPixels * 0.65), window.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.height);
        assertEquals(server.baseUrl + "bubble/service?ostype=1", url(home));
    }

    @Test
    public void webTabsLoadTheirPagesAndThePagesCallsAreAnswered() {
        device.start(new Intent("com.super.sdk.MAIN"));
        String id = logIn("webuser");
        List<String> heard = new ArrayList<>();
        // A receiver that is not exported catches the broadcast the message_reply action sends.
        device.app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { heard.add(intent.getAction()); }
        }, new IntentFilter("str_message_reply_data"), Context.RECEIVER_NOT_EXPORTED);
        HomeActivity home = open("news");
        GameJsBridge page = (GameJsBridge) shadowOf((WebView) find(tab(home), "f_broccoli_layout_254_61")).getJavascriptInterface("superapi");
        page.callAndroidFunction("{\"action\":\"message_reply\"}");
        device.idle();
        assertEquals(List.of("str_message_reply_data"), heard);

        // Each row holds the tab's button id, the path its WebView must load and the title the tab
        // shows.
        String[][] tabs = {{"f_broccoli_layout_251_38", "page/rebate?game_id=741", "리베이트"},
                {"f_broccoli_layout_251_47", "page/bbs", "이벤트"}, {"f_broccoli_layout_251_50", "page/kefu", "고객센터"}};
        for (String[] t : tabs) {
            device.tap(home, t[0]);
            assertEquals(server.baseUrl + t[1], url(home));
            assertEquals(t[2], text(tab(home), "f_broccoli_layout_270_193"));
        }
        ShadowWebView kefu = shadowOf((WebView) find(tab(home), "f_broccoli_layout_254_61"));
        page = (GameJsBridge) kefu.getJavascriptInterface("superapi");
        page.callAndroidFunction("{\"action\":\"get_remark\"}");
        device.idle();
        // The get_remark reply is run in the page as a CallbackFromAndroid call whose JSON starts
        // with the logged-in token and user id. startsWith leaves any later fields unchecked.
        assertTrue(kefu.getLastEvaluatedJavascript(), kefu.getLastEvaluatedJavascript()
                .startsWith("javascript:CallbackFromAndroid('{\"super_token\":\"t" + id + "\",\"super_user_id\":\"" + id + "\""));
        page.callAndroidFunction("{\"action\":\"goto_browser\",\"url\":\"https://cafe.example/home\"}");
        device.idle();
        // goto_browser hands the given URL to an ACTION_VIEW intent started from the activity.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://cafe.example/home", browser.getDataString());
        page.callAndroidFunction("{\"action\":\"game_switch_logout\"}");
        device.idle();
        // game_switch_logout clears the user id on the shared handle and finishes the activity.
        assertNull(SuperHelper.geApi().getGameHandle().super_user_id);
        assertTrue(home.isFinishing());
    }

    @Test
    public void anSslErrorAsksTheUserAndCancelsTheRequest() {
        HomeActivity home = open(null);
        WebView view = (WebView) find(tab(home), "f_broccoli_layout_254_61");
        List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answers.add("proceed"); }
            @Override public void cancel() { answers.add("cancel"); }
        };
        // The web client is given a null SslError. It both shows an alert and cancels the handler,
        // so "proceed" is never recorded.
        shadowOf(view).getWebViewClient().onReceivedSslError(view, handler, null);
        device.idle();
        assertTrue("the user is asked", ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals(List.of("cancel"), answers);
    }

    @Test
    public void theGiftTabShowsTheUsersCardsClaimsOneAndCopiesIt() throws Exception {
        String id = logIn("giftuser");
        // Gift 1 is already claimed by this user with a code, so row 1 shows that code and hides
        // its claim button. Row 0 is still unclaimed.
        HomeRoutes.gifts.get(1).claimed.put(id, "VIP-7001");
        HomeActivity home = openGifts();
        View open = row(home, 0);
        View taken = row(home, 1);
        assertEquals("신규 유저 선물", text(open, "f_broccoli_layout_266_177"));
        assertEquals("0%", text(open, "f_broccoli_layout_266_183"));
        assertEquals(View.GONE, find(open, "f_broccoli_layout_266_179").getVisibility());
        assertEquals("VIP-7001", text(taken, "f_broccoli_layout_266_179"));
        assertEquals(View.GONE, find(taken, "f_broccoli_layout_266_185").getVisibility());

        device.tap(open, "f_broccoli_layout_266_185");
        // The claim completes once item 0 reports is_get 1, and the stub records the card it gave
        // this user.
        device.waitUntil("the card", () -> ((JSONObject) gifts(home).getItem(0)).optInt("is_get") == 1);
        View claimed = row(home, 0);
        assertEquals("NEWBIE-7001", text(claimed, "f_broccoli_layout_266_179"));
        assertEquals("NEWBIE-7001", HomeRoutes.gifts.get(0).claimed.get(id));

        device.tap(claimed, "f_broccoli_layout_266_186");
        Dialog copied = device.topDialog();
        // Copying shows a RechargeDialog and puts the code on the system clipboard.
        assertTrue(copied instanceof RechargeDialog);
        ClipboardManager clipboard = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("NEWBIE-7001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        device.tap(copied, "f_broccoli_layout_253_60");
        assertFalse(copied.isShowing());
    }

    @Test
    public void aClaimTheServerRefusesShowsItsMessageAndLeavesTheRow() {
        logIn("lateuser");
        // Another user holds gift 1's code and gift 0 has no cards left. Gift 0 still shows 0%,
        // while claiming gift 1 is refused by the server, whose message is toasted and is_get
        // stays 0.
        HomeRoutes.gifts.get(1).claimed.put("someone", "VIP-7001");
        HomeRoutes.gifts.get(0).cards.clear();
        HomeActivity home = openGifts();
        assertEquals("a gift with no cards shows 0%", "0%", text(row(home, 0), "f_broccoli_layout_266_183"));
        device.tap(row(home, 1), "f_broccoli_layout_266_185");
        device.waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("남은 카드가 없습니다", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((JSONObject) gifts(home).getItem(1)).optInt("is_get"));
    }

    @Test
    public void giftBagsAreSentToTheRoleOpenedOrLaunchedByTheirType() throws Exception {
        String id = logIn("baguser");
        HomeActivity home = openGifts();
        // The card list is the first child of its container. Holders are created and bound by hand
        // so all three bags exist without waiting for layout.
        RecyclerView cards = (RecyclerView) ((ViewGroup) home.findViewById(device.id("f_broccoli_layout_256_63"))).getChildAt(0);
        GiftListAdapter adapter = (GiftListAdapter) cards.getAdapter();
        GiftCardViewHolder[] bags = new GiftCardViewHolder[3];
        for (int i = 0; i < 3; i++) {
            bags[i] = (GiftCardViewHolder) adapter.onCreateViewHolder(cards, 0);
            adapter.onBindViewHolder(bags[i], i);
        }

        // With no role on the game handle, the send is refused with a toast.
        bags[0].actionButton.performClick();
        assertEquals("未检测到角色,礼物发放失败", ShadowToast.getTextOfLatestToast());
        // Once a role is on the handle and the stub server knows r7 for this user, the send
        // succeeds: the button is disabled and one bag is recorded.
        GameInfor role = new GameInfor();
        role.setRole_id("r7");
        role.setRole_name("Hero");
        role.setService_id("3");
        SuperHelper.geApi().getGameHandle().gameInfor = role;
        server.roles.put(id, new JSONObject().put("role_id", "r7"));
        bags[0].actionButton.performClick();
        device.waitUntil("the bag sent", () -> !bags[0].actionButton.isEnabled());
        assertEquals("일일 보급 상자을(를) Hero에게 보냈습니다", ShadowToast.getTextOfLatestToast());
        assertEquals(1, HomeRoutes.bagsSent.size());
        // Holders are reused for other positions, so rebinding holder 0 to position 2 must enable
        // its button again.
        adapter.onBindViewHolder(bags[0], 2);
        assertTrue("a card reused for a game to launch can be tapped", bags[0].actionButton.isEnabled());

        // Bag 1's type opens a link through a view intent, and bag 2 names a game that is not
        // installed, which only toasts.
        bags[1].actionButton.performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.baseUrl + "page/bbs", link.getDataString());

        bags[2].actionButton.performClick();
        assertEquals("설치되지 않은 게임: 다크 오리진 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeClosesThePanelAndLeavesTheBall() {
        FloatBall ball = new FloatBall();
        // The ball is installed as the channel before the activity opens so the activity uses it.
        SuperHelper.geApi().setChannel("googleplay", ball);
        HomeActivity home = open(null);
        device.tap(home, "f_broccoli_layout_250_37");
        assertTrue(home.isFinishing());
        // Closing finishes the activity without any recorded ball call.
        assertTrue(ball.calls.isEmpty());
    }

    @Test
    public void theAutoHideBoxShowsTheSavedChoiceAndStaysTickedWithoutBalls() {
        // The saved choice's key includes the game id 741, and commit writes it synchronously
        // before the activity reads it.
        device.app.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit().putBoolean("auth_hide_741", true).commit();
        HomeActivity home = open(null);
        CheckBox box = (CheckBox) home.findViewById(device.id("f_broccoli_layout_250_34"));
        assertTrue(box.isChecked());
        // With no balls to stop, the tap leaves both the box and the saved choice ticked, and adds
        // no float view dialog fragment.
        device.tap(home, "f_broccoli_layout_250_33");
        assertTrue("no balls to stop: the box stays ticked", box.isChecked());
        assertTrue("and so does the saved choice", SpUtils.getInstance(home, "").preferences.getBoolean("auth_hide_741", false));
        assertNull(home.getFragmentManager().findFragmentByTag("floatViewDialog"));
    }
}
