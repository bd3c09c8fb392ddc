// Part of the app's start: the float balls over the game (signed in with its role, as the tours
// before leave it): dragged to either edge and tucked away, the popup menu on the right, the tap's
// service action and the menu's items, what the push server sends (gift hint, a page of the game,
// a browser page, the marquee window, the web popup, the message page, a screenshot, a forced
// exit), the tool ball's panel; it ends with unread messages on the ball for HomeTour.
package stubhost;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellalix.channelagent.Accessor;
import com.sysavia.broccoli_real.presenter.DoHandle;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import floatmenu.FloatMenuView;
import floatmenu.ToolBallView;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class FloatTour implements AppStart.Tour {
    private Device device;
    private Activity game;
    private String userId;

    @Override
    public void run(AppStart.Session session) throws Exception {
        device = session.device;
        game = session.game;
        userId = handle().super_user_id;
        System.out.println("Push client connected with " + PushServer.get().sessions.get(userId));
        Screens.show("float-balls", game);

        FloatMenuView ball = handle().floatMenuView;
        int width = ball.bubbleIcon.getWidth();
        device.drag(ball, ball.screenWidth - width - 30, 260);
        System.out.println("Dragged right of the middle and let go: slid to x " + ball.layoutParams.x + " (screen " + ball.screenWidth + ")");
        device.pause(5500);
        System.out.println("Idle 5 s at the right edge: tucked to x " + ball.layoutParams.x);
        device.tap(ball);
        Screens.show("float-popup", game);
        opened("A tap on the docked ball: its popup, and its service action");
        device.tap(ball.popupMenu, "f_broccoli_layout_283_245");
        opened("The popup's events row");
        device.pause(3500);
        System.out.println("3 s later the ball's own menu has closed: " + (ball.menuView.getVisibility() == View.GONE));

        device.drag(ball, 30, 260);
        System.out.println("Dragged left of the middle: slid to x " + ball.layoutParams.x);
        device.pause(5500);
        System.out.println("Idle 5 s at the left edge: tucked to x " + ball.layoutParams.x);
        device.tap(ball);
        Screens.show("float-menu", game);
        opened("The ball's tap (no pushed page)");
        for (String[] item : new String[][]{{"f_broccoli_layout_284_250", "home"}, {"f_broccoli_layout_285_251", "service"},
                {"f_broccoli_layout_288_258", "gifts"}, {"f_broccoli_layout_283_245", "events"}, {"f_broccoli_layout_286_252", "customer centre"}}) {
            device.tap(ball, item[0]);
            opened("The menu's " + item[1] + " item");
        }
        device.tap(ball, "f_broccoli_drawable_228_248");
        Screens.show("float-exit-prompt", game);
        device.tap(device.topDialog(), "f_broccoli_layout_298_284");

        push(device, userId, "{\"code\":200,\"commandId\":10000,\"data\":{\"giftWriting\":\"오늘의 선물이 도착했어요!\",\"isGetGift\":0,\"onclick\":1}}",
                () -> ball.bubblePanel.getVisibility() == View.VISIBLE);
        Screens.show("float-gift", game);
        device.pause(4500);
        System.out.println("The first gift's hint pulsed and went: " + (ball.hintIcon.getVisibility() == View.GONE));
        ball.bubblePanel.performClick();
        opened("The gift bubble");

        push(device, userId, "{\"code\":200,\"commandId\":10000,\"data\":{\"popupType\":10,\"popupIndex\":\"shop\",\"popupOpenUrl\":\"/shop/month\",\"popupParam\":\"tab=2\"}}",
                () -> ball.menuAction == 10);
        device.tap(ball);
        System.out.println("A pushed page of the game, then a tap; the game heard: " + Accessor.received.get(Accessor.received.size() - 1));
        push(device, userId, "{\"code\":200,\"commandId\":10000,\"data\":{\"popupType\":99,\"popupOpenUrl\":\"" + session.server.baseUrl + "page/bbs\"}}",
                () -> ball.menuAction == 99);
        device.tap(ball);
        opened("A pushed browser page, then a tap");

        push(device, userId, "{\"code\":200,\"commandId\":10011,\"data\":{\"giftWriting\":\"<font color='rgb(255, 214, 10)'>[공지]</font> 오늘 밤 12시에 점검이 있습니다.\",\"pmdSustainTime\":3}}",
                () -> ball.marqueeWindow != null);
        Screens.show("float-marquee", game);
        push(device, userId, "{\"code\":200,\"commandId\":10012,\"data\":{\"giftWriting\":\"점검이 끝났습니다. 감사합니다!\",\"num\":2}}",
                () -> ball.marqueeWindow.marqueeText.getText().length() > 0);
        // (Its scrolling runs the clock on to the end of its 2 s here, so it is told, not drawn.)
        System.out.println("A marquee update: \"" + ball.marqueeWindow.marqueeText.getText().toString().replace('\u00A0', ' ').strip() + "\" for 2 s, then its rows "
                + (ball.marqueeWindow.marqueeTextRow.getVisibility() == View.GONE ? "hidden" : "shown"));
        device.pause(3500);
        System.out.println("After its 3 s the marquee window is gone: " + (ball.marqueeWindow == null));

        push(device, userId, "{\"code\":200,\"commandId\":10013,\"data\":{\"popupIndex\":\"1\",\"popupOpenUrl\":\"" + session.server.baseUrl + "super/welfare\"}}",
                () -> ball.webDialog != null && ball.webDialog.dialog.isShowing());
        Screens.show("float-web-popup", game);
        System.out.println("The web popup loads " + shadowOf(ball.webDialog.webView).getLastLoadedUrl());
        ball.webDialog.dialog.dismiss();
        push(device, userId, "{\"code\":200,\"commandId\":10015,\"data\":{}}", this::asked);
        opened("The push for the message page");
        push(device, userId, "{\"code\":200,\"commandId\":10016,\"data\":{}}", this::asked);
        opened("The push for a screenshot");

        ToolBallView tools = handle().toolBallView;
        device.tap(tools);
        Screens.show("float-tools", game);
        device.tap(tools, "f_broccoli_layout_278_228");
        opened("The tool ball's messages");
        device.tap(tools, "f_broccoli_layout_281_236");
        device.waitUntil("the players online", () -> !tools.onlineDialog.list.isEmpty());
        Screens.show("float-online", game);
        tools.onlineDialog.dialog.dismiss();

        push(device, userId, "{\"code\":200,\"commandId\":10014,\"data\":{}}", () -> handle().floatMenuView == null);
        Screens.show("float-forced-exit", game);
        System.out.println("Forced exit: the game heard " + Accessor.received.get(Accessor.received.size() - 1));
        device.waitUntil("the push client's goodbye", () -> !PushServer.get().connected(userId));

        // Back in, with the role: the balls again, and unread messages on the main ball.
        int heard = Accessor.received.size();
        device.login(game, SdkCallsTour.ACCOUNT, SdkCallsTour.PASSWORD);
        device.waitUntil("the login", () -> Accessor.received.size() > heard);
        device.tapButton(game, "SelectServer");
        device.waitUntil("the push connection", () -> PushServer.get().connected(userId) && handle().toolBallView != null);
        push(device, userId, "{\"code\":200,\"commandId\":10010,\"data\":{\"num\":2}}", () -> handle().floatMenuView.unreadLayout.getVisibility() == View.VISIBLE);
        Screens.show("float-unread", game);
    }

    /** The game's channel, which holds the float balls. */
    public static DoHandle handle() {
        return SuperHelper.geApi().getGameHandle();
    }

    /** Pushes json to the user's push client and runs the device until what it brings holds. */
    public static void push(Device device, String userId, String json, BooleanSupplier until) throws Exception {
        PushServer.get().push(userId, json);
        device.waitUntil("the push " + json, until);
    }

    /** Whether the game was asked to open something (its earlier permission request aside). */
    private boolean asked() {
        Intent next = shadowOf(game).peekNextStartedActivity();
        return next != null && !android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction());
    }

    /** What the game was asked to open (not opened: the user centre is HomeTour's). */
    private void opened(String by) {
        Intent intent = device.nextStarted(game);
        System.out.println(by + " opened " + (intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData())
                + (intent.hasExtra("index") ? " index " + intent.getIntExtra("index", -1) + ", serviceMsg \"" + intent.getStringExtra("serviceMsg") + "\"" : "")
                + (intent.hasExtra("roleId") ? " for role " + intent.getStringExtra("roleId") + ", editMsg \"" + intent.getStringExtra("editMsg") + "\"" : ""));
    }
}
