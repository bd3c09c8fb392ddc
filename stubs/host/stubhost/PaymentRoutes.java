// Part of the SDK server stand-in: the prop mall (GM coins), the vouchers, PayerMax and the pages
// that the payment and web dialogs open, and the players online.
package stubhost;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentRoutes {
    /** The goods sold for GM coins (good_id: coins); their orders carry that price (gm_code). */
    public static final Map<String, Float> coinGoods = new ConcurrentHashMap<>();
    /** The goods that vouchers may pay for: their orders say so (voucher). */
    public static final java.util.Set<String> voucherGoods = ConcurrentHashMap.newKeySet();
    /** By super_user_id: GM coins, recharge sum, vouchers (used whole) and special vouchers (half). */
    public static final Map<String, Float> coins = new ConcurrentHashMap<>();
    public static final Map<String, Float> sums = new ConcurrentHashMap<>();
    public static final Map<String, Float> vouchers = new ConcurrentHashMap<>();
    public static final Map<String, Float> specialVouchers = new ConcurrentHashMap<>();

    /** Serves the payments of server, whose state starts empty. */
    static void install(SdkServer server) {
        String gameId = server.gameId;
        for (Map<String, Float> state : java.util.List.of(coinGoods, coins, sums, vouchers, specialVouchers)) {
            state.clear();
        }
        voucherGoods.clear();

        server.route("/korea-api/propMall/getInfo", call -> {
            if (!gameId.equals(call.param("gameId"))) {
                return SdkServer.reply(1009, "게임이 없습니다", null);
            }
            String user = call.param("userId");
            return SdkServer.reply(200, "ok", new JSONObject()
                    .put("coin", amount(coins.getOrDefault(user, 0f))).put("sum", amount(sums.getOrDefault(user, 0f))));
        });

        server.route("/korea-api/propMall/pay", call -> {
            JSONObject order = server.orders.get(String.valueOf(call.param("orderId")));
            if (order == null || !order.has("gm_code") || "paid".equals(order.optString("status"))) {
                return SdkServer.reply(404, "주문이 없습니다", null);
            }
            String user = order.getString("super_user_id");
            float price = (float) order.getDouble("gm_code");
            if (!take(coins, user, price)) {
                return SdkServer.reply(402, "GM 코인이 부족합니다", null);
            }
            order.put("status", "paid").put("paid_with", "coin");
            return SdkServer.reply(200, "ok", null);
        });

        server.route("/korea-api/userVoucherInfo/getVoucher", call -> {
            String user = new JSONObject(server.decrypt(call.body)).getString("userId");
            return SdkServer.reply(200, "ok", new JSONObject()
                    .put("voucher", Math.round(vouchers.getOrDefault(user, 0f)))
                    .put("specialVoucher", Math.round(specialVouchers.getOrDefault(user, 0f))));
        });

        server.route("/korea-api/payerMax/pay", call -> {
            JSONObject pay = new JSONObject(server.decrypt(call.body));
            JSONObject order = server.orders.get(pay.getString("orderId"));
            String user = pay.getString("userId");
            if (order == null || !user.equals(order.optString("super_user_id")) || !gameId.equals(pay.getString("gameId"))
                    || "paid".equals(order.optString("status"))) {
                return new JSONObject().put("code", "APPLY_FAIL").put("msg", "주문이 없습니다").toString();
            }
            float voucher = Float.parseFloat(pay.getString("voucher"));
            if (voucher > 0 && !take("1".equals(pay.getString("voucherType")) ? specialVouchers : vouchers, user, voucher)) {
                return new JSONObject().put("code", "APPLY_FAIL").put("msg", "할인쿠폰이 부족합니다").toString();
            }
            order.put("voucher", voucher);
            if (Float.parseFloat(pay.getString("totalAmount")) <= 0) {
                order.put("status", "paid").put("paid_with", "voucher");
                return new JSONObject().put("code", "APPLY_SUCCESS").put("data", "").toString();
            }
            order.put("status", "checkout").put("total_amount", pay.getString("totalAmount"));
            return new JSONObject().put("code", "APPLY_SUCCESS").put("data", new JSONObject()
                    .put("redirectUrl", server.baseUrl + "payerMax/checkout?orderId=" + pay.getString("orderId"))).toString();
        });

        server.route("/payerMax/checkout", call -> {
            JSONObject order = server.orders.get(String.valueOf(call.param("orderId")));
            return "<html><body><h1>PayerMax</h1><p>" + (order == null ? "주문이 없습니다" : "₩" + order.optString("total_amount")) + "</p></body></html>";
        });

        server.route("/super/welfare", call -> "<html><body><h1>복지</h1></body></html>");

        // The SDK's own page (SuperUserWebDialog): it asks the app who is there through window.superapi.
        server.route("/super/center", call -> "<html><body><h1>Super</h1><script>function CallbackFromAndroid(b64) {"
                + " document.body.append(atob(b64)); }"
                + " superapi.callAndroidFunction(JSON.stringify({action: 'webDidLoad', data: '1'}));</script></body></html>");

        server.route("/super/voucher", call -> {
            String user = server.decrypt(call.param("token").replace(' ', '+')).replace("userid_", "");
            return "<html><body><h1>할인쿠폰</h1><p>" + amount(vouchers.getOrDefault(user, 0f)) + "</p></body></html>";
        });

        server.route("/dev-api/gameApi/getPlayerOnline", call -> {
            JSONArray players = new JSONArray();
            for (Map.Entry<String, JSONObject> entry : server.roles.entrySet()) {
                JSONObject role = entry.getValue();
                if (server.tokens.containsKey(entry.getKey()) && role.optString("service_id").equals(call.param("ServiceId"))
                        && gameId.equals(call.param("gameId"))) {
                    players.put(new JSONObject().put("roleId", role.optString("role_id")).put("roleName", role.optString("role_name"))
                            .put("playerRechargeMoney", amount(sums.getOrDefault(entry.getKey(), 0f))));
                }
            }
            return SdkServer.reply(200, "ok", players);
        });
    }

    /** Takes amount from the user's balance; false when the balance is short. */
    private static synchronized boolean take(Map<String, Float> balances, String user, float amount) {
        float balance = balances.getOrDefault(user, 0f);
        if (balance < amount) {
            return false;
        }
        balances.put(user, balance - amount);
        return true;
    }

    static String amount(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
