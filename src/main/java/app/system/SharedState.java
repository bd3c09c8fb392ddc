/*
 * Creates the shared instance on first request and returns the stored one after that.
 */
package app.system;

public final class SharedState {
    public static SharedState instance;

    public static SharedState getInstance() {
        if (instance == null) {
            synchronized (SharedState.class) {
                instance = new SharedState();
            }
        }
        return instance;
    }
}
