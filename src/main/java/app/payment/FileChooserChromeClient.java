/*
 * WebChromeClient for a SuperUserWebDialog that answers WebView file-chooser requests by opening
 * the system image picker. The WebView's callback is stored in the static
 * SuperUserWebDialog.fileCallback. The pick is launched on the host's activity with
 * FILE_CHOOSER_REQUEST, so the picked image reaches the page only through result handling for that
 * request code.
 */
package app.payment;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class FileChooserChromeClient extends WebChromeClient {
    public final SuperUserWebDialog host;

    public FileChooserChromeClient(SuperUserWebDialog host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        this.host.getClass();
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, FileChooserParams fileChooserParams) {
        Log.e("DaKHA", "打开系统图库");
        // Because this field is static, a second chooser request made before the first completes
        // overwrites the earlier callback.
        SuperUserWebDialog.fileCallback = valueCallback;
        host.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SuperUserWebDialog.FILE_CHOOSER_REQUEST);
        // Returning true tells WebView that the request is handled and its callback will be
        // invoked later.
        return true;
    }
}
