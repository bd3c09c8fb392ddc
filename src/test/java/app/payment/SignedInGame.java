package app.payment;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;

import org.junit.Before;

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
        game = device.startGame();
        server.addAccount("payer", "secret1");
        device.login(game, "payer", "secret1");
        device.waitUntil("the login", () -> !Accessor.received.isEmpty());
        userId = server.userIds.get("payer");
        device.tapButton(game, "OnUserInfoGet");
        device.tapButton(game, "CreateRole");
        device.waitUntil("the role", () -> server.roles.containsKey(userId));
    }

    /** The last body the server got at path, decrypted. */
    String sent(String path) throws Exception {
        java.util.List<SdkServer.Call> calls = server.callsTo(path);
        return server.decrypt(calls.get(calls.size() - 1).body);
    }
}
