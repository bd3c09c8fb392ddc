/*
 * Holds one static long value shared through the class.
 */
package app.system;

public abstract class Timestamps {
    public static long lastTimeMillis;
}
