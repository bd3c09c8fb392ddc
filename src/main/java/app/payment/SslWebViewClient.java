/*
 * WebViewClient that keeps http and https navigation inside the WebView and swallows any other
 * scheme. Page and SSL callbacks fall through to the default WebViewClient behaviour.
 */
package app.payment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SslWebViewClient extends WebViewClient {

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // A non-web scheme returns true without loading, so the link is consumed and nothing
            // opens. An exception, such as a null url, returns false and lets the WebView handle
            // the load itself.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }
        view.loadUrl(url);
        return true;
    }

}
