// Part of the SDK server stand-in: the screenshot storage (multipart uploads, each stored and
// answered with its URL) and the chat clock, which takes a role's screenshots and remark.
package stubhost;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ScreenshotRoutes {
    /** The pictures stored, by the URL they were given. */
    public static final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    /** The entries the chat clock took, as the SDK sent them (decrypted). */
    public static final List<JSONObject> entries = Collections.synchronizedList(new ArrayList<>());
    /** While the storage is down each upload is refused. */
    public static volatile boolean storageDown;
    private static final AtomicInteger count = new AtomicInteger();
    /** The longest remark the chat clock takes. */
    public static final int MAX_REMARKS = 100;

    /** Serves the screenshots of server, whose storage and chat clock start empty. */
    static void install(SdkServer server) {
        String gameId = server.gameId;
        stored.clear();
        entries.clear();
        storageDown = false;

        server.route("/dev-api/system/oss/uploadInfo", call -> {
            if (storageDown) {
                return SdkServer.reply(503, "저장소를 사용할 수 없습니다", null);
            }
            byte[] picture = part(call.bytes, "file");
            if (picture == null || !isImage(picture)) {
                return SdkServer.reply(400, "이미지 파일이 없습니다", null);
            }
            String url = server.baseUrl + "oss/" + count.incrementAndGet() + ".png";
            stored.put(url, picture);
            return SdkServer.reply(200, "ok", new JSONObject().put("url", url));
        });

        SdkServer.Route chatClock = call -> {
            JSONObject entry = new JSONObject(server.decrypt(call.body));
            if (!gameId.equals(entry.optString("gameId"))) {
                return SdkServer.reply(1009, "게임이 없습니다", null);
            }
            if (entry.optString("roleId").isEmpty() || entry.optString("serviceId").isEmpty()) {
                return SdkServer.reply(400, "캐릭터 정보가 없습니다", null);
            }
            String remarks = entry.optString("remarks");
            if (remarks.isEmpty() || remarks.length() > MAX_REMARKS) {
                return SdkServer.reply(400, "메모는 1~" + MAX_REMARKS + "자로 입력해 주세요", null);
            }
            String img = entry.optString("img");
            if (img.isEmpty() || !stored.keySet().containsAll(Arrays.asList(img.split(",")))) {
                return SdkServer.reply(400, "이미지를 찾을 수 없습니다", null);
            }
            entries.add(entry);
            return SdkServer.reply(200, "등록되었습니다", null);
        };
        server.route("/korea-api/chatClock/addInfo", chatClock);
        server.route("/api/v1/chatClock/addInfo", chatClock);
    }

    /** The content of the multipart part of that name, or null. */
    static byte[] part(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int end = text.indexOf("\r\n");
        if (!text.startsWith("--") || end < 0) {
            return null;
        }
        String boundary = "\r\n" + text.substring(0, end);
        for (int at = end; at >= 0 && at < text.length(); at = text.indexOf(boundary, at + 1)) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            if (headersEnd < 0) {
                return null;
            }
            if (text.substring(at, headersEnd).contains("name=\"" + name + "\"")) {
                int contentEnd = text.indexOf(boundary, headersEnd);
                return contentEnd < 0 ? null : Arrays.copyOfRange(body, headersEnd + 4, contentEnd);
            }
        }
        return null;
    }

    private static boolean isImage(byte[] data) {
        boolean png = data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        boolean jpeg = data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        return png || jpeg;
    }
}
