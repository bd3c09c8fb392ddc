// Part of the SDK server stand-in: the GM module's config, its online report, the luck package,
// the Kakao login gift, the limited-time packages, and the store pages with their orders (paid with
// GM coins through PaymentRoutes' prop mall).
package stubhost;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GmStoreRoutes {
    /** The config: the luck package on offer (1 to 3; 0 for none) and the online report's period in seconds. */
    public static volatile int luckGet;
    public static volatile int onlineSeconds;
    /** Each store's goods (type: good_id to name); their prices in GM coins are PaymentRoutes.coinGoods'. */
    public static final Map<String, Map<String, String>> shelves = new ConcurrentHashMap<>();
    /** The limited-time packages' gifts (menu_id: gifts), and the package offered next to each user. */
    public static final Map<String, JSONArray> menuGifts = new ConcurrentHashMap<>();
    public static final Map<String, String> menuOffers = new ConcurrentHashMap<>();
    /** The Kakao login gifts granted to each user and not yet told. */
    public static final Map<String, JSONArray> kakaoGifts = new ConcurrentHashMap<>();
    /** The luck packages each user took ("user:luckType"). */
    public static final Set<String> luckTaken = ConcurrentHashMap.newKeySet();

    /** Serves the GM module of server, whose state starts as a new game's. */
    static void install(SdkServer server) {
        String gameId = server.gameId;
        luckGet = 1;
        onlineSeconds = 60;
        for (Map<String, ?> state : java.util.List.of(shelves, menuGifts, menuOffers, kakaoGifts)) {
            state.clear();
        }
        luckTaken.clear();
        AtomicInteger next = new AtomicInteger(7000);

        server.route("/korea-api/luckySdk/init", call -> {
            if (!gameId.equals(call.param("gameId"))) {
                return SdkServer.reply(1009, "게임이 없습니다", null);
            }
            return SdkServer.reply(200, "ok", new JSONObject().put("luck_get", luckGet)
                    .put("time", new JSONObject().put("online_time_report", onlineSeconds).put("luck_win_status", 1)));
        });

        server.route("/korea-api/luckySdk/online", call -> {
            String user = player(server, gameId, call);
            if (user == null) {
                return SdkServer.reply(400, "캐릭터가 없습니다", null);
            }
            JSONObject online = new JSONObject();
            String menu = menuOffers.remove(user);
            if (menu != null) {
                online.put("menu_id", menu).put("is_status", 1);
            }
            if (kakaoGifts.containsKey(user)) {
                online.put("kakao_time", String.valueOf(System.currentTimeMillis() / 1000));
            }
            return SdkServer.reply(200, "ok", online);
        });

        server.route("/korea-api/luckySdk/getProp", call -> {
            String user = player(server, gameId, call);
            if (user == null) {
                return SdkServer.reply(400, "캐릭터가 없습니다", null);
            }
            if (!luckTaken.add(user + ":" + call.param("luckType"))) {
                return SdkServer.reply(400, "이미 받은 선물입니다", null);
            }
            return SdkServer.reply(200, "행운 선물이 지급되었습니다", null);
        });

        server.route("/korea-api/luckySdk/kakaoGift", call -> {
            String user = player(server, gameId, call);
            JSONArray items = user == null ? null : kakaoGifts.remove(user);
            if (items == null) {
                return SdkServer.reply(404, "선물이 없습니다", null);
            }
            return SdkServer.reply(200, "ok", new JSONObject().put("content", "카카오 로그인 선물이 우편함으로 지급되었습니다")
                    .put("gifts", new JSONObject().put("items", items)));
        });

        server.route("/korea-api/luckySdk/menuGift", call -> {
            JSONArray gifts = player(server, gameId, call) == null ? null : menuGifts.get(String.valueOf(call.param("menuId")));
            return gifts == null ? SdkServer.reply(404, "패키지가 없습니다", null) : SdkServer.reply(200, "ok", gifts);
        });

        // A store page's purchase: an order of the good's price in GM coins, for the prop mall to pay.
        server.route("/korea-api/propMall/order", call -> {
            String user = player(server, gameId, call);
            Float price = PaymentRoutes.coinGoods.get(String.valueOf(call.param("goodId")));
            if (user == null || price == null) {
                return SdkServer.reply(404, "상품이 없습니다", null);
            }
            String orderId = "GM" + next.incrementAndGet();
            server.orders.put(orderId, new JSONObject().put("super_user_id", user).put("good_id", call.param("goodId"))
                    .put("role_id", call.param("roleIdPublish")).put("gm_code", price).put("status", "created"));
            return SdkServer.reply(200, "ok", new JSONObject().put("order_id", orderId).put("money", String.valueOf(Math.round(price))));
        });

        server.route("/super/gmStore", call -> {
            Map<String, String> shelf = shelves.get(String.valueOf(call.param("type")));
            String user = player(server, gameId, call);
            if (shelf == null || user == null) {
                return "<html><body><h1>상점이 없습니다</h1></body></html>";
            }
            StringBuilder goods = new StringBuilder();
            for (Map.Entry<String, String> good : new LinkedHashMap<>(shelf).entrySet()) {
                goods.append("<li>").append(good.getValue()).append(" ").append(Math.round(PaymentRoutes.coinGoods.getOrDefault(good.getKey(), 0f)))
                        .append(" GM <button onclick=\"buy('").append(good.getKey()).append("')\">구매</button></li>");
            }
            return "<html><body><h1>" + call.param("type") + "</h1><p>GM 코인: " + Math.round(PaymentRoutes.coins.getOrDefault(user, 0f))
                    + "</p><ul>" + goods + "</ul><button onclick=\"superapi.callAndroidFunction('{&quot;action&quot;:&quot;openGMRecharge&quot;}')\">충전</button>"
                    + "<button onclick=\"superapi.callAndroidFunction('{&quot;action&quot;:&quot;back_action&quot;}')\">닫기</button>"
                    + "<script>function buy(goodId) { fetch('/korea-api/propMall/order?goodId=' + goodId + '&' + location.search.substring(1))"
                    + ".then(r => r.json()).then(o => superapi.callAndroidFunction(JSON.stringify({action: 'pay_action', data: JSON.stringify("
                    + "{goodId: goodId, menuId: '" + call.param("type") + "', remark: o.data.order_id, money: o.data.money, payState: '1'})}))); }"
                    + " superapi.callAndroidFunction(JSON.stringify({action: 'webDidLoad', data: '1'}));</script></body></html>";
        });
    }

    /** The user of a module request (userId, gameId, roleIdPublish) when that user has that role, else null. */
    private static String player(SdkServer server, String gameId, SdkServer.Call call) {
        String user = call.param("userId");
        JSONObject role = user == null ? null : server.roles.get(user);
        return gameId.equals(call.param("gameId")) && role != null && role.optString("role_id").equals(call.param("roleIdPublish")) ? user : null;
    }
}
