/*
 * Dialog-button listener that cancels the stored SSL error request, so the WebView does not go on
 * to load the page whose certificate check failed.
 */
package app.payment;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SSL取消监听器
 */
public final class SslCancelListener implements android.content.DialogInterface.OnClickListener {
    public final android.webkit.SslErrorHandler sslHandler;

    public SslCancelListener(SslErrorHandler handler) {
        this.sslHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        sslHandler.cancel();
    }
}
