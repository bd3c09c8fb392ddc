/*
 * Places an order through the game, then shows VoucherPaymentDialog for it with set voucher and
 * special voucher balances. Each test taps the switches and pay button, then reads what reached
 * payerMax/pay, what the sheet shows and what its H5ShowInterfaceStatus heard. On a price of 30,
 * all takes the whole price from vouchers and half takes 15 from special vouchers. Whatever is
 * left is sent to PayerMax.
 */
package app.payment;

import android.content.Intent;

import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.presenter.H5ShowInterfaceStatus;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubhost.PaymentRoutes;
import stubhost.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order of 30 with vouchers: the all and half switches, then PayerMax. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPaymentDialogTest extends SignedInGame {
    final List<String> told = new ArrayList<>();
    VoucherPaymentDialog sheet;
    String orderId;

    void open(float vouchers, float special) {
        PaymentRoutes.vouchers.put(userId, vouchers);
        PaymentRoutes.specialVouchers.put(userId, special);
        // The Mai button makes the game place an order; the order id appearing on the game handle
        // marks that the order exists.
        device.tapButton(game, "Mai");
        device.waitUntil("the order", () -> SuperHelper.geApi().getGameHandle().order_id != null);
        orderId = SuperHelper.geApi().getGameHandle().order_id;
        SupersdkPay pay = new SupersdkPay();
        pay.setGood_id("com.bsz.vip.30");
        pay.setGood_name("VIP pack");
        pay.setMoney(30);
        sheet = new VoucherPaymentDialog(game, pay, userId, orderId, SuperHelper.geApi().getGame_id());
        // h5Status is replaced before show, so told records success or fail.
        sheet.h5Status = new H5ShowInterfaceStatus() {
            @Override
            public void H5ShowSuccess() {
                told.add("success");
            }

            @Override
            public void H5ShowFail() {
                told.add("fail");
            }
        };
        sheet.show();
        // Balances load after show, and remainText fills once they arrive.
        device.waitUntil("the balances", () -> sheet.remainText.getText().length() > 0);
    }

    String shown() {
        return Screens.texts(sheet.getWindow().getDecorView());
    }

    void tap(String id) {
        device.tap(sheet, "f_broccoli_layout_277_" + id);
    }

    JSONObject confirm() throws Exception {
        // The server is shared, so the count taken first lets the wait pass only on a new request.
        int before = server.callsTo("/korea-api/payerMax/pay").size();
        tap("223");
        device.waitUntil("the PayerMax answer", () -> server.callsTo("/korea-api/payerMax/pay").size() > before);
        // Waiting for the close as well means the dialog has finished with the answer before the
        // test reads on.
        device.waitUntil("the dialog to close", () -> !sheet.isShowing());
        return new JSONObject(sent("/korea-api/payerMax/pay"));
    }

    @Test
    public void withNoSwitchTheWholePriceGoesToPayerMax() throws Exception {
        open(100, 10);
        // With no switch, both balances are untouched with -0, 30 is left to pay and 0 is
        // discounted.
        assertEquals("₩30.0 | [ ] all | 100.0 | -0 | [ ] half | 10.0 | -0 | [ ] google | [ ] other | ₩30.0 | ₩0.0 | 결제", shown());
        JSONObject sent = confirm();
        assertEquals(orderId, sent.getString("orderId"));
        // Amounts come as float strings here, "30.0", where PaymentDialog sends "30".
        assertEquals("30.0", sent.getString("totalAmount"));
        assertEquals("0", sent.getString("voucher"));
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(server.baseUrl + "payerMax/checkout?orderId=" + orderId, browser.getDataString());
        // With money left for PayerMax, the status hears nothing.
        assertTrue(told.isEmpty());
    }

    @Test
    public void allTakesTheWholePriceOnlyWhenTheVouchersCoverIt() throws Exception {
        // 29 vouchers cannot cover 30, so the toast shows and the switch stays off. The sheet is
        // dismissed before the next open.
        open(29, 0);
        tap("207");
        assertEquals("현재 할인쿠폰 부족하여 할인할 수 없습니다", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.couponSwitch.isChecked());
        sheet.dismiss();

        open(30, 0);
        tap("207");
        assertTrue(shown().contains("[x] all | 0.0 | -30.0"));
        assertTrue(shown().endsWith("₩0.0 | ₩30.0 | 결제"));
        JSONObject sent = confirm();
        assertEquals("0.0", sent.getString("totalAmount"));
        assertEquals("30.0", sent.getString("voucher"));
        assertEquals("0", sent.getString("voucherType"));
        // Vouchers cover the whole price, so 0.0 goes out with voucherType 0. The order is paid,
        // vouchers fall to 0 and success is told.
        assertEquals(List.of("success"), told);
        assertEquals(0f, PaymentRoutes.vouchers.get(userId), 0);
        assertEquals("paid", server.orders.get(orderId).getString("status"));
    }

    @Test
    public void halfTakesHalfThePriceOnlyWhenTheSpecialVouchersCoverIt() throws Exception {
        // Half of 30 is 15, so 14 special vouchers are refused.
        open(0, 14);
        tap("211");
        assertEquals("현재 할인쿠폰 부족하여 할인할 수 없습니다", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.discountSwitch.isChecked());
        sheet.dismiss();

        open(0, 15);
        tap("211");
        assertTrue(shown().contains("[x] half | 0.0 | -15.0"));
        assertTrue(shown().endsWith("₩15.0 | ₩15.0 | 결제"));
        JSONObject sent = confirm();
        // 15 is left to pay and 15 comes from special vouchers, with voucherType 1. The order
        // still has money due, so nothing is told.
        assertEquals("15.0", sent.getString("totalAmount"));
        assertEquals("15.0", sent.getString("voucher"));
        assertEquals("1", sent.getString("voucherType"));
        assertEquals(0f, PaymentRoutes.specialVouchers.get(userId), 0);
        assertTrue(told.isEmpty());
    }

    @Test
    public void theSwitchesTurnEachOtherOffAndThePayWaysArePaired() {
        open(100, 100);
        tap("211");
        tap("207");
        assertFalse(sheet.discountSwitch.isChecked());
        // Turning on all turns off half: 100 - 30 = 70 vouchers are left, and the special vouchers
        // are back at 100.
        assertTrue(shown().contains("[x] all | 70.0 | -30.0 | [ ] half | 100.0 | -0"));
        tap("211");
        assertFalse(sheet.couponSwitch.isChecked());
        // Half then turns all off: 100 - 15 = 85.
        assertTrue(shown().contains("[ ] all | 100.0 | -0 | [x] half | 85.0 | -15.0"));
        assertTrue(shown().endsWith("₩15.0 | ₩15.0 | 결제"));

        tap("215");
        tap("217");
        // Picking 217 after 215 leaves only the second pay way checked.
        assertTrue(shown().contains("[ ] google | [x] other"));
        // 203 closes the sheet without paying.
        tap("203");
        assertFalse(sheet.isShowing());
    }
}
