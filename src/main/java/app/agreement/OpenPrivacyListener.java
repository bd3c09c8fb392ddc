/*
 * Opens the privacy page when its link text is clicked. The address is the value
 * SuperUtil.getManifest returns for "Super_Web_Host" followed by "html/Privacy.html", sent as a
 * view intent.
 */
package app.agreement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sysavia.broccoli_real.superutil.SuperUtil;

public final class OpenPrivacyListener
        implements View.OnClickListener
{
    public final AgreementDialog dialog;

    public OpenPrivacyListener(AgreementDialog agreementDialog)
    {
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View paramView)
    {
        Context context = dialog.context;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // No separator is inserted between host and path, so the host value needs its own trailing
        // slash.
        intent.setData(Uri.parse(SuperUtil.getManifest("Super_Web_Host") + "html/Privacy.html"));
        // When a handler resolves, the intent goes through a chooser so the user can pick an app.
        // Otherwise a freshly built equivalent intent is started directly.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "브라우저를 선택하십시오"));
        }
        else
        {
            Intent fallbackIntent = new Intent();
            fallbackIntent.setAction(Intent.ACTION_VIEW);
            fallbackIntent.setData(Uri.parse(SuperUtil.getManifest("Super_Web_Host") + "html/Privacy.html"));
            context.startActivity(fallbackIntent);
        }

    }
}
