// Stand-in for the game that embeds this SDK (a host, not rebuilt): the channel-agent base class
// the game talks to. The game calls the hooks; the agent answers through LoginCallBack and
// LogoutCallBack, which the game shows.
package com.pellalix.channelagent;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Accessor {
    private static Accessor singleton;
    /** What came back to the game, in order. */
    public static final List<String> received = new ArrayList<>();
    public static Runnable onReceived;

    public Accessor() {
        singleton = this;
    }

    public static Accessor Singleton() {
        return singleton;
    }

    public void LoginCallBack(LoginData data) {
        report("LoginCallBack " + data);
    }

    public void LogoutCallBack(String code) {
        report("LogoutCallBack " + code);
    }

    public static void report(String what) {
        received.add(what);
        if (onReceived != null) {
            onReceived.run();
        }
    }

    public String AgentId() {
        return "";
    }

    public void Init() {
    }

    public void Login() {
    }

    public void Logout() {
    }

    public void OnUserInfoGet(UserInfo info) {
    }

    public void Mai(MaiRequest request) {
    }

    public void OnBehaviourTrigger(String trigger) {
    }

    public void FacebookActive(String text) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onBackPressed() {
    }
}
