// Stand-in for the game's native local-notification plugin (a host, not rebuilt): the game hands it
// its notifications and it starts the SDK's LocalNotificationServer with them.
package com.pellalix.nativeaccess.LocalNotification;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class locaNotificationAdapter {
    public static boolean finished;

    /** Hands the game's notifications to the service (they replace the ones it keeps). */
    public static void schedule(Context context, ArrayList<MyData> data) {
        Intent intent = new Intent(context, LocalNotificationServer.class);
        intent.putExtra("DataParcelable", new DataParcelable(data));
        context.startService(intent);
    }

    /** The game is closing: the plugin stops its work. */
    public static void finish() {
        finished = true;
    }
}
