/*
 * Provides a static check of whether a string is empty, built on Android's TextUtils.
 */
package app.common;

import android.text.TextUtils;

import java.util.LinkedList;

public final class StringChecks {

    public StringChecks() {
        new LinkedList();
    }

    public static void checkEmpty(String s) {
        TextUtils.isEmpty(s);
    }
}
