package screenshot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pellalix.MainActivity;

import org.json.JSONObject;
import org.junit.Before;

import stubhost.Capture;
import stubhost.Device;
import stubhost.ScreenshotRoutes;
import stubhost.SdkServer;

/** The stand-in game with its role, from where the float menu's screenshot buttons start. */
abstract class GameWithRole {
    final Device device = new Device();
    final SdkServer server = SdkServer.get();
    MainActivity game;

    @Before
    public void startGame() {
        game = device.startGame();
        device.tapButton(game, "OnUserInfoGet");
        device.tapButton(game, "CreateRole");
    }

    /** What the button starts: editMsg "战力打卡" for the check-in, "" for a plain screenshot. */
    Activity open(Intent intent) {
        game.startActivity(intent);
        return device.startNext(game);
    }

    /** Consent given and one frame captured; returns once its upload answered. */
    void shoot(Activity activity, String uploadToast) {
        new Capture(device).shoot(activity, game, uploadToast);
    }

    void submit(Dialog dialog) {
        device.tap(dialog, "f_broccoli_layout_252_58");
        device.pause(300);
    }

    static JSONObject lastEntry() {
        return ScreenshotRoutes.entries.get(ScreenshotRoutes.entries.size() - 1);
    }
}
