/*
 * Drives the game's purchase through PaymentTour.buy to the GM coin dialog and taps its buttons by
 * id. It checks the outcome in the PaymentRoutes balances, the server's orders, the messages
 * Accessor got and the sdklog. The player's coins and stored sum decide what the pay button does.
 * Enough coins pay the order; too few open the welfare page below a sum of 20000 and PayerMax from
 * 20000 up.
 */
package app.payment;

import android.app.Dialog;
import android.content.Intent;

import com.pellalix.channelagent.Accessor;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.PaymentRoutes;
import stubhost.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubhost.Device.logged;
import static stubhost.PaymentTour.buy;

/** The game buys a good that the server sells for GM coins: PaymentDialog in the pay flow. */
@RunWith(RobolectricTestRunner.class)
public class PaymentDialogTest extends SignedInGame {
    @Before
    public void coinGood() {
        // JUnit runs the superclass's signIn first; this then prices the good at 30 coins for
        // every buy.
        PaymentRoutes.coinGoods.put("com.bsz.vip.30", 30f);
    }

    String order() {
        // The game handle holds the latest order, which after buy is the one just placed.
        return SuperHelper.geApi().getGameHandle().order_id;
    }

    @Test
    public void coinsThatCoverPayTheOrderAndTheGameHearsIt() throws Exception {
        PaymentRoutes.coins.put(userId, 500f);
        Dialog dialog = buy(device, game);
        // Remaining is 500 - 30 = 470, printed as a float.
        assertEquals("현제 GM 코인:500 | 상품 소모 GM 코인:30 | 남은 GM 코인:470.0 | 할인쿠폰 | 복지 | 결제", Screens.topDialogText());
        device.tap(dialog, "f_broccoli_layout_301_307");
        // Paying is asynchronous, and the sdklog success line marks that the game heard the
        // result.
        device.waitUntil("the pay answer", () -> logged("sdklog", "支付上报成功"));
        assertFalse(dialog.isShowing());
        assertEquals(470f, PaymentRoutes.coins.get(userId), 0);
        assertEquals("paid", server.orders.get(order()).getString("status"));
    }

    @Test
    public void coinsShortOpenTheWelfarePageBelowTheSumLineAndPayerMaxAbove() throws Exception {
        PaymentRoutes.coins.put(userId, 10f);
        PaymentRoutes.sums.put(userId, 19999f);
        Dialog welfare = buy(device, game);
        // With 10 coins against a price of 30, the remaining count shows 0, not -20.
        assertTrue(Screens.topDialogText().contains("남은 GM 코인:0"));
        device.tap(welfare, "f_broccoli_layout_301_307");
        assertFalse(welfare.isShowing());
        // Index 0 holds what the game got at sign-in, so index 1 is the first message caused by
        // this dialog.
        assertEquals("PopIndexListen 9 " + SuperHelper.geApi().getNewApi() + "/super/welfare", Accessor.received.get(1));

        PaymentRoutes.sums.put(userId, 20000f);
        Dialog payerMax = buy(device, game);
        device.tap(payerMax, "f_broccoli_layout_301_307");
        device.waitUntil("the PayerMax answer", () -> !payerMax.isShowing());
        JSONObject sent = new JSONObject(sent("/korea-api/payerMax/pay"));
        assertEquals(order(), sent.getString("orderId"));
        assertEquals(userId, sent.getString("userId"));
        assertEquals("30", sent.getString("totalAmount"));
        assertEquals("0", sent.getString("voucher"));
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl + "payerMax/checkout?orderId=" + order(), browser.getDataString());
        assertEquals("checkout", server.orders.get(order()).getString("status"));
        // There are still two messages: the PayerMax route sends nothing to the game and only
        // opens the browser.
        assertEquals(2, Accessor.received.size());
    }

    @Test
    public void aPaymentTheServerRefusesReachesTheGameAsDefeat() {
        PaymentRoutes.coins.put(userId, 500f);
        Dialog dialog = buy(device, game);
        // The balance drops after the dialog has shown its numbers, so the server refuses the
        // payment and only the failure line is logged.
        PaymentRoutes.coins.put(userId, 0f);
        device.tap(dialog, "f_broccoli_layout_301_307");
        device.waitUntil("the pay answer", () -> logged("sdklog", "支付上报失败"));
        assertFalse(dialog.isShowing());
        assertFalse(logged("sdklog", "支付上报成功"));
    }

    @Test
    public void welfareButtonVoucherLinkAndClose() throws Exception {
        device.tap(buy(device, game), "f_broccoli_layout_301_306");
        assertEquals("PopIndexListen 9 " + SuperHelper.geApi().getNewApi() + "/super/welfare", Accessor.received.get(1));

        Dialog voucher = buy(device, game);
        device.tap(voucher, "f_broccoli_layout_301_303");
        assertFalse(voucher.isShowing());
        String page = shadowOf(game).getNextStartedActivity().getDataString();
        assertTrue(page.startsWith(SuperHelper.geApi().getNewApi2() + "?token="));
        // The token after the first '=' decrypts with the server's key to "userid_" plus the user
        // id.
        assertEquals("userid_" + userId, server.decrypt(page.substring(page.indexOf("=") + 1)));

        Dialog closed = buy(device, game);
        device.tap(closed, "f_broccoli_layout_301_301");
        assertFalse(closed.isShowing());
        // None of the three buttons led to a pay report line in the sdklog.
        assertFalse(logged("sdklog", "支付上报"));
    }
}
