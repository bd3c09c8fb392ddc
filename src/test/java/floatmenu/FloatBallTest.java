/*
 * Checks the float balls MainActivity shows once a user signs in: the FloatMenuView ball, the
 * ToolBallView that only appears after a role is created, docking and the popup menu, the menu
 * items, auto-hide from the user centre, and JSON pushes through PushServer that change the ball's
 * bubble, unread badge, marquee and web popup. startGame starts the game and registers the ball
 * account, whose returned id keys sessions and pushes. login and loginWithRole are the two entry
 * states, and the second one also waits for the push connection. The helpers read the balls from
 * handle(), consume started activities one at a time and look for overlays by type. Pushes go
 * through FloatTour.push with a condition that tells when the ball has applied them.
 */
package floatmenu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.payment.OnlinePlayerDialog;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.sysavia.broccoli_real.activity.HomeActivity;
import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;
import com.sysavia.broccoli_real.presenter.FloatViewDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sdk.bridge.SpUtils;
import stubhost.Device;
import stubhost.PushServer;
import stubhost.Screens;
import stubhost.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubhost.FloatTour.handle;
import static stubhost.FloatTour.push;

/** The float balls over the stand-in game, signed in through MainAgent, and the pushes that drive them. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    final Device device = new Device();
    final SdkServer server = SdkServer.get();
    MainActivity game;
    /**
     * This is the id that addAccount returned; PushServer sessions, server roles and pushes are
     * all keyed by it.
     */
    String userId;

    @Before
    public void startGame() {
        game = device.startGame();
        userId = server.addAccount("ball", "secret1");
    }

    void login() {
        device.login(game, "ball", "secret1");
        device.waitUntil("the login", () -> !Accessor.received.isEmpty());
    }

    void loginWithRole() {
        login();
        device.tapButton(game, "OnUserInfoGet");
        device.tapButton(game, "CreateRole");
        // Waiting on the push connection rather than on a logged line makes sure the session
        // exists before any push is sent.
        device.waitUntil("the push connection", () -> PushServer.get().connected(userId));
    }

    /**
     * Read again on every call, because the handle drops its ball on logout or play now and the
     * tests then assert null.
     */
    FloatMenuView ball() {
        return handle().floatMenuView;
    }

    /**
     * Takes the next activity the game started, so each call consumes one intent in order.
     */
    Intent started() {
        return device.nextStarted(game);
    }

    /**
     * True when any overlay over the game is an instance of the type, subclasses included.
     */
    boolean shown(Class<?> type) {
        return Screens.overlays(game).stream().anyMatch(type::isInstance);
    }

    @Test
    public void theBallComesWithTheLoginAsksForARoleAndBindsThePushWithIt() throws Exception {
        // The ball is absent before login and present after it, while the tool ball stays null
        // until a role exists.
        assertFalse(shown(FloatMenuView.class));
        login();
        assertTrue("the ball is over the game once the user is in", shown(FloatMenuView.class));
        assertNull("the tool ball waits for the role", handle().toolBallView);

        // A tap without a role only shows a toast and starts no activity.
        device.tap(ball());
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("먼저 게임에 들가세요.", ((TextView) toast.findViewById(device.id("f_broccoli_layout_295_279"))).getText().toString());
        assertNull("without a role the tap opens nothing", shadowOf(game).getNextStartedActivity());

        device.tapButton(game, "OnUserInfoGet");
        device.tapButton(game, "CreateRole");
        device.waitUntil("the push connection", () -> PushServer.get().connected(userId));
        assertTrue(shown(ToolBallView.class));
        // The push session must carry the login name as uid, game id 741, the service_id from the
        // server's role record, and command id 10001.
        java.util.Map<String, String> session = PushServer.get().sessions.get(userId);
        assertEquals("ball", session.get("uid"));
        assertEquals("741", session.get("game_id"));
        assertEquals(server.roles.get(userId).getString("service_id"), session.get("service_id"));
        assertEquals("10001", session.get("command_id"));
    }

    @Test
    public void aDraggedBallSlidesToTheNearerEdgeTucksHalfAwayAndOpensItsPopupOnTheRight() {
        login();
        // Worked example: a drag to x 100 is nearer the left edge, so x snaps to 0 and y stays
        // 200, then idling tucks it to -width/2; a drag to screen-width-100 snaps to screen-width
        // and then tucks to screen minus half the width.
        int width = ball().bubbleIcon.getWidth();
        int screen = ball().screenWidth;
        device.drag(ball(), 100, 200);
        assertEquals(0, ball().layoutParams.x);
        assertEquals(200, ball().layoutParams.y);
        device.waitUntil("idle at the left edge: half tucked away", () -> ball().layoutParams.x == -width / 2);

        device.drag(ball(), screen - width - 100, 200);
        assertEquals(screen - width, ball().layoutParams.x);
        device.waitUntil("idle at the right edge: half tucked away", () -> ball().layoutParams.x == screen - width / 2);

        // Docked right, a tap hides the bubble icon and shows the popup; choosing its item starts
        // an activity with index 3, closes the popup and shows the icon again.
        device.tap(ball());
        assertTrue("docked right, a tap opens the popup menu", shown(FloatingPopupView.class));
        assertEquals(View.INVISIBLE, ball().bubbleIcon.getVisibility());
        device.tap(ball().popupMenu, "f_broccoli_layout_283_245");
        assertEquals(3, started().getIntExtra("index", -1));
        assertFalse(shown(FloatingPopupView.class));
        assertEquals(View.VISIBLE, ball().bubbleIcon.getVisibility());
    }

    @Test
    public void aTapRunsTheServiceActionAndEachMenuItemOpensWhatItNames() throws Exception {
        loginWithRole();
        // With a role, the tap starts HomeActivity with an empty serviceMsg and opens the menu.
        device.tap(ball());
        Intent home = started();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("", home.getStringExtra("serviceMsg"));
        assertEquals(View.VISIBLE, ball().menuView.getVisibility());

        // Each menu id is paired with the index extra its activity must receive; two of the ids
        // both map to 1.
        String[][] items = {{"f_broccoli_layout_284_250", "0"}, {"f_broccoli_layout_285_251", "1"},
                {"f_broccoli_layout_288_258", "2"}, {"f_broccoli_layout_283_245", "3"}, {"f_broccoli_layout_286_252", "1"}};
        for (String[] item : items) {
            device.tap(ball(), item[0]);
            assertEquals(item[0], Integer.parseInt(item[1]), started().getIntExtra("index", -1));
        }
        // This drawable opens the exit confirmation, and the same button that cancels the exit
        // prompt in MainAgentTest closes it here.
        device.tap(ball(), "f_broccoli_drawable_228_248");
        Dialog exit = device.topDialog();
        assertTrue(Screens.topDialogText().contains("게임을 종료하시겠습니까?"));
        device.tap(exit, "f_broccoli_layout_298_284");

        // popupType 10 sets menuAction to 10; the next tap passes the index, url and params to the
        // game as PopIndexListen 7 shop p=1 and resets menuAction to 0.
        push(device, userId, "{\"code\":200,\"commandId\":10000,\"data\":{\"popupType\":10,\"popupIndex\":\"7\",\"popupOpenUrl\":\"shop\",\"popupParam\":\"p=1\"}}",
                () -> ball().menuAction == 10);
        device.tap(ball());
        assertEquals("PopIndexListen 7 shop p=1", Accessor.received.get(Accessor.received.size() - 1));
        assertEquals(0, ball().menuAction);

        // popupType 99 opens its url with an ACTION_VIEW intent; with an empty url and
        // checkActivities on, no activity resolves, so the tap drops the action, and
        // checkActivities is turned off again afterwards.
        push(device, userId, "{\"code\":200,\"commandId\":10000,\"data\":{\"popupType\":99,\"popupOpenUrl\":\"https://news.example/1\"}}",
                () -> ball().menuAction == 99);
        device.tap(ball());
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/1", browser.getDataString());
        push(device, userId, "{\"code\":200,\"commandId\":10000,\"data\":{\"popupType\":99,\"popupOpenUrl\":\"\"}}",
                () -> ball().menuAction == 99);
        shadowOf(device.app).checkActivities(true);
        device.tap(ball());
        assertEquals("a link no app opens is dropped", 0, ball().menuAction);
        shadowOf(device.app).checkActivities(false);

        // This item logs out: the game receives LogoutCallBack 0 and both balls leave the screen.
        device.tap(ball(), "f_broccoli_drawable_229_254");
        assertEquals("LogoutCallBack 0", Accessor.received.get(Accessor.received.size() - 1));
        assertFalse("the balls go with the session", shown(FloatMenuView.class) || shown(ToolBallView.class));
    }

    @Test
    public void autoHideCancelledKeepsTheBallsTickedTakesThemAwayAndPlayNowEndsThem() {
        // Stores true under auth_hide_741 before the centre opens, so that its checkbox starts
        // ticked.
        SpUtils.getInstance(game, "").putBoolean("auth_hide_741", true);
        // The user centre (its box ticked) before the balls: the box is then unticked within their 10 s, however slow its start.
        HomeActivity home = (HomeActivity) device.start(new Intent(game, HomeActivity.class));
        loginWithRole();
        CheckBox box = (CheckBox) home.findViewById(device.id("f_broccoli_layout_250_34"));
        // Unticking clears the stored flag and, with the balls up, shows the floatViewDialog
        // fragment; the 10.5 s pause, longer than the 10 s window, shows the balls stay.
        device.tap(home, "f_broccoli_layout_250_33");
        assertFalse(box.isChecked() || SpUtils.getInstance(game, "").preferences.getBoolean("auth_hide_741", true));
        assertTrue("cancelled with balls up: the user is told", home.getFragmentManager().findFragmentByTag("floatViewDialog") instanceof FloatViewDialog);
        device.pause(10500);
        assertTrue(shown(FloatMenuView.class) && shown(ToolBallView.class));

        // Ticking again stores true, and the test then waits for auto-hide to take both balls
        // away.
        device.tap(home, "f_broccoli_layout_250_33");
        assertTrue(box.isChecked() && SpUtils.getInstance(game, "").preferences.getBoolean("auth_hide_741", false));
        device.waitUntil("the balls' auto-hide", () -> !shown(FloatMenuView.class) && !shown(ToolBallView.class));

        // Play now finishes the centre, and the handle releases its ball, so ball() returns null.
        device.tap(home, "f_broccoli_layout_250_36");
        assertTrue("play now closes the user centre", home.isFinishing());
        assertNull("play now: the handle lets its balls go", ball());
    }

    @Test
    public void pushesDriveTheGiftBubbleItsFirstHintTheUnreadCountTheMarqueeAndTheWebPopup() throws Exception {
        loginWithRole();
        // Command 10000 with isGetGift 0 and onclick 1 shows the gift text, moves the ball to x 20
        // and shows the hint; once the hint is gone, the icon preferences hold firsttips true and
        // later pushes leave the hint hidden.
        push(device, userId, "{\"code\":200,\"commandId\":10000,\"data\":{\"giftWriting\":\"선물이 도착했어요\",\"isGetGift\":0,\"onclick\":1}}",
                () -> ball().bubblePanel.getVisibility() == View.VISIBLE);
        assertEquals("선물이 도착했어요", ball().bubbleText.getText().toString());
        assertEquals(20, ball().layoutParams.x);
        assertEquals(View.VISIBLE, ball().hintIcon.getVisibility());
        device.waitUntil("the hint to pulse, then go for good", () -> ball().hintIcon.getVisibility() == View.GONE);
        assertTrue(SpUtils.getInstance(game, "icon").preferences.getBoolean("firsttips", false));

        // isGetGift 1 hides the bubble text; a 20006 push with a list shows the last entry of the
        // list.
        push(device, userId, "{\"code\":200,\"commandId\":10000,\"data\":{\"giftWriting\":\"x\",\"isGetGift\":1}}",
                () -> ball().bubbleText.getVisibility() == View.GONE);
        push(device, userId, "{\"code\":200,\"commandId\":20006,\"data\":{\"newGiftWriting\":[\"첫째\",\"둘째\"],\"isGetGift\":0,\"onclick\":1}}",
                () -> ball().bubbleText.getVisibility() == View.VISIBLE);
        assertEquals("둘째", ball().bubbleText.getText().toString());
        assertEquals(View.GONE, ball().hintIcon.getVisibility());
        // Command 10009 is ignored: the condition true returns at once, and after the 300 ms pause
        // the bubble still holds the earlier text.
        push(device, userId, "{\"code\":200,\"commandId\":10009,\"data\":{\"giftWriting\":\"무시\",\"isGetGift\":1}}", () -> true);
        device.pause(300);
        assertEquals("10009 is dropped", "둘째", ball().bubbleText.getText().toString());
        // Clicking the bubble panel starts an activity whose serviceMsg carries the current gift
        // text; an empty 20006 list then clears serviceMsg and keeps the bubble hidden.
        ball().bubblePanel.performClick();
        assertTrue(started().getStringExtra("serviceMsg").contains("둘째"));
        push(device, userId, "{\"code\":200,\"commandId\":20006,\"data\":{\"newGiftWriting\":[],\"isGetGift\":0,\"onclick\":1}}",
                () -> ball().serviceMsg.isEmpty());
        assertEquals("an empty gift list shows no bubble", View.GONE, ball().bubbleText.getVisibility());

        // Command 10010 shows the unread badge with num as its label.
        push(device, userId, "{\"code\":200,\"commandId\":10010,\"data\":{\"num\":3}}", () -> ball().unreadLayout.getVisibility() == View.VISIBLE);
        assertEquals("3", ball().unreadLabel.getText().toString());

        // Command 10011 opens a marquee window whose first child shows the html-coloured text;
        // 10012 updates the marquee row, and after pmdSustainTime the window closes and its row is
        // gone.
        push(device, userId, "{\"code\":200,\"commandId\":10011,\"data\":{\"giftWriting\":\"<font color='rgb(255, 0, 0)'>점검 안내</font>\",\"pmdSustainTime\":2}}",
                () -> ball().marqueeWindow != null);
        FloatBallView marquee = ball().marqueeWindow;
        assertTrue(shown(FloatBallView.class));
        assertTrue(((TextView) marquee.marqueeView.contentLayout.getChildAt(0)).getText().toString().endsWith("점검 안내"));
        push(device, userId, "{\"code\":200,\"commandId\":10012,\"data\":{\"giftWriting\":\"새 공지\",\"num\":1}}",
                () -> marquee.marqueeText.getText().toString().contains("새 공지"));
        device.waitUntil("the marquee window to go after its time", () -> !shown(FloatBallView.class));
        assertEquals(View.GONE, marquee.marqueeTextRow.getVisibility());

        // Command 10013 opens a web dialog that loads popupOpenUrl, here a page under the server's
        // base url.
        String page = server.baseUrl + "super/welfare";
        push(device, userId, "{\"code\":200,\"commandId\":10013,\"data\":{\"popupIndex\":\"2\",\"popupOpenUrl\":\"" + page + "\"}}",
                () -> ball().webDialog != null);
        assertTrue(ball().webDialog.dialog.isShowing());
        assertEquals(page, shadowOf(ball().webDialog.webView).getLastLoadedUrl());
    }

    @Test
    public void pushesOpenTheMessagePageTakeAScreenshotAndEndTheSession() throws Exception {
        loginWithRole();
        // Command 10015 starts the message page with serviceMsg news, 10016 starts
        // MediaProjectionActivity, and 10014 ends the session, so the handle drops its ball and
        // the game receives LogoutCallBack 0.
        push(device, userId, "{\"code\":200,\"commandId\":10015,\"data\":{}}", () -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals("news", started().getStringExtra("serviceMsg"));
        push(device, userId, "{\"code\":200,\"commandId\":10016,\"data\":{}}", () -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(MediaProjectionActivity.class.getName(), started().getComponent().getClassName());
        push(device, userId, "{\"code\":200,\"commandId\":10014,\"data\":{}}", () -> ball() == null);
        assertEquals("LogoutCallBack 0", Accessor.received.get(Accessor.received.size() - 1));
        assertFalse(shown(FloatMenuView.class) || shown(ToolBallView.class));
    }

    @Test
    public void theToolBallTakesScreenshotsShowsWhoIsOnlineAndOpensTheMessages() throws Exception {
        loginWithRole();
        // One tool item starts MediaProjectionActivity with the role id and an empty editMsg,
        // another does the same with the check-in text, a third fills and shows
        // OnlinePlayerDialog, and the last opens the message page.
        ToolBallView tools = handle().toolBallView;
        device.tap(tools);
        assertEquals(View.VISIBLE, tools.menuView.getVisibility());
        device.tap(tools, "f_broccoli_layout_281_235");
        Intent shot = started();
        assertEquals(MediaProjectionActivity.class.getName(), shot.getComponent().getClassName());
        assertEquals(String.valueOf(handle().getGameInfor().getRole_id()), shot.getStringExtra("roleId"));
        assertEquals("", shot.getStringExtra("editMsg"));
        device.tap(tools, "f_broccoli_layout_281_237");
        assertEquals("战力打卡", started().getStringExtra("editMsg"));

        device.tap(tools, "f_broccoli_layout_281_236");
        OnlinePlayerDialog online = tools.onlineDialog;
        device.waitUntil("the players online", () -> !online.list.isEmpty());
        assertTrue(online.dialog.isShowing());

        device.tap(tools, "f_broccoli_layout_278_228");
        assertEquals("news", started().getStringExtra("serviceMsg"));
    }
}
