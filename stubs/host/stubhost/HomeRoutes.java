// Part of the SDK server stand-in: the user centre's pages (rebate, service and message, events,
// customer service), the game's gifts with the card numbers each user has claimed, and the gift
// bags sent to a role.
package stubhost;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers the user-centre routes on an SdkServer. It first clears the shared static lists, so
 * each install starts with two gifts (five newbie cards, one vip card) and three bags. /game/gift
 * lists each gift with the caller's card and claim counts, and each bag with whether it was sent
 * today. /gift/getcardno hands out cards in list order under the gift's lock, one per user, giving
 * 409 on a repeat and 410 when none is left. /bubble/bubbleConvertProp records each bag once per
 * user, name and day.
 */
public final class HomeRoutes {
    /** A gift of card numbers: each user may claim one card while any is left. */
    public static final class Gift {
        public final String id, title, content;
        public final List<String> cards = new ArrayList<>();
        /** The card each user claimed, by super_user_id. */
        public final Map<String, String> claimed = new ConcurrentHashMap<>();

        Gift(String id, String title, String content, int cards) {
            this.id = id;
            this.title = title;
            this.content = content;
            for (int i = 1; i <= cards; i++) {
                // Card numbers are the upper-cased id, a dash and 7001 upward, so newbie gives
                // NEWBIE-7001 to NEWBIE-7005.
                this.cards.add(id.toUpperCase() + "-" + (7000 + i));
            }
        }
    }

    /** The state of the server started last (each starts with its own). */
    public static final List<Gift> gifts = new ArrayList<>();
    /** The gift bags, as the SDK reads them; type 1 is sent to the role once a day. */
    public static final List<JSONObject> bags = new ArrayList<>();
    /** "super_user_id/bag name/day" of each bag sent. */
    public static final Set<String> bagsSent = ConcurrentHashMap.newKeySet();

    static void install(SdkServer server) {
        String gameId = server.gameId;
        gifts.clear();
        bags.clear();
        bagsSent.clear();
        gifts.add(new Gift("newbie", "신규 유저 선물", "골드 1000, 체력 물약 5", 5));
        gifts.add(new Gift("vip", "VIP 선물", "다이아 50", 1));
        try {
            bags.add(bag(1, "일일 보급 상자", "하루에 한 번 캐릭터에게 보내집니다", "", item(100, "골드"), item(2, "경험치 물약")));
            bags.add(bag(2, "공식 카페", "이벤트 소식을 확인하세요", server.baseUrl + "page/bbs", item(1, "카페 쿠폰")));
            bags.add(bag(3, "다크 오리진 2", "설치하고 보상을 받으세요", "다크 오리진 2,com.velrovik.thedarkorigin2", item(1, "설치 보상")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        page(server, "/page/rebate", "리베이트");
        page(server, "/page/bbs", "이벤트");
        page(server, "/page/kefu", "고객센터");
        page(server, "/bubble/service", "서비스");
        page(server, "/bubble/message", "메시지");

        server.route("/game/gift", call -> {
            if (!gameId.equals(call.param("game_id"))) {
                return SdkServer.reply(1009, "게임이 없습니다", null);
            }
            String userId = server.session(call.param("super_user_id"), call.param("token"));
            JSONArray list = new JSONArray();
            for (Gift gift : gifts) {
                String card = userId == null ? null : gift.claimed.get(userId);
                list.put(new JSONObject().put("gift_id", gift.id).put("f_broccoli_layout_301_299", gift.title)
                        .put("gift_content", gift.content).put("is_get", card == null ? 0 : 1).put("card_no", card == null ? "" : card)
                        .put("card_no_total", String.valueOf(gift.cards.size()))
                        .put("card_no_use", String.valueOf(gift.claimed.size())));
            }
            JSONArray bagList = new JSONArray();
            for (JSONObject bag : bags) {
                boolean sent = userId != null && bagsSent.contains(userId + "/" + bag.getString("giftBagName") + "/" + LocalDate.now());
                bagList.put(new JSONObject(bag.toString()).put("isTodayGetCount", sent ? 1 : 0));
            }
            return SdkServer.reply(200, "ok", new JSONObject().put("gift", list).put("giftBag", bagList));
        });

        server.route("/gift/getcardno", call -> {
            String userId = server.session(call.param("super_user_id"), call.param("token"));
            if (userId == null) {
                return SdkServer.reply(401, "로그인이 필요합니다", null);
            }
            Gift gift = null;
            for (Gift g : gifts) {
                if (g.id.equals(call.param("gift_id"))) {
                    gift = g;
                }
            }
            if (gift == null || !gameId.equals(call.param("game_id"))) {
                return SdkServer.reply(404, "선물이 없습니다", null);
            }
            synchronized (gift) {
                if (gift.claimed.containsKey(userId)) {
                    return SdkServer.reply(409, "이미 받은 선물입니다", null);
                }
                if (gift.claimed.size() >= gift.cards.size()) {
                    return SdkServer.reply(410, "남은 카드가 없습니다", null);
                }
                String card = gift.cards.get(gift.claimed.size());
                gift.claimed.put(userId, card);
                return SdkServer.reply(200, "ok", new JSONObject().put("card_no", card));
            }
        });

        server.route("/bubble/bubbleConvertProp", call -> {
            String userId = call.param("memberId");
            JSONObject role = userId == null ? null : server.roles.get(userId);
            if (role == null || !role.optString("role_id").equals(call.param("roleId"))) {
                return SdkServer.reply(403, "캐릭터 정보가 없습니다", null);
            }
            if (!bagsSent.add(userId + "/" + call.param("giftBagName") + "/" + LocalDate.now())) {
                return SdkServer.reply(409, "오늘 이미 받았습니다", null);
            }
            return SdkServer.reply(200, call.param("giftBagName") + "을(를) " + call.param("roleName") + "에게 보냈습니다", null);
        });
    }

    private static void page(SdkServer server, String path, String title) {
        server.route(path, call -> "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><script>function CallbackFromAndroid(data) {}</script></body></html>");
    }

    private static JSONObject bag(int type, String name, String desc, String exStr, JSONObject... items) throws Exception {
        return new JSONObject().put("configType", type).put("giftBagName", name).put("giftDesc", desc).put("exStr", exStr)
                .put("gamePropSetList", new JSONArray(items));
    }

    private static JSONObject item(int nums, String name) throws Exception {
        return new JSONObject().put("nums", nums).put("items", new JSONObject().put("name", name).put("icon", "").toString());
    }
}
