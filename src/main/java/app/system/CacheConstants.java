/*
 * Defines a static default value of zero, set in a static initializer.
 */
package app.system;

import java.util.HashMap;

public abstract class CacheConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new HashMap();
    }
}
