// Stand-in for the SDK's push server (a game's server, not rebuilt): a WebSocket server on this
// machine at the address of the manifest's Super_Push_Host setting, over plain sockets (the opening
// handshake and the frames of RFC 6455). It keeps each client that connects by the user_id it
// connected with, and pushes to it what the start and the tests tell it to.
package stubhost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PushServer {
    private static PushServer instance;

    /** The query each user's client connected with (uid, user_id, game_id, service_id, command_id). */
    public final Map<String, Map<String, String>> sessions = new ConcurrentHashMap<>();
    private final Map<String, Socket> clients = new ConcurrentHashMap<>();
    private final ServerSocket socket;
    private final Thread accept;

    private PushServer(URI address) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(address.getHost(), address.getPort()));
        accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread reader = new Thread(() -> serve(client), "push client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "push server");
        accept.setDaemon(true);
        accept.start();
    }

    /** A new push server with the SDK server, so that each test starts with no clients. */
    static synchronized void install(SdkServer server) {
        if (instance != null) {
            instance.stop();
        }
        try {
            instance = new PushServer(URI.create(SdkServer.setting("Super_Push_Host")));
        } catch (IOException e) {
            throw new IllegalStateException("the push server stand-in could not start", e);
        }
    }

    public static synchronized PushServer get() {
        SdkServer.get();
        return instance;
    }

    public boolean connected(String userId) {
        return clients.containsKey(userId);
    }

    /** Sends json to userId's client as one text frame. */
    public void push(String userId, String json) throws IOException {
        Socket client = clients.get(userId);
        if (client == null) {
            throw new IllegalStateException("no push client for user " + userId);
        }
        send(client, 0x1, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Closes the port, and waits until it is free again (the accepting thread has let go). */
    private void stop() {
        try {
            socket.close();
            for (Socket client : clients.values()) {
                client.close();
            }
            accept.join(5000);
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private void serve(Socket client) {
        String userId = null;
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String request = readHead(in);
            Matcher key = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)").matcher(request);
            if (!request.startsWith("GET ") || !key.find()) {
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            Map<String, String> query = query(request.substring(4, request.indexOf(' ', 4)));
            userId = query.get("user_id");
            sessions.put(userId, query);
            clients.put(userId, s);
            // The client's frames (masked): a close is answered and ends the session, a ping is answered.
            while (true) {
                int head = in.read();
                int second = in.read();
                if (head < 0 || second < 0) {
                    return;
                }
                long length = second & 0x7F;
                if (length >= 126) {
                    length = new java.math.BigInteger(1, in.readNBytes(length == 126 ? 2 : 8)).longValue();
                }
                byte[] mask = in.readNBytes(4);
                byte[] payload = in.readNBytes((int) length);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = head & 0x0F;
                if (opcode == 0x8) {
                    send(s, 0x8, payload);
                    return;
                } else if (opcode == 0x9) {
                    send(s, 0xA, payload);
                }
            }
        } catch (Exception gone) {
            // The client went away.
        } finally {
            if (userId != null) {
                clients.remove(userId, client);
            }
        }
    }

    private static void send(Socket client, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xFF);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift) & 0xFF);
            }
        }
        frame.write(payload);
        synchronized (client) {
            OutputStream out = client.getOutputStream();
            out.write(frame.toByteArray());
            out.flush();
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) {
                break;
            }
            head.write(b);
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private static Map<String, String> query(String target) {
        Map<String, String> params = new LinkedHashMap<>();
        int q = target.indexOf('?');
        SdkServer.parseForm(q < 0 ? null : target.substring(q + 1), params);
        return params;
    }
}
