package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;

import org.junit.Before;
import org.robolectric.shadows.ShadowLog;

import stubhost.Device;
import stubhost.SdkServer;

/** The stand-in game signed in through MainAgent with its role reported, where the dialogs open. */
public abstract class SignedInGame {
    protected final Device device = new Device();
    protected final SdkServer server = SdkServer.get();
    protected MainActivity game;
    protected String userId;

    @Before
    public void signIn() {
        device.waitUntil("the payload keys", () -> server.apiKey.equals(
                device.app.getSharedPreferences("new_ecs", Context.MODE_PRIVATE).getString("api_key", "")));
        game = (MainActivity) device.start(new Intent("com.super.sdk.MAIN"));
        server.addAccount("payer", "secret1");
        device.tapButton(game, "Login");
        Dialog login = device.topDialog();
        device.type(login, "f_broccoli_layout_282_239", "payer");
        device.type(login, "f_broccoli_layout_282_240", "secret1");
        device.tap(login, "f_broccoli_layout_282_241");
        device.waitUntil("the login", () -> !Accessor.received.isEmpty());
        userId = server.userIds.get("payer");
        device.tapButton(game, "OnUserInfoGet");
        device.tapButton(game, "CreateRole");
        device.waitUntil("the role", () -> server.roles.containsKey(userId));
    }

    /** What MainAgent logged to the game (its pay listener's words). */
    static boolean logged(String text) {
        return ShadowLog.getLogsForTag("sdklog").stream().anyMatch(item -> item.msg.contains(text));
    }

    /** The last body the server got at path, decrypted. */
    String sent(String path) throws Exception {
        java.util.List<SdkServer.Call> calls = server.callsTo(path);
        return server.decrypt(calls.get(calls.size() - 1).body);
    }
}
