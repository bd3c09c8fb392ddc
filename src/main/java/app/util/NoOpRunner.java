/*
 * Runs an empty runnable, so calling runNoOp has no effect.
 */
package app.util;

public abstract class NoOpRunner {
    public static void runNoOp() {
        Runnable noOpRunnable = () -> {};
        noOpRunnable.run();
    }
}
