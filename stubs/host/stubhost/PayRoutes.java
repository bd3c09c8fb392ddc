// Part of the SDK server stand-in: the orders of the pay flow. The order of a good sold for GM coins
// carries its price (gm_code); that of a good vouchers may pay for says so (PaymentRoutes' goods).
package stubhost;

import java.util.concurrent.atomic.AtomicInteger;

import com.android.billingclient.api.BillingClient;

import org.json.JSONObject;

final class PayRoutes {
    static void install(SdkServer server) {
        String gameId = server.gameId;
        AtomicInteger next = new AtomicInteger(5000);

        // A new order, signed with the SDK's key.
        server.route("/order/index", call -> {
            String user = call.param("super_user_id");
            String sign = SdkServer.md5(user + call.param("platform_id") + call.param("game_order_sn") + call.param("game_id")
                    + call.param("random") + server.signKey);
            if (!sign.equals(call.param("sign"))) {
                return SdkServer.reply(403, "서명이 올바르지 않습니다", null);
            }
            if (!gameId.equals(call.param("game_id")) || !server.userIds.containsValue(user)) {
                return SdkServer.reply(400, "주문을 만들 수 없습니다", null);
            }
            String orderId = "SO" + next.incrementAndGet();
            JSONObject order = new JSONObject(call.params).put("status", "created");
            server.orders.put(orderId, order);
            JSONObject data = new JSONObject().put("order_id", orderId);
            Float price = PaymentRoutes.coinGoods.get(String.valueOf(call.param("good_id")));
            if (price != null) {
                data.put("gm_code", PaymentRoutes.amount(price));
                order.put("gm_code", price);
            } else if (PaymentRoutes.voucherGoods.contains(String.valueOf(call.param("good_id")))) {
                data.put("voucher", true);
            }
            return SdkServer.reply(200, "ok", data);
        });

        // Google Play's purchase of an order's good: the order is paid (once, by one token that Google Play issued for it).
        server.route("/pay/status", call -> {
            JSONObject order = server.orders.get(String.valueOf(call.param("order_id")));
            String token = call.param("purchase_token");
            if (order == null || !order.getString("super_user_id").equals(call.param("super_user_id"))
                    || !order.getString("good_id").equals(call.param("product_id"))
                    || !order.getString("good_id").equals(BillingClient.issued.get(String.valueOf(token)))
                    || (order.has("purchase_token") && !order.getString("purchase_token").equals(token))) {
                return SdkServer.reply(400, "결제를 확인할 수 없습니다", null);
            }
            order.put("status", "paid").put("purchase_token", token);
            return SdkServer.reply(200, "ok", new JSONObject().put("order_id", call.param("order_id"))
                    .put("game_order_sn", order.getString("game_order_sn")));
        });
    }
}
