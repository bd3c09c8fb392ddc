// Part of the app's start: the Application, the launch screen, the game.
package stubhost;

import android.app.Activity;
import android.app.Dialog;

import org.robolectric.Shadows;

final class LaunchTour implements AppStart.Tour {
    @Override
    public void run(AppStart.Session session) {
        Device device = session.device;
        System.out.println("Application " + device.app.getClass().getName() + " created; SDK server stand-in at " + session.server.baseUrl);
        device.waitForKeys();
        System.out.println("Payload keys fetched and stored (new_ecs/api_key)");

        Activity splash = device.launch();
        Screens.show("launch", splash);
        Dialog agreement = device.topDialog();
        device.tap(agreement, "f_broccoli_layout_22_6");
        device.tap(agreement, "f_broccoli_layout_22_9");
        Screens.show("agreement-ticked", splash);
        device.tap(agreement, "f_broccoli_layout_22_12");
        System.out.println("Agreed; permissions asked: " + String.join(", ",
                Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        device.answerPermissions(splash, true);

        session.game = device.startNext(splash);
        Screens.show("game", session.game);
    }
}
