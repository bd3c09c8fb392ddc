/*
 * Checks the app's start-up under Robolectric, beginning with what the Application does by itself.
 * It fetches API keys into SharedPreferences, makes a device id, installs the channel on
 * SuperHelper and records a first open with Adjust and Firebase. The later tests follow the launch
 * screen's agreement dialog and permission flow through to the game's MainActivity. Device drives
 * launches, taps by resource name and permission answers. SdkServer is the stub backend, whose
 * recorded calls show whether the keys were fetched again. prefs reads the named preference files
 * the app writes.
 */
package com.sysavia.broccoli_real.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellalix.MainActivity;
import com.sysavia.broccoli_real.presenter.NewGooglePlayDo;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.EncryptedDataHolder;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubhost.Device;
import stubhost.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the Application, the launch screen, the game. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    final Device device = new Device();
    final SdkServer server = SdkServer.get();

    SharedPreferences prefs(String name) {
        return device.app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void applicationFetchesKeysMakesDeviceIdInstallsChannelAndRecordsFirstOpen() {
        // The keys are fetched asynchronously, so the test waits until the stored key equals the
        // stub server's apiKey.
        device.waitUntil("keys", () -> server.apiKey.equals(prefs("new_ecs").getString("api_key", "")));
        assertEquals(server.apiCi, prefs("new_ecs").getString("api_ci", ""));
        EncryptedDataHolder holder = EncryptedDataHolder.getInstance(device.app);
        // Encoding and then decoding a small JSON string must return it unchanged.
        assertEquals("{\"a\":1}", holder.decode(holder.encode("{\"a\":1}")));
        device.waitUntil("device id", () -> prefs("utdid").getString("utdid", null) != null);
        // getUTDID must return the id stored in the "utdid" preference file.
        assertEquals(prefs("utdid").getString("utdid", null), SuperUtil.getUTDID(device.app));

        SuperHelper helper = SuperHelper.geApi();
        assertTrue(helper.getGameHandle() instanceof NewGooglePlayDo);
        assertEquals("741", helper.getGameHandle().game_id);
        assertEquals("1", helper.getGameHandle().platform_id);

        assertEquals("evfopn", Adjust.events.get(0).eventToken);
        assertEquals("devkey000000", Adjust.config.appToken);
        assertEquals("app_open", FirebaseAnalytics.getInstance(device.app).events.get(0)[0]);
        assertTrue(prefs("af").getBoolean("isOpen", false));
        // The "isOpen" flag is already set in "af", so a second trackFirstOpen adds no event.
        app.analytics.AnalyticsTracker.getInstance().trackFirstOpen(device.app);
        assertEquals("first open is recorded once per install", 1, Adjust.events.size());
    }

    @Test
    public void storedKeysAreNotFetchedAgain() {
        device.waitUntil("keys", () -> !prefs("new_ecs").getString("api_key", "").isEmpty());
        // Calls made so far are counted, and checkKeys must add none during a 300 ms pause because
        // the keys are already stored.
        int before = server.callsTo("/index/getSecretKey").size();
        EncryptedDataHolder.getInstance(device.app).checkKeys();
        device.pause(300);
        assertEquals(before, server.callsTo("/index/getSecretKey").size());
    }

    @Test
    public void agreeingWithBothBoxesAndGrantingStartsTheGame() {
        Activity splash = device.launch();
        Dialog agreement = device.topDialog();
        // Both boxes are ticked before the agree button. Agreeing hides the dialog and stores
        // privacy_type as true.
        device.tap(agreement, "f_broccoli_layout_22_7");
        device.tap(agreement, "f_broccoli_layout_22_9");
        device.tap(agreement, "f_broccoli_layout_22_12");
        assertFalse(agreement.isShowing());
        assertTrue(prefs("user").getBoolean("privacy_type", false));
        device.answerPermissions(splash, true);
        // Granting permissions finishes the splash and starts MainActivity, whose creation sets
        // the activity on the game handle.
        assertTrue(splash.isFinishing());
        Activity game = device.startNext(splash);
        assertTrue(game instanceof MainActivity);
        assertNotNull(SuperHelper.geApi().getGameHandle().activity);
    }

    @Test
    public void agreeWithABoxUntickedOnlyToasts() {
        device.launch();
        Dialog agreement = device.topDialog();
        // With only one box ticked, agree leaves the dialog up, toasts and stores nothing.
        device.tap(agreement, "f_broccoli_layout_22_6");
        device.tap(agreement, "f_broccoli_layout_22_12");
        assertTrue(agreement.isShowing());
        assertEquals("not read", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("user").getBoolean("privacy_type", false));
    }

    @Test
    public void disagreeEndsTheApp() {
        device.launch();
        Dialog agreement = device.topDialog();
        // exitStatus runs the tap and returns the status the app exits with, which must be 0.
        assertEquals(0, device.exitStatus(() -> device.tap(agreement, "f_broccoli_layout_22_11")));
        assertFalse(agreement.isShowing());
    }

    @Test
    public void deniedPermissionShowsThePromptWhoseButtonsLeave() {
        // The privacy choice is pre-accepted, so the launch goes straight to the permission
        // request.
        prefs("user").edit().putBoolean("privacy_type", true).commit();
        Activity splash = device.launch();
        device.answerPermissions(splash, false);
        AlertDialog prompt = (AlertDialog) device.topDialog();
        assertTrue(stubhost.Screens.texts(prompt.getWindow().getDecorView()).contains("스토리지 권한"));
        // Back does not dismiss the prompt. The positive button opens the app's details settings
        // and finishes the splash.
        prompt.onBackPressed();
        assertTrue("back leaves the prompt up", prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, device.nextStarted(splash).getAction());
        assertTrue(splash.isFinishing());

        Activity again = device.launch();
        device.answerPermissions(again, false);
        ((AlertDialog) device.topDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        device.idle();
        assertTrue(again.isFinishing());
        // nextStarted throws AssertionError when nothing was started, so catching it is the pass.
        // Reaching the throw means the negative button started an activity.
        try {
            device.nextStarted(again);
            throw new IllegalStateException("the exit button started something");
        } catch (AssertionError expected) {
        }
    }
}
