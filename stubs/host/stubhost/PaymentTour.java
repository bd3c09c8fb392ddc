// Part of the app's start: the payment dialogs and the SDK's web dialogs, from the game signed in
// with its role reported (as SdkCallsTour leaves it).
package stubhost;

import android.app.Activity;
import android.app.Dialog;

import app.payment.OnlinePlayerDialog;
import app.payment.PayInfoDialog;
import app.payment.VoucherPaymentDialog;
import app.payment.PopupDialog;
import app.payment.ServiceListDialog;
import app.payment.SuperUserWebDialog;

import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.bean.ServiceBean;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import org.json.JSONObject;

import sdk.bridge.PopupJsBridge;

import static org.robolectric.Shadows.shadowOf;

public final class PaymentTour implements AppStart.Tour {
    @Override
    public void run(AppStart.Session session) throws Exception {
        Device device = session.device;
        Activity game = session.game;
        String userId = SuperHelper.geApi().getGameHandle().super_user_id;

        // The game buys a good that the server sells for GM coins: the coin dialog, three times.
        PaymentRoutes.coinGoods.put("com.bsz.vip.30", 30f);
        PaymentRoutes.coins.put(userId, 500f);
        Dialog coins = buy(device, game);
        Screens.show("payment-coins", game);
        device.tap(coins, "f_broccoli_layout_301_307");
        device.waitUntil("the coin payment", () -> Device.logged("sdklog", "支付上报成功"));
        System.out.println("Paid with coins (" + PaymentRoutes.coins.get(userId) + " left); MainAgent heard: "
                + Device.last("sdklog", "支付上报成功"));

        PaymentRoutes.coins.put(userId, 10f);
        device.tap(buy(device, game), "f_broccoli_layout_301_307");
        Screens.show("payment-coins-short-welfare", game);

        PaymentRoutes.sums.put(userId, 25000f);
        device.tap(buy(device, game), "f_broccoli_layout_301_307");
        device.waitUntil("the PayerMax order", () -> Screens.shownDialogs().isEmpty());
        System.out.println("Coins short, large recharge sum: PayerMax opens " + shadowOf(game).getNextStartedActivity().getData());

        // Vouchers, the whole price off: a good that vouchers may pay for.
        PaymentRoutes.coinGoods.clear();
        PaymentRoutes.voucherGoods.add("com.bsz.vip.30");
        PaymentRoutes.vouchers.put(userId, 100f);
        PaymentRoutes.specialVouchers.put(userId, 10f);
        device.tapButton(game, "Mai");
        device.waitUntil("the voucher dialog", () -> !Screens.shownDialogs().isEmpty() && device.topDialog() instanceof VoucherPaymentDialog);
        VoucherPaymentDialog sheet = (VoucherPaymentDialog) device.topDialog();
        device.waitUntil("the voucher balances", () -> sheet.remainText.getText().length() > 0);
        Screens.show("payment-vouchers", game);
        device.tap(sheet, "f_broccoli_layout_277_211");
        System.out.println("Half refused: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        device.tap(sheet, "f_broccoli_layout_277_207");
        Screens.show("payment-vouchers-all", game);
        device.tap(sheet, "f_broccoli_layout_277_223");
        device.waitUntil("the voucher payment", () -> !sheet.isShowing());
        System.out.println("Voucher payment: order " + session.server.orders.get(SuperHelper.geApi().getGameHandle().order_id));

        // The SDK's web page over the game, opened as the float menu's push opens it.
        SuperUserWebDialog web = new SuperUserWebDialog(game, "{\"index\":\"3\"}", SuperHelper.geApi().getNewApi() + "/super/center");
        web.dialog.show();
        Screens.show("web-dialog", game);
        PopupJsBridge page = (PopupJsBridge) shadowOf(web.webView).getJavascriptInterface("superapi");
        page.callAndroidFunction("{\"action\":\"webDidLoad\",\"data\":\"7\"}");
        device.idle();
        System.out.println("The page gets " + shadowOf(web.webView).getLastEvaluatedJavascript());
        page.callAndroidFunction("{\"action\":\"go_to_index_action\",\"index\":\"4\",\"url\":\"" + SuperHelper.geApi().getNewApi() + "/super/event\",\"params\":\"id=2\"}");
        device.idle();
        Screens.show("web-go-to-index", game);

        // The notices and lists that have no opener in the code yet, opened as a caller would.
        PayInfoDialog info = new PayInfoDialog(game, null);
        info.showContent(3, new JSONObject().put("content", "결제 안내를 확인하세요. ").put("uf_broccoli_layout_299_286", "자세히")
                .put("url", SuperHelper.geApi().getNewApi() + "/super/welfare").toString(), "결제 안내");
        Screens.show("pay-info", game);
        device.tap(info.dialog, "f_broccoli_layout_302_308");

        PopupDialog popup = new PopupDialog(game, null);
        popup.contentText.setText("결제가 완료되었습니다");
        popup.dialog.show();
        Screens.show("popup", game);
        device.tap(popup.dialog, "f_broccoli_layout_302_308");

        ServiceListDialog services = new ServiceListDialog(game);
        services.showServices(session.server.baseUrl + "page/banner.png", JsonFactory.getInstance().jsonToList(
                "[{\"serviceName\":\"Server 3\",\"openTime\":\"2026-12-01 10:00\",\"openStatus\":1},"
                        + "{\"serviceName\":\"Server 4\",\"openTime\":\"2026-12-20 10:00\",\"openStatus\":0}]", ServiceBean.class));
        Screens.show("service-list", game);
        device.tap(services.dialog, "f_broccoli_layout_290_267");

        // The float menu's online players (its onlineDialog): load, then show.
        OnlinePlayerDialog online = new OnlinePlayerDialog();
        online.dialog.show();
        device.waitUntil("the players online", () -> online.list.size() > 0);
        Screens.show("online-players", game);
        device.tap(online.dialog, "f_broccoli_layout_261_165");
    }

    /** The game's Mai: the coin dialog over the game, once it has the balance. */
    public static Dialog buy(Device device, Activity game) {
        device.tapButton(game, "Mai");
        device.waitUntil("the coin dialog", () -> !Screens.shownDialogs().isEmpty() && Screens.topDialogText().contains("현제 GM 코인"));
        return device.topDialog();
    }
}
