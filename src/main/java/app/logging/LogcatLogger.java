/*
 * Logger that sends each logWtf call straight to Android's Log.wtf, passing the given tag and
 * message unchanged.
 */
package app.logging;

import android.util.Log;

public final class LogcatLogger implements Logger {

    public final void logWtf(String tag, String message) {
        Log.wtf(tag, message);
    }
}
