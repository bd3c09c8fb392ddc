// Stand-in for the game's native local-notification plugin (a host, not rebuilt).
package com.pellalix.nativeaccess.LocalNotification;

public class locaNotificationAdapter {
    public static boolean finished;

    /** The game is closing: the plugin stops its work. */
    public static void finish() {
        finished = true;
    }
}
