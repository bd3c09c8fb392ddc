// The app's start (mvn -Pstart test): the device's part under Robolectric. Robolectric creates the
// Application from the manifest; this starts the launcher activity, scripts the user's taps on
// the launch path, and shows each screen it reaches (target/screens/*.png, and its text here).
package stubhost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Device device = new Device();
        SdkServer server = SdkServer.get();
        System.out.println("Application " + device.app.getClass().getName() + " created; SDK server stand-in at " + server.baseUrl);
        device.waitUntil("the payload keys", () -> !device.app.getSharedPreferences("new_ecs", Context.MODE_PRIVATE).getString("api_key", "").isEmpty());
        System.out.println("Payload keys fetched and stored (new_ecs/api_key)");

        Activity splash = device.launch();
        Screens.show("launch", splash);
        Dialog agreement = device.topDialog();
        device.tap(agreement, "f_broccoli_layout_22_6");
        device.tap(agreement, "f_broccoli_layout_22_9");
        Screens.show("agreement-ticked", splash);
        device.tap(agreement, "f_broccoli_layout_22_12");
        System.out.println("Agreed; permissions asked: " + String.join(", ",
                org.robolectric.Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        device.answerPermissions(splash, true);

        Activity game = device.startNext(splash);
        Screens.show("game", game);
    }
}
