// Part of the SDK server stand-in: the start, login and role endpoints.
package stubhost;

import java.util.UUID;

import org.json.JSONObject;

final class CoreRoutes {
    static void install(SdkServer server) {
        String gameId = server.gameId;

        server.route("/index/getSecretKey", call -> {
            if (!gameId.equals(call.param("gameId"))) {
                return SdkServer.reply(1009, "게임이 없습니다", null);
            }
            return SdkServer.reply(200, "ok", new JSONObject().put("api_key", server.apiKey).put("api_ci", server.apiCi));
        });

        server.route("/html/Agreement.html", call -> "<html><body><h1>이용약관</h1></body></html>");
        server.route("/html/Privacy.html", call -> "<html><body><h1>개인정보 처리방침</h1></body></html>");

        server.route("/login/index", call -> {
            String name = call.param("user_name");
            String password = server.passwords.get(name == null ? "" : name);
            if (!gameId.equals(call.param("game_id")) || password == null || !password.equals(call.param("user_passport"))) {
                return SdkServer.reply(400, "아이디 또는 비밀번호가 틀렸습니다", null);
            }
            String userId = server.userIds.get(name);
            String token = UUID.randomUUID().toString().replace("-", "");
            server.tokens.put(userId, token);
            return SdkServer.reply(200, "ok", new JSONObject().put("super_user_id", userId).put("token", token)
                    .put("birthday", "2000-01-01").put("auth", 1));
        });

        server.route("/role/index", call -> {
            String userId = server.session(call.param("super_user_id"), call.param("token"));
            if (userId == null) {
                return SdkServer.reply(401, "로그인이 필요합니다", null);
            }
            JSONObject role = new JSONObject(call.params);
            server.roles.put(userId, role);
            return SdkServer.reply(200, "ok", new JSONObject().put("role_id", call.param("role_id")));
        });
    }
}
