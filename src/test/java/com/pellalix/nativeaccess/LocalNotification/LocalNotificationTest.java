/*
 * Tests LocalNotificationServer as the game's Notifications button and
 * locaNotificationAdapter.schedule start it. The service saves its list of MyData entries so a new
 * instance reads it back, and arms one RTC alarm for the earliest entry. When that alarm's intent
 * comes back, the service shows the notification and arms the next entry. Alarms are fired by hand
 * through the AlarmManager shadow, and started services run through device.runStartedServices.
 * Times are compared with now to the minute.
 */
package com.pellalix.nativeaccess.LocalNotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pellalix.MainActivity;
import com.sysavia.broccoli_real.application.MySplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import stubhost.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's local notifications: its plugin starts LocalNotificationServer, whose alarms show them. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    /**
     * Durations in milliseconds.
     */
    static final long MIN = 60000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    final Device device = new Device();
    final ShadowAlarmManager alarms = shadowOf((AlarmManager) device.app.getSystemService(Context.ALARM_SERVICE));
    final ShadowNotificationManager shown = shadowOf((NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE));
    /**
     * Taken when the test instance is built; the service reads the clock later, hence the minute
     * tolerance in assertArmedAt.
     */
    final long now = System.currentTimeMillis();

    LocalNotificationServer tapNotificationsInTheGame() {
        Activity game = Robolectric.buildActivity(MainActivity.class, new Intent("com.super.sdk.MAIN")).setup().get();
        device.tapButton(game, "Notifications");
        // The button starts the service, and running the started services hands back its instance.
        return (LocalNotificationServer) device.runStartedServices();
    }

    LocalNotificationServer schedule(MyData... entries) {
        locaNotificationAdapter.schedule(device.app, new ArrayList<>(Arrays.asList(entries)));
        return (LocalNotificationServer) device.runStartedServices();
    }

    MyData entry(String type, long timestamp) {
        return new MyData("t " + type, "b", type, device.app.getPackageName(), timestamp);
    }

    /** The armed alarm's time, checked against expected to the minute. */
    void assertArmedAt(long expected) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Exactly one alarm is pending at each check, since only the earliest entry is armed.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(expected, alarm.triggerAtTime, MIN);
    }

    void fire() {
        // The alarm's PendingIntent starts the service again, and running the started services
        // delivers it.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        device.runStartedServices();
    }

    @Test
    public void theGameSchedulesTheEarliestAndARestartedServiceReadsTheRestBack() {
        tapNotificationsInTheGame();
        // The game schedules Energy full in an hour and Daily reward in two hours; only the first
        // is armed.
        assertArmedAt(now + HOUR);
        assertEquals("Energy full", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("title"));

        LocalNotificationServer restarted = Robolectric.buildService(LocalNotificationServer.class).create().get();
        // The armed entry has left the list, so the saved list holds only Daily reward.
        assertEquals(1, restarted.data.size());
        assertEquals("Daily reward", restarted.data.get(0).title);
        assertEquals(now + 2 * HOUR, restarted.data.get(0).timestamp, MIN);
    }

    @Test
    public void eachAlarmShowsItsNotificationOpeningTheAppAndArmsTheNext() {
        tapNotificationsInTheGame();
        fire();
        Notification energy = shown.getAllNotifications().get(0);
        assertEquals("Energy full", energy.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your energy is full again", energy.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(energy.getSmallIcon());
        assertEquals("localnoti", energy.getChannelId());
        assertEquals(MySplashActivity.class.getName(), shadowOf(energy.contentIntent).getSavedIntent().getComponent().getClassName());
        // After showing Energy full, the service arms Daily reward at two hours.
        assertArmedAt(now + 2 * HOUR);

        fire();
        assertEquals("each notification keeps its own place", 2, shown.size());
        // Daily reward repeats daily, so after it is shown it is armed again at 2 + 24 = 26 hours.
        assertArmedAt(now + 26 * HOUR);
    }

    @Test
    public void eachTypeMovesToItsNextTimeOnceArmed() {
        long at = now + HOUR;
        // Each pair is a type and its step in ms; -1 marks a type that does not repeat.
        for (String[] type : new String[][]{{"once", "-1"}, {"everyDay", "" + DAY}, {"everyWeek", "" + 7 * DAY}, {"test", "" + 10 * MIN}}) {
            LocalNotificationServer service = schedule(entry(type[0], at));
            assertArmedAt(at);
            long step = Long.parseLong(type[1]);
            // A once entry leaves the list when armed. The others stay, with their time moved on
            // by one step.
            assertEquals(type[0], step < 0 ? 0 : 1, service.data.size());
            if (step > 0) {
                assertEquals(type[0], at + step, service.data.get(0).timestamp);
            }
        }
    }

    @Test
    public void entriesAtTheSameTimeAreEachShown() {
        long at = now + HOUR;
        schedule(entry("once", at), entry("once", at));
        fire();
        // The second entry at the same time is armed next, and both are shown.
        assertArmedAt(at);
        fire();
        assertEquals(2, shown.size());
    }

    @Test
    public void withNoSavedListAnAlarmStillShowsAndArmsNothing() {
        // This is the intent the alarm would deliver: flag 1, and id 100, under which the
        // notification is posted.
        Intent alarm = new Intent(device.app, LocalNotificationServer.class).putExtra("flag", 1).putExtra("title", "Saved")
                .putExtra("body", "b").putExtra("type", "once").putExtra("id", 100).putExtra("package", device.app.getPackageName());
        LocalNotificationServer service = Robolectric.buildService(LocalNotificationServer.class, alarm).create().startCommand(0, 1).get();
        // With no saved list, data stays null, yet the notification shows and no alarm is set.
        assertNull(service.data);
        assertEquals("Saved", shown.getNotification(100).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        schedule();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // An empty schedule saves an empty list, so a new service reads back an empty list rather
        // than null.
        assertTrue(Robolectric.buildService(LocalNotificationServer.class).create().get().data.isEmpty());
    }

    @Test
    public void pastEntriesAreDroppedOrMovedToTheirNextTimeAhead() {
        LocalNotificationServer service = schedule(entry("once", now - HOUR), entry("everyDay", now - 5 * DAY / 2), entry("everyWeek", now - 8 * DAY));
        // The once entry from an hour ago is dropped. The everyDay entry, 60 hours ago, moves on
        // by days to 12 hours ahead. The everyWeek entry, 192 hours ago, needs two weeks to reach
        // 144 hours ahead. The earliest, at 12 hours, is armed.
        assertArmedAt(now + DAY / 2);
        List<String> kept = new ArrayList<>();
        for (MyData d : service.data) {
            kept.add(d.type + " in " + Math.round((d.timestamp - now) / (double) HOUR) + "h");
        }
        // The armed everyDay entry already sits one day further on, at 36 hours.
        assertEquals(List.of("everyDay in 36h", "everyWeek in 144h"), kept);
        fire();
        // Firing it arms the everyDay entry again at 36 hours, still before the weekly one.
        assertArmedAt(now + 3 * DAY / 2);
    }
}
