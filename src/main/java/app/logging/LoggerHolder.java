/*
 * Lazily creates a LogcatLogger on the first getLogger call and returns that same stored instance
 * on later calls.
 */
package app.logging;

public final class LoggerHolder {
    public LogcatLogger logger;

    public final Logger getLogger() {
        if (logger == null) {
            logger = new LogcatLogger();
        }
        return logger;
    }
}
