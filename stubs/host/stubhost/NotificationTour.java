// Part of the app's start: the game schedules local notifications through its native plugin, the
// alarms fire and show them, and a tap on one opens the app.
package stubhost;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.shadows.ShadowAlarmManager;

import static org.robolectric.Shadows.shadowOf;

final class NotificationTour implements AppStart.Tour {
    @Override
    public void run(AppStart.Session session) throws Exception {
        Device device = session.device;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) device.app.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);

        device.tapButton(session.game, "Notifications");
        device.runStartedServices();
        Screens.show("notifications-scheduled", session.game);
        for (int i = 0; i < 2; i++) {
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            System.out.println("Alarm armed in " + minutesFromNow(alarm.triggerAtTime) + " min: "
                    + shadowOf(alarm.operation).getSavedIntent().getStringExtra("title"));
            alarms.fireAlarm(alarm);
            device.runStartedServices();
            for (Notification shown : shadowOf(notifications).getAllNotifications()) {
                System.out.println("  shown: " + shown.extras.getString(Notification.EXTRA_TITLE) + " / "
                        + shown.extras.getString(Notification.EXTRA_TEXT));
            }
        }
        System.out.println("Next alarm in " + minutesFromNow(alarms.peekNextScheduledAlarm().triggerAtTime) + " min");

        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        Activity opened = device.start(shadowOf(device.app).getNextStartedActivity());
        Screens.show("notification-opened", opened);
        System.out.println("The launch screen goes on to " + device.nextStarted(opened).getAction());
    }

    private static long minutesFromNow(long time) {
        return Math.round((time - System.currentTimeMillis()) / 60000.0);
    }
}
