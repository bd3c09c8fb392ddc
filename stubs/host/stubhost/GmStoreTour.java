// Part of the app's start: the GM module, from the game signed in with its role reported. The game's
// three store buttons open the stores; the store page's script is played by calling its bridge as
// the page would (Robolectric runs no JavaScript). Then the online report's popups, in their order.
package stubhost;

import android.app.Dialog;
import android.util.Base64;
import android.webkit.WebView;

import com.quaberio.quaberio_real.SuperKoreaNewWebJs;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the GM module through the app. It stocks three store shelves, gives the user 300 GM coins,
 * and for each store taps the game's button and prints the page fetched from the server. On
 * GMStore it calls the page's bridge as the page's script would (user info, recharge, a server
 * order, then pay_action) and pays in the coin dialog. Each store closes with back_action. Last it
 * seeds a Kakao gift and a package offer, and each online period run on the main looper brings the
 * next popup.
 */
public final class GmStoreTour implements AppStart.Tour {
    @Override
    public void run(AppStart.Session session) throws Exception {
        Device device = session.device;
        String userId = SuperHelper.geApi().getGameHandle().super_user_id;
        GmStoreRoutes.shelves.put("GMStore", Map.of("gm.rune.1", "룬 상자"));
        GmStoreRoutes.shelves.put("ResourcesStore", Map.of("gm.ore.10", "광석 10개"));
        GmStoreRoutes.shelves.put("SuperDiscount", Map.of("gm.pack.7", "할인 패키지"));
        PaymentRoutes.coinGoods.putAll(Map.of("gm.rune.1", 120f, "gm.ore.10", 40f, "gm.pack.7", 70f));
        PaymentRoutes.coins.put(userId, 300f);

        for (String type : new String[]{"GMStore", "ResourcesStore", "SuperDiscount"}) {
            device.tapButton(session.game, type);
            Dialog store = device.topDialog();
            Screens.show("gm-store-" + type, session.game);
            ShadowWebView page = shadowOf((WebView) device.find(store, "f_broccoli_layout_300_298"));
            SuperKoreaNewWebJs bridge = (SuperKoreaNewWebJs) page.getJavascriptInterface("superapi");
            System.out.println("Store page " + page.getLastLoadedUrl() + ": " + get(page.getLastLoadedUrl())
                    .replaceAll("<script>.*</script>", "").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
            if (type.equals("GMStore")) {
                bridge.callAndroidFunction("{\"action\":\"get_user_info\"}");
                device.idle();
                System.out.println("The page gets " + fromApp(page));
                bridge.callAndroidFunction("{\"action\":\"openGMRecharge\"}");
                device.idle();
                System.out.println("Recharge: MainAgent heard " + Device.last("MainAgent", "FacebookActive GMStore-"));

                // The page's buy button: the store's order of the good, then pay_action.
                String query = page.getLastLoadedUrl().substring(page.getLastLoadedUrl().indexOf('?') + 1);
                JSONObject order = new JSONObject(get(session.server.baseUrl + "korea-api/propMall/order?goodId=gm.rune.1&" + query)).getJSONObject("data");
                bridge.callAndroidFunction(new JSONObject().put("action", "pay_action").put("data", new JSONObject().put("goodId", "gm.rune.1")
                        .put("menuId", type).put("remark", order.getString("order_id")).put("money", order.getString("money")).put("payState", "1").toString()).toString());
                device.waitUntil("the GM coins", () -> Screens.topDialogText().contains("현제 GM 코인:300"));
                Dialog pay = device.topDialog();
                Screens.show("gm-pay", session.game);
                device.tap(pay, "layout_res_broccoli_id_26");
                device.waitUntil("the coin payment", () -> !pay.isShowing());
                System.out.println("Paid with GM coins: order " + session.server.orders.get(order.getString("order_id")) + ", "
                        + PaymentRoutes.coins.get(userId) + " coins left; the page reloaded " + page.getReloadInvocations() + "x");
            }
            bridge.callAndroidFunction("{\"action\":\"back_action\"}");
            device.idle();
            System.out.println("Back: the store is " + (store.isShowing() ? "open" : "closed"));
        }

        // The console grants a Kakao login gift and offers a limited-time package; the online report tells.
        JSONArray gifts = new JSONArray().put(new JSONObject().put("name", "골드").put("amount", 500).put("icon", session.server.baseUrl + "gm/gold.png"))
                .put(new JSONObject().put("name", "다이아").put("amount", 20).put("icon", session.server.baseUrl + "gm/dia.png"));
        GmStoreRoutes.kakaoGifts.put(userId, gifts);
        GmStoreRoutes.menuGifts.put("m7", gifts);
        GmStoreRoutes.menuOffers.put(userId, "m7");
        Dialog luck = nextReport(device, "the luck package");
        Screens.show("gm-luck", session.game);
        device.tap(luck, "layout_res_broccoli_id_18");
        device.waitUntil("the luck prop", () -> !luck.isShowing());
        System.out.println("Luck package: " + ShadowToast.getTextOfLatestToast());

        Dialog limited = nextReport(device, "the limited-time package");
        Screens.show("gm-limited-package", session.game);
        device.tap(limited, "layout_res_broccoli_id_21");
        device.waitUntil("the Kakao gift", () -> !Screens.shownDialogs().isEmpty());
        Screens.show("gm-kakao-gift", session.game);
        device.tap(device.topDialog(), "layout_res_broccoli_id_13");
        System.out.println("Popups left: " + Screens.shownDialogs().size());
    }

    /** The next online report (the config's period passes), and the popup it brings. */
    public static Dialog nextReport(Device device, String what) {
        ShadowLooper.idleMainLooper(GmStoreRoutes.onlineSeconds, TimeUnit.SECONDS);
        device.waitUntil(what, () -> !Screens.shownDialogs().isEmpty());
        return device.topDialog();
    }

    /** What the app sent the page last (CallbackFromAndroid's argument, decoded). */
    public static String fromApp(ShadowWebView page) {
        String js = page.getLastEvaluatedJavascript();
        // Decodes, as UTF-8 Base64, the text between the first (' and the last ') of the last
        // script run.
        return new String(Base64.decode(js.substring(js.indexOf("('") + 2, js.lastIndexOf("')")), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** A request of the page's own script to the server. */
    public static String get(String url) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
