/*
 * WebView client that keeps link navigation inside the same WebView and, on SSL certificate
 * errors, shows a dialog whose two buttons hand the error handler to proceed or cancel listeners.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.payment.SslProceedListener;

public final class SslWebViewClient extends WebViewClient {

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL here and returning true keeps every link in this WebView instead of
        // handing it to another app.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setMessage("SSL 인증 실페,계속 방문하시겠습니까?");
        // Each button listener receives the handler so it can act on the pending request when the
        // user chooses.
        builder.setPositiveButton("true", new SslProceedListener(handler));
        builder.setNegativeButton("false", new SslCancelListener(handler));
        builder.create().show();
        super.onReceivedSslError(webView,handler,error);
    }

}
