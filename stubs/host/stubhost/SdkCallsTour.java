// Part of the app's start: the game's calls through MainAgent — login, role report, pay, logout,
// and the back key's exit prompt (cancelled: confirming would end the run).
package stubhost;

import android.app.Activity;
import android.app.Dialog;

import com.android.billingclient.api.BillingClient;
import com.pellalix.channelagent.Accessor;

import org.json.JSONObject;

final class SdkCallsTour implements AppStart.Tour {
    static final String ACCOUNT = "demo";
    static final String PASSWORD = "demo1234";

    @Override
    public void run(AppStart.Session session) throws Exception {
        Device device = session.device;
        Activity game = session.game;
        session.server.addAccount(ACCOUNT, PASSWORD);

        device.tapButton(game, "Login");
        Dialog login = device.topDialog();
        device.type(login, "f_broccoli_layout_282_239", ACCOUNT);
        device.type(login, "f_broccoli_layout_282_240", PASSWORD);
        Screens.show("login", game);
        device.tap(login, "f_broccoli_layout_282_241");
        device.waitUntil("the login callback", () -> !Accessor.received.isEmpty());
        Screens.show("logged-in", game);

        device.tapButton(game, "OnUserInfoGet");
        device.tapButton(game, "CreateRole");
        device.waitUntil("the role on the server", () -> !session.server.roles.isEmpty());
        System.out.println("Role reported: " + session.server.roles.values());
        device.tapButton(game, "LevelUp");

        // Google Play lists the good; the purchase itself is not paid (the billing stand-in answers unpaid).
        BillingClient.catalog.put("com.bsz.vip.30", "₩30,000");
        device.tapButton(game, "Mai");
        device.waitUntil("the pay answer", () -> Device.logged("sdklog", "支付上报"));
        for (JSONObject order : session.server.orders.values()) {
            System.out.println("Order on the server: " + order.getString("good_id") + " " + order.getString("status"));
        }
        System.out.println("MainAgent heard: " + Device.last("sdklog", "支付上报"));

        device.tapButton(game, "Logout");
        device.idle();
        System.out.println("Logged out; session now " + com.sysavia.broccoli_real.presenter.SuperHelper.geApi().getGameHandle().getRemark());

        game.onBackPressed();
        Screens.show("exit-prompt", game);
        device.tap(device.topDialog(), "f_broccoli_layout_298_284");
        Screens.show("exit-cancelled", game);

        // Back in: later tours start from a logged-in game with its role.
        device.login(game, ACCOUNT, PASSWORD);
        device.waitUntil("the second login", () -> Accessor.received.size() >= 2);
        device.tapButton(game, "SelectServer");
        device.waitUntil("the role", () -> session.server.roles.values().stream()
                .anyMatch(role -> "enterserver".equals(role.optString("role_type"))));
    }
}
