// Stand-in for the SDK's server (a game's server, not rebuilt): a plain HTTP server on this
// machine, at the address the manifest's Super_Api_Host setting gives. Each endpoint the SDK calls
// answers with the smallest reply that the SDK reads, from state it keeps: the payload keys, the
// accounts and their sessions, the roles and the orders.
package stubhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;

public final class SdkServer {
    /** One endpoint: what it answers to a request. */
    public interface Route {
        String answer(Call call) throws Exception;
    }

    /** A request as the server saw it. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params;
        public final String body;
        /** The body as sent (a multipart upload's bytes). */
        public final byte[] bytes;

        Call(String path, Map<String, String> params, byte[] bytes) {
            this.path = path;
            this.params = params;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.bytes = bytes;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    private static SdkServer instance;

    public final String baseUrl;
    /** The game this server serves (the Super_Game_ID setting). */
    public final String gameId = setting("Super_Game_ID");
    /** The 3DES key and IV that the SDK fetches and encrypts its payloads with. */
    public final String apiKey = random(24);
    public final String apiCi = random(8);
    /** The sign key that the SDK's orders are signed with (Constant.SIGN). */
    public String signKey = "SIGN_KEY_PLACEHOLDER";
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** super_user_id by account name, and token by super_user_id. */
    public final Map<String, String> userIds = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> roles = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;

    private SdkServer(URI address) throws IOException {
        baseUrl = address.toString();
        http = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        http.createContext("/", this::handle);
        http.start();
        CoreRoutes.install(this);
        PayRoutes.install(this);
        PaymentRoutes.install(this);
        HomeRoutes.install(this);
        GmStoreRoutes.install(this);
        ScreenshotRoutes.install(this);
        PushServer.install(this);
    }

    /** The server for this run, started on first use. */
    public static synchronized SdkServer get() {
        if (instance == null) {
            try {
                instance = new SdkServer(URI.create(setting("Super_Api_Host")));
            } catch (IOException e) {
                throw new IllegalStateException("the SDK server stand-in could not start", e);
            }
        }
        return instance;
    }

    /** A new server in place of the one before: each test starts with the server's state empty. */
    public static synchronized SdkServer fresh() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
        return get();
    }

    /** A meta-data value of the app's manifest. */
    public static String setting(String name) {
        try {
            String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("android:name=\"" + name + "\"\\s+android:value=\"([^\"]*)\"").matcher(manifest);
            if (!m.find()) {
                throw new IllegalStateException("no setting " + name);
            }
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves path with route; returns the route it served before. */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    /** The calls made to path so far. */
    public List<Call> callsTo(String path) {
        List<Call> found = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.path.equals(path)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    public static String reply(int code, String msg, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            if (data != null) {
                json.put("data", data);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** An account that can log in; returns its super_user_id. */
    public String addAccount(String name, String password) {
        passwords.put(name, password);
        return userIds.computeIfAbsent(name, n -> String.valueOf(100000 + userIds.size() + 1));
    }

    /** The session's user when token belongs to super_user_id, else null. */
    public String session(String superUserId, String token) {
        return superUserId != null && token != null && token.equals(tokens.get(superUserId)) ? superUserId : null;
    }

    public String decrypt(String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(java.util.Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    public String encrypt(String text) throws Exception {
        return java.util.Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(apiKey.getBytes())),
                new IvParameterSpec(apiCi.getBytes()));
        return cipher;
    }

    public static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String random(int length) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        SecureRandom random = new SecureRandom();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(letters.charAt(random.nextInt(letters.length())));
        }
        return out.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] sent = read(exchange.getRequestBody());
        String body = new String(sent, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        Call call = new Call(exchange.getRequestURI().getPath(), params, sent);
        calls.add(call);
        Route route = routes.get(call.path);
        int status = 200;
        String answer;
        try {
            answer = route == null ? reply(404, "no such endpoint " + call.path, null) : route.answer(call);
        } catch (Exception e) {
            status = 500;
            answer = reply(500, String.valueOf(e), null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
