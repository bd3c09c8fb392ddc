/*
 * Callback for JavaScript evaluation that casts the returned result to String and then discards
 * it.
 */
package app.payment;

import android.webkit.ValueCallback;

/**
 * 忽略返回值的回调
 */
public final class EmptyValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object response) {
        String value = (String) response;
    }
}
