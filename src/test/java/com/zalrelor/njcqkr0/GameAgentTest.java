/*
 * Verifies that MainActivity creates a MainAgent, registers it as the Accessor singleton and
 * forwards each lifecycle callback to the channel installed on SuperHelper. RecordingChannel
 * appends one name for each forwarded call. Only activity_creat calls super, which is what sets
 * channel.activity. The test drives a fixed sequence through ActivityController and compares the
 * whole list, so both the order and the count of forwarded calls matter.
 */
package com.zalrelor.njcqkr0;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.sysavia.broccoli_real.common.listen.LogoutGameListen;
import com.sysavia.broccoli_real.presenter.NewGooglePlayDo;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's activity creates MainAgent, whose overrides hand the activity's life to the channel. */
@RunWith(RobolectricTestRunner.class)
public class GameAgentTest {
    static class RecordingChannel extends NewGooglePlayDo {
        final List<String> calls = new ArrayList<>();

        /**
         * super is kept here so the channel stores the activity, which assertSame checks later.
         */
        @Override public void activity_creat(Activity a, Bundle b) { super.activity_creat(a, b); calls.add("creat"); }
        @Override public void activity_start() { calls.add("start"); }
        @Override public void activity_resume() { calls.add("resume"); }
        @Override public void activity_pause() { calls.add("pause"); }
        @Override public void activity_stop() { calls.add("stop"); }
        @Override public void activity_restart() { calls.add("restart"); }
        @Override public void activity_destroy() { calls.add("destroy"); }
        @Override public void activity_save_instance_state(Bundle b) { calls.add("save"); }
        @Override public void activity_restore_instance_state(Bundle b) { calls.add("restore"); }
        @Override public void activity_configurationChanged(Configuration c) { calls.add("configuration"); }
        @Override public void activity_newIntent(Intent i) { calls.add("newIntent " + i.getAction()); }
        @Override public void activity_Result(int request, int result, Intent data) { calls.add("result " + request + " " + result); }
        @Override public void activity_RequestPermissionsResult(int request, String[] p, int[] r) { calls.add("permissions " + request); }
        @Override public void logout_game(LogoutGameListen listen) { calls.add("logout_game"); }
    }

    @Test
    public void theActivitysLifeReachesTheChannelThroughMainAgent() {
        RecordingChannel channel = new RecordingChannel();
        // The channel must be set before the activity is built, because creation forwards to it at
        // once.
        SuperHelper.geApi().setChannel("googleplay", channel);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent("com.super.sdk.MAIN")).setup();
        MainActivity game = controller.get();
        assertTrue(game.agent instanceof MainAgent);
        assertSame(game.agent, Accessor.Singleton());
        assertSame(game, channel.activity);

        controller.saveInstanceState(new Bundle());
        // Restarting is followed by start and resume, giving "restart", "start", "resume" in that
        // order.
        controller.pause().stop().restart().resume();
        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        controller.newIntent(new Intent("again"));
        Intent asked = new Intent("pick");
        game.startActivityForResult(asked, 7);
        // RESULT_OK is -1, which is why the expected entry reads "result 7 -1".
        shadowOf(game).receiveResult(asked, Activity.RESULT_OK, null);
        game.onRequestPermissionsResult(9, new String[]{"p"}, new int[]{0});
        // Back reaches the channel as logout_game, and the list shows no other entry for it.
        game.onBackPressed();
        controller.pause().stop().destroy();

        assertEquals(List.of("creat", "start", "resume", "save", "pause", "stop", "restart", "start", "resume",
                "configuration", "newIntent again", "result 7 -1", "permissions 9", "logout_game",
                "pause", "stop", "destroy"), channel.calls);
    }
}
