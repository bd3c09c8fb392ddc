// The app's start (mvn -Pstart test): the device's part under Robolectric. Robolectric creates the
// Application from the manifest; the tours below start the launcher activity and go on from there,
// scripting the user's taps, and show each screen they reach (target/screens/*.png, and its text
// printed here).
package stubhost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** One part of the app, visited as a user would, from where the tours before it left off. */
    public interface Tour {
        void run(Session session) throws Exception;
    }

    /** What the tours share: the device, the server, and the game's activity once it runs. */
    public static final class Session {
        public final Device device = new Device();
        public final SdkServer server = SdkServer.get();
        public android.app.Activity game;
    }

    static final Tour[] TOURS = {
            new LaunchTour(),
            new SdkCallsTour(),
            new NotificationTour(),
            new PaymentTour(),
            new FloatTour(),
            new ScreenshotTour(),
            new HomeTour(),
            new GmStoreTour(),
    };

    @Test
    public void start() throws Exception {
        Session session = new Session();
        for (Tour tour : TOURS) {
            System.out.println("== " + tour.getClass().getSimpleName());
            tour.run(session);
        }
    }
}
