/*
 * Drives MainActivity under Robolectric and checks what reaches the game's callbacks, which are
 * recorded in Accessor.received, against what the shared SdkServer stores: logins, logout, role
 * reports, purchases, order good ids and the exit prompt. Each test starts from startGame, which
 * starts the activity, takes the DoHandle from SuperHelper and registers the alice account.
 * loggedInWithRole chains login, user info and role creation for the tests that need a role. Work
 * that runs in the background is awaited with device.waitUntil on a logged line or a state change
 * before anything is asserted. Several tests read the last Adjust events by position, so the order
 * in which events are tracked matters.
 */
package com.zalrelor.njcqkr0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.android.billingclient.api.BillingClient;
import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.MaiRequest;
import com.pellalix.nativeaccess.LocalNotification.locaNotificationAdapter;
import com.sysavia.broccoli_real.presenter.DoHandle;
import com.sysavia.broccoli_real.presenter.GooglePayCommonUtils;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.presenter.WarnDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubhost.Device;
import stubhost.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubhost.Device.logged;

/** The game's calls through MainAgent, as the stand-in game makes them. */
@RunWith(RobolectricTestRunner.class)
public class MainAgentTest {
    final Device device = new Device();
    /**
     * The server comes from SdkServer.get(), and the assertions read its userIds, tokens, roles
     * and orders maps.
     */
    final SdkServer server = SdkServer.get();
    MainActivity game;
    DoHandle handle;

    @Before
    public void startGame() {
        // The activity is started by an Intent with the action com.super.sdk.MAIN and cast to
        // MainActivity, so the tests can reach its agent field.
        game = (MainActivity) device.start(new Intent("com.super.sdk.MAIN"));
        handle = SuperHelper.geApi().getGameHandle();
        // These are the credentials every login in this class uses; the refused-login test relies
        // on "wrong" and on empty strings not matching them.
        server.addAccount("alice", "secret1");
    }

    /**
     * Precondition for the role and purchase tests: it waits for the first callback, taps the
     * user-info and role-creation buttons, then waits for the role report to be logged, so
     * server.roles holds the role before the test goes on.
     */
    void loggedInWithRole() {
        device.login(game, "alice", "secret1");
        device.waitUntil("login", () -> !Accessor.received.isEmpty());
        device.tapButton(game, "OnUserInfoGet");
        device.tapButton(game, "CreateRole");
        device.waitUntil("role answer", () -> logged("sdklog", "角色上报"));
    }

    @Test
    public void loginGivesTheGameTheAccountAndKeepsTheSession() throws Exception {
        device.login(game, "alice", "secret1");
        device.waitUntil("login", () -> !Accessor.received.isEmpty());
        String userId = server.userIds.get("alice");
        // The first callback string carries the server-issued user id and the token held for that
        // id; the {CurrencyType=3} suffix is part of the expected text.
        assertEquals("LoginCallBack account=" + userId + " token=" + server.tokens.get(userId) + " {CurrencyType=3}", Accessor.received.get(0));
        // The handle's remark is a JSON string that has to mirror the same id and token under
        // super_user_id and super_token.
        JSONObject remark = new JSONObject(handle.getRemark());
        assertEquals(userId, remark.getString("super_user_id"));
        assertEquals(server.tokens.get(userId), remark.getString("super_token"));
        assertTrue(stubhost.Screens.shownDialogs().isEmpty());
        // Only the latest Adjust event is checked, so any event tracked after the login would
        // break this assertion.
        assertEquals("a first login is tracked as a sign-up", "evcusr", Adjust.events.get(Adjust.events.size() - 1).eventToken);
    }

    @Test
    public void refusedLoginsReachNoCallback() {
        // Neither a wrong password nor empty credentials may add a callback or set super_user_id;
        // the 300 ms pause gives the empty attempt time to call back before the check.
        device.login(game, "alice", "wrong");
        device.waitUntil("login answer", () -> logged("sdklog", "아이디 또는 비밀번호가 틀렸습니다"));
        device.login(game, "", "");
        device.pause(300);
        assertTrue(Accessor.received.isEmpty());
        assertNull(handle.super_user_id);
    }

    @Test
    public void aLoginReplyWithoutAKeyReachesNoCallback() {
        // Swaps the login route for one whose reply lacks a key the normal reply carries, and
        // keeps the previous route; the finally block restores it so the swap does not carry over
        // into later tests on the shared server.
        SdkServer.Route real = server.route("/login/index", call -> SdkServer.reply(200, "ok",
                new JSONObject().put("super_user_id", "1").put("token", "t").put("auth", 1)));
        try {
            device.login(game, "alice", "secret1");
            // The logged reply body containing "token":"t" shows the swapped reply was handled
            // before the test checks that no callback came.
            device.waitUntil("login answer", () -> logged("sdklog", "\"token\":\"t\""));
        } finally {
            server.route("/login/index", real);
        }
        assertTrue(Accessor.received.isEmpty());
    }

    @Test
    public void logoutEndsTheSessionAndAnSdkLogoutReachesTheGame() {
        device.login(game, "alice", "secret1");
        device.waitUntil("login", () -> !Accessor.received.isEmpty());
        // After the Logout button the handle's user id is cleared and a line mentioning
        // super_user_id is logged, while the single login callback stays the only entry.
        device.tapButton(game, "Logout");
        assertNull(handle.super_user_id);
        assertTrue(logged("sdklog", "super_user_id"));
        assertEquals(1, Accessor.received.size());

        device.login(game, "alice", "secret1");
        device.waitUntil("second login", () -> Accessor.received.size() == 2);
        // An SDK-side logout, unlike the button, must reach the game: after idling, index 2, which
        // follows the two login callbacks, holds LogoutCallBack 0.
        SuperHelper.geApi().logout();
        device.idle();
        assertEquals("LogoutCallBack 0", Accessor.received.get(2));
    }

    @Test
    public void inDebugModeTheLogoutNoticeOutlivesTheGamesRecreation() {
        // A separate controller is built so that recreate() can be called; setting isOpen on the
        // handle is what this test treats as debug mode.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, new Intent("com.super.sdk.MAIN")).setup();
        handle.isOpen = true;
        device.login(shown.get(), "alice", "secret1");
        device.waitUntil("login", () -> !Accessor.received.isEmpty());
        device.tapButton(shown.get(), "Logout");
        // After recreation the notice is looked up by the fragment tag warnDialog; finding it
        // still showing proves it was kept as a fragment through the recreation.
        shown.recreate();
        WarnDialog notice = (WarnDialog) shown.get().getFragmentManager().findFragmentByTag("warnDialog");
        assertTrue(notice.getDialog().isShowing());
        assertEquals("로그아웃 성공", ((TextView) notice.getView().findViewById(device.id("f_broccoli_layout_271_195"))).getText().toString());
    }

    @Test
    public void roleReportIsKeptAndSentToTheServer() throws Exception {
        loggedInWithRole();
        // The role is checked in three places: the server's role record with role_type createrole,
        // the role name held in SuperHelper's game info, and cp_role_id inside the handle's
        // remark.
        assertTrue(logged("sdklog", "角色上报成功"));
        JSONObject role = server.roles.get(server.userIds.get("alice"));
        assertEquals("createrole", role.getString("role_type"));
        assertEquals("Hero", SuperHelper.geApi().getGameInfor().getRole_name());
        assertEquals("100200", new JSONObject(handle.getRemark()).getString("cp_role_id"));
    }

    @Test
    public void aRoleReportWithoutLoginIsRefused() {
        device.tapButton(game, "OnUserInfoGet");
        // Without a login, a LevelUp report is logged as failed and server.roles must stay empty.
        device.tapButton(game, "LevelUp");
        device.waitUntil("role answer", () -> logged("sdklog", "角色上报失败"));
        assertTrue(server.roles.isEmpty());
    }

    @Test
    public void aPaidPurchaseConfirmsTheOrderAndReachesTheGame() throws Exception {
        loggedInWithRole();
        // The catalog maps com.bsz.vip.30 to the price string 30000, and approveNextPurchase makes
        // the next billing flow succeed; the next test leaves it out and so gets an unpaid flow.
        BillingClient.catalog.put("com.bsz.vip.30", "30000");
        BillingClient.approveNextPurchase();
        device.tapButton(game, "Mai");
        device.waitUntil("pay answer", () -> logged("sdklog", "支付上报"));
        assertTrue(logged("sdklog", "支付上报成功"));
        JSONObject order = server.orders.values().iterator().next();
        assertEquals("paid", order.getString("status"));
        assertEquals("1001_3_100200_20261216_0001_x_1_2_end", order.getString("game_order_sn"));
        // An empty owned list shows the purchase was consumed once the server confirmed it; the
        // last Adjust event is the purchase token and the one before it carries the revenue.
        assertTrue(BillingClient.owned.isEmpty());
        assertEquals("evpusr", Adjust.events.get(Adjust.events.size() - 1).eventToken);
        assertEquals(0.024, Adjust.events.get(Adjust.events.size() - 2).revenue, 0.001);
    }

    @Test
    public void anUnpaidPurchaseOrARecordWithATokenGooglePlayNeverIssuedLeavesTheOrderOpen() throws Exception {
        loggedInWithRole();
        BillingClient.catalog.put("com.bsz.vip.30", "30000");
        device.tapButton(game, "Mai");
        device.waitUntil("pay answer", () -> logged("sdklog", "支付上报"));
        assertTrue(logged("sdklog", "支付上报失败"));
        String orderId = server.orders.keySet().iterator().next();
        assertEquals("created", server.orders.get(orderId).getString("status"));

        // Plants a consumed record whose key suffix names a purchase token Google Play never
        // issued, with the value orderId|good_id, then has chenkOrder re-check the stored records;
        // the record has to stay and the order remain created.
        SharedPreferences records = device.app.getSharedPreferences("google_pay", 0);
        records.edit().putString("consumed_made-up", orderId + "|" + server.orders.get(orderId).getString("good_id")).commit();
        GooglePayCommonUtils.chenkOrder(game);
        device.waitUntil("the server's answer", () -> logged("sdklog", "결제를 확인할 수 없습니다"));
        assertEquals("created", server.orders.get(orderId).getString("status"));
        assertTrue("kept until the server confirms it", records.contains("consumed_made-up"));
    }

    @Test
    public void payBeforeLoginOnlyTellsTheUser() {
        device.tapButton(game, "OnUserInfoGet");
        device.tapButton(game, "Mai");
        // The toast text is compared with the app's string resource broccoli__string_60, looked up
        // by name, rather than with a literal.
        assertEquals(device.app.getString(device.app.getResources().getIdentifier("broccoli__string_60", "string", device.app.getPackageName())),
                ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(device.id("f_broccoli_layout_295_279"))).getText());
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void theGoodIdComesFromTheOrderIdsFields() throws Exception {
        loggedInWithRole();
        // Each case holds fields 7 and 8 of the underscore-split order id and the expected good id
        // prefix; for example a_b_c_d_e_f_1_2 with amount 50 must yield com.bsz.vip.50, and pairs
        // such as 1_7 or 2_1 fall back to the package name.
        String[][] cases = {{"0", "x", "com.bsz"}, {"1", "1", "com.bsz.gift"}, {"1", "2", "com.bsz.vip"}, {"1", "3", "com.bsz.card"},
                {"1", "5", "com.bsz.gift2"}, {"1", "9", "com.bsz"}, {"1", "7", game.getPackageName()}, {"2", "1", game.getPackageName()}};
        List<String> expected = new ArrayList<>();
        for (String[] c : cases) {
            // Mai is called directly on the agent, without the buttons, and each call creates one
            // server order.
            game.agent.Mai(new MaiRequest(1, "a_b_c_d_e_f_" + c[0] + "_" + c[1], 50, "pack"));
            expected.add(c[2] + ".50");
        }
        device.waitUntil("orders", () -> server.orders.size() == cases.length);
        List<String> goods = new ArrayList<>();
        // Orders are keyed SO5001 upward, one per call, but requests can finish in any order, so
        // both lists are sorted before they are compared.
        for (int i = 1; i <= cases.length; i++) {
            goods.add(server.orders.get("SO" + (5000 + i)).getString("good_id"));
        }
        java.util.Collections.sort(goods);
        java.util.Collections.sort(expected);
        assertEquals(expected, goods);
    }

    @Test
    public void exitConfirmEndsTheGameAndCancelKeepsIt() {
        // The first back press opens the exit prompt; tapping the button under this id must close
        // it while the activity and the notification adapter keep running.
        game.onBackPressed();
        device.idle();
        Dialog prompt = device.topDialog();
        device.tap(prompt, "f_broccoli_layout_298_284");
        assertFalse(prompt.isShowing());
        assertFalse(game.isFinishing());
        assertFalse(locaNotificationAdapter.finished);

        game.onBackPressed();
        device.idle();
        // The second prompt's other button must end the process with exit status 0, as captured by
        // device.exitStatus, and mark the notification adapter finished.
        assertEquals(0, device.exitStatus(() -> device.tap(device.topDialog(), "f_broccoli_layout_271_196")));
        assertTrue(locaNotificationAdapter.finished);
    }
}
