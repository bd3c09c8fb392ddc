// Stand-in for the game that embeds this SDK (a host, not rebuilt): the game's main activity. It
// creates the channel agent, hands it the activity's lifecycle, offers the calls a game makes into
// the agent (and its notification plugin) as plain buttons, and shows what comes back.
package com.pellalix;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.MaiRequest;
import com.pellalix.channelagent.UserInfo;
import com.pellalix.nativeaccess.LocalNotification.MyData;
import com.pellalix.nativeaccess.LocalNotification.locaNotificationAdapter;
import com.sysavia.broccoli_real.common.listen.PopIndexListen;
import com.zalrelor.njcqkr0.MainAgent;

public class MainActivity extends Activity {
    private static MainActivity current;
    public Accessor agent;
    public TextView received;

    public static MainActivity Get() {
        return current;
    }

    /** The sample role the game reports. */
    public static UserInfo sampleRole() {
        return new UserInfo(100200L, "Hero", 12, 3, "Server 3", 5000L, 2, "Guild");
    }

    /** A sample order: field 6 "1" and field 7 "2" make a VIP good. */
    public static MaiRequest sampleOrder() {
        return new MaiRequest(1, "1001_3_100200_20261216_0001_x_1_2_end", 30, "VIP pack");
    }

    /** Two sample notifications: one in an hour, and a daily one from two hours on. */
    public static ArrayList<MyData> sampleNotifications(String packageName) {
        long now = System.currentTimeMillis();
        ArrayList<MyData> data = new ArrayList<>();
        data.add(new MyData("Daily reward", "Your daily reward is waiting", "everyDay", packageName, now + 2 * 3600000L));
        data.add(new MyData("Energy full", "Your energy is full again", "once", packageName, now + 3600000L));
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        addButton(column, "Login", v -> agent.Login());
        addButton(column, "Logout", v -> agent.Logout());
        addButton(column, "OnUserInfoGet", v -> agent.OnUserInfoGet(sampleRole()));
        addButton(column, "CreateRole", v -> agent.OnBehaviourTrigger("CreateRole"));
        addButton(column, "SelectServer", v -> agent.OnBehaviourTrigger("SelectServer"));
        addButton(column, "LevelUp", v -> agent.OnBehaviourTrigger("LevelUp"));
        addButton(column, "Mai", v -> agent.Mai(sampleOrder()));
        addButton(column, "GMStore", v -> agent.FacebookActive("GMStore"));
        addButton(column, "ResourcesStore", v -> agent.FacebookActive("ResourcesStore"));
        addButton(column, "SuperDiscount", v -> agent.FacebookActive("SuperDiscount"));
        addButton(column, "Notifications", v -> locaNotificationAdapter.schedule(this, sampleNotifications(getPackageName())));
        received = new TextView(this);
        column.addView(received);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
        Accessor.onReceived = this::showReceived;
        // The SDK asks the game to open one of its pages: the page index, its url and params.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Accessor.report("PopIndexListen " + intent.getStringExtra("json") + " " + intent.getStringExtra("url")
                        + (intent.hasExtra("params") ? " " + intent.getStringExtra("params") : ""));
            }
        }, new IntentFilter(PopIndexListen.ACTION_SUCCESS), RECEIVER_NOT_EXPORTED);
        agent = new MainAgent();
        agent.onCreate(savedInstanceState);
    }

    private void addButton(LinearLayout column, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        column.addView(button);
    }

    private void showReceived() {
        received.setText("Received:\n" + String.join("\n", Accessor.received));
    }

    @Override
    protected void onStart() {
        super.onStart();
        agent.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        agent.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        agent.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        agent.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agent.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        agent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        agent.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        agent.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        agent.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        agent.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        agent.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        agent.onBackPressed();
    }
}
