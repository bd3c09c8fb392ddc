/*
 * Drives the GM store module inside a signed-in game under Robolectric, acting as the store's web
 * page would. Each test opens a store dialog through the game's button, reaches its WebView and
 * the bridge registered as "superapi", and sends the bridge JSON actions. The stub routes in
 * GmStoreRoutes and PaymentRoutes are static maps. They are seeded in shelf before each test and
 * read back afterwards to check orders, coin balances, gifts and luck props. The buy helper makes
 * an order through the stub server first and only then sends pay_action, so the payment tests rely
 * on that order existing.
 */
package com.quaberio.quaberio_real;

import android.app.Dialog;
import android.webkit.WebView;

import app.payment.SignedInGame;

import com.quaberio.quaberio_real.dialog.LuckDialog;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubhost.Device;
import stubhost.GmStoreRoutes;
import stubhost.GmStoreTour;
import stubhost.PaymentRoutes;
import stubhost.Screens;
import stubhost.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The GM module in the game signed in with its role: the stores, GM coin payments, the popups. */
@RunWith(RobolectricTestRunner.class)
public class GmStoreTest extends SignedInGame {
    /**
     * Set by open and buy, and holding the store opened last, so tests can inspect it after a
     * helper returns.
     */
    Dialog store;
    ShadowWebView page;
    SuperKoreaNewWebJs bridge;
    String orderId;

    @Before
    public void shelf() {
        // The good id must be the same in both maps: the shelf lists it under the GMStore type,
        // and coinGoods gives its price of 120 coins, which the payment dialog subtracts from the
        // balance.
        GmStoreRoutes.shelves.put("GMStore", Map.of("gm.rune.1", "룬 상자"));
        PaymentRoutes.coinGoods.put("gm.rune.1", 120f);
    }

    /** The game's store button: the store over the game, its page and the page's bridge. */
    void open(String type) {
        device.tapButton(game, type);
        store = device.topDialog();
        // The WebView is wrapped in its Robolectric shadow so the test can read the last loaded
        // URL, count reloads and fetch the bridge registered under "superapi".
        page = shadowOf((WebView) device.find(store, "f_broccoli_layout_300_298"));
        bridge = (SuperKoreaNewWebJs) page.getJavascriptInterface("superapi");
    }

    @Test
    public void eachStoreButtonOpensItsPageForTheUserInTheRoleAndBackClosesIt() {
        // Every type is reopened and closed in turn, and the store must be shut before the loop
        // moves to the next type.
        for (String type : new String[]{"GMStore", "ResourcesStore", "SuperDiscount"}) {
            open(type);
            // The expected URL is the API base plus the type, the signed-in user id and the fixed
            // game id 741 and role 100200.
            assertEquals(SuperHelper.geApi().getNewApi() + "/super/gmStore?type=" + type + "&userId=" + userId + "&gameId=741&roleIdPublish=100200",
                    page.getLastLoadedUrl());
            // idle runs the queued main-looper work, so the dismissal has happened before
            // isShowing is checked.
            bridge.callAndroidFunction("{\"action\":\"back_action\"}");
            device.idle();
            assertFalse(store.isShowing());
        }
    }

    @Test
    public void thePageGetsTheUserAndItsRechargeReachesTheGame() throws Exception {
        open("GMStore");
        bridge.callAndroidFunction("{\"action\":\"get_user_info\"}");
        device.idle();
        // GmStoreTour.fromApp reads what the app sent back into the page, and user_info must carry
        // the stub server's token for this user.
        JSONObject info = new JSONObject(GmStoreTour.fromApp(page)).getJSONObject("user_info");
        assertEquals(userId, info.getString("super_user_id"));
        assertEquals(server.tokens.get(userId), info.getString("super_user_token"));
        assertEquals("100200", info.getString("super_role_id"));
        bridge.callAndroidFunction("{\"action\":\"webDidLoad\",\"data\":\"2\"}");
        device.idle();
        // The webDidLoad reply hides its payload: the "data" field is decrypted with the stub
        // server and the userId is read from the JSON inside.
        assertEquals(userId, new JSONObject(server.decrypt(new JSONObject(GmStoreTour.fromApp(page)).getString("data"))).getString("userId"));
        bridge.callAndroidFunction("{\"action\":\"openGMRecharge\"}");
        device.idle();
        // openGMRecharge sends nothing back to the page, so its only visible effect here is
        // MainAgent's log line.
        assertTrue(Device.logged("MainAgent", "FacebookActive GMStore-"));
    }

    /** The page's buy button: the store's order of the good, then pay_action; the coin dialog once it has the coins. */
    Dialog buy() throws Exception {
        open("GMStore");
        // The order reuses the store page's own query string, the part after "?", so it is made
        // for the same type, user, game and role the page was opened with.
        String url = server.baseUrl + "korea-api/propMall/order?goodId=gm.rune.1&" + page.getLastLoadedUrl().split("\\?")[1];
        JSONObject order = new JSONObject(GmStoreTour.get(url)).getJSONObject("data");
        orderId = order.getString("order_id");
        // pay_action's data is a JSON string nested inside the outer JSON, carrying the order id
        // as remark and the money the server put on the order.
        bridge.callAndroidFunction(new JSONObject().put("action", "pay_action").put("data", new JSONObject().put("goodId", "gm.rune.1")
                .put("remark", orderId).put("money", order.getString("money")).toString()).toString());
        // The coin dialog appears asynchronously, so the test waits for its coin line instead of
        // reading the top dialog at once.
        device.waitUntil("the GM coins", () -> Screens.topDialogText().contains("현제 GM 코인"));
        return device.topDialog();
    }

    @Test
    public void aStoreGoodIsPaidWithGmCoinsAndThePageReloads() throws Exception {
        PaymentRoutes.coins.put(userId, 300f);
        Dialog pay = buy();
        // Worked numbers: a balance of 300 minus the price of 120 leaves 180, which the dialog
        // shows before paying and the coin map holds after paying.
        assertEquals("현제 GM 코인:300 | 상품 소모 GM 코인:120 | 남은 GM 코인:180 | 취소 | 결제", Screens.topDialogText());
        device.tap(pay, "layout_res_broccoli_id_26");
        device.waitUntil("the payment", () -> !pay.isShowing());
        assertEquals("paid", server.orders.get(orderId).getString("status"));
        assertEquals(180f, PaymentRoutes.coins.get(userId), 0);
        // A paid order reloads the store page exactly once and leaves the store itself open.
        assertEquals(1, page.getReloadInvocations());
        assertTrue(store.isShowing());
    }

    @Test
    public void coinsShortPayNothingAndARefusedPaymentIsToldToTheUser() throws Exception {
        PaymentRoutes.coins.put(userId, 50f);
        Dialog shortOfCoins = buy();
        // With 50 coins against a price of 120, the remainder is shown as 0 rather than -70, and
        // the pay button sends no request to the pay route.
        assertTrue(Screens.topDialogText().contains("남은 GM 코인:0"));
        device.tap(shortOfCoins, "layout_res_broccoli_id_26");
        assertTrue(server.callsTo("/korea-api/propMall/pay").isEmpty());
        device.tap(shortOfCoins, "layout_res_broccoli_id_25");

        PaymentRoutes.coins.put(userId, 300f);
        Dialog refused = buy();
        // The balance drops to zero after the dialog has already shown 300, so the server refuses
        // the payment, a toast is shown and the order stays "created".
        PaymentRoutes.coins.put(userId, 0f);
        device.tap(refused, "layout_res_broccoli_id_26");
        device.waitUntil("the refusal", () -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("created", server.orders.get(orderId).getString("status"));
    }

    @Test
    public void theOnlineReportQueuesLuckThenTheLimitedPackageThenTheKakaoGift() throws Exception {
        // A single gift list serves both the menu offer and the login gift, so both later dialogs
        // show the same 500 amount and name.
        JSONArray gifts = new JSONArray().put(new JSONObject().put("name", "골드").put("amount", 500).put("icon", server.baseUrl + "gm/gold.png"));
        GmStoreRoutes.kakaoGifts.put(userId, gifts);
        GmStoreRoutes.menuGifts.put("m7", gifts);
        GmStoreRoutes.menuOffers.put(userId, "m7");
        // nextReport waits for the next dialog queued by the online report, and the order this
        // test expects is luck, then the limited package, then the login gift.
        Dialog luck = GmStoreTour.nextReport(device, "the luck package");
        assertEquals("받기", Screens.topDialogText());
        device.tap(luck, "layout_res_broccoli_id_18");
        device.waitUntil("the luck prop", () -> !luck.isShowing());
        assertEquals("행운 선물이 지급되었습니다", ShadowToast.getTextOfLatestToast());

        Dialog limited = GmStoreTour.nextReport(device, "the limited-time package");
        assertEquals("한정 패키지 | 500 | 골드", Screens.topDialogText());
        device.tap(limited, "layout_res_broccoli_id_21");
        // The login gift dialog appears asynchronously after the limited package is taken.
        device.waitUntil("the Kakao gift", () -> !Screens.shownDialogs().isEmpty());
        assertEquals("카카오 로그인 선물 | 카카오 로그인 선물이 우편함으로 지급되었습니다 | 500 | 골드 | 확인", Screens.topDialogText());
        device.tap(device.topDialog(), "layout_res_broccoli_id_13");
        assertTrue(Screens.shownDialogs().isEmpty());
        // Confirming the last dialog empties the stub's gift map, so the gift is handed out once.
        assertTrue(GmStoreRoutes.kakaoGifts.isEmpty());
    }

    @Test
    public void aWrongLuckCodeTakesNothingAndTheRightOneTakesThePropBehindTheLoadingDialog() throws Exception {
        // The dialog is built directly with two empty strings and "2", and that "2" is what later
        // shows up in luckTaken as userId:2.
        new LuckDialog(game, "", "", "2").show();
        Dialog luck = device.topDialog();
        device.type(luck, "layout_res_broccoli_id_17", "promo12");
        device.tap(luck, "layout_res_broccoli_id_18");
        // A code one character short is refused on the device: the toast quotes the expected code
        // and no getProp request reaches the server.
        assertEquals("정확한 내용을 입력해주십시오:promo123", ShadowToast.getTextOfLatestToast());
        assertTrue(server.callsTo("/korea-api/luckySdk/getProp").isEmpty());

        // The getProp route is swapped for one that blocks on a latch for up to 10 seconds before
        // giving the route's normal answer. The one-element array lets the lambda refer to the
        // route it is being assigned to.
        CountDownLatch answer = new CountDownLatch(1);
        SdkServer.Route[] getProp = new SdkServer.Route[1];
        getProp[0] = server.route("/korea-api/luckySdk/getProp", call -> {
            answer.await(10, TimeUnit.SECONDS);
            return getProp[0].answer(call);
        });
        // Spaces around the code are accepted, so the input is trimmed before it is compared.
        device.type(luck, "layout_res_broccoli_id_17", " promo123 ");
        device.tap(luck, "layout_res_broccoli_id_18");
        // While the answer is held back, two dialogs are shown: the luck dialog and a loading
        // dialog above it.
        assertEquals(2, Screens.shownDialogs().size());
        answer.countDown();
        device.waitUntil("the prop", () -> Screens.shownDialogs().isEmpty());
        assertTrue(GmStoreRoutes.luckTaken.contains(userId + ":2"));
    }
}
