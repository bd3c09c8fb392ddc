/*
 * Shows a consent dialog with two checkboxes, two page links and agree and disagree buttons, each
 * looked up by resource name through ResUtils. onCreate attaches one listener object per view.
 * Each listener holds this dialog and reads or writes its public flags and callback, so the dialog
 * itself mainly stores shared state. The caller must set callback before either button can close
 * the dialog.
 */
package app.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;
import sdk.bridge.ResUtils;

public final class AgreementDialog extends Dialog {
    /**
     * Set by the caller. While it is null, agree and disagree clicks are both ignored and the
     * dialog stays open.
     */
    public AgreementCallback callback;
    public final Context context;
    /**
     * Both flags start false and are written by the checkbox change listeners. Agree succeeds only
     * when both are true.
     */
    public boolean privacyChecked = false;
    public boolean agreementChecked = false;

    public AgreementDialog(Context context) {
        super(context, ResUtils.getIdByName(context, "style", "broccoli__style_117"));
        this.context = context;
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(ResUtils.getIdByName(context, "layout", "f_broccoli_layout_22"));
        // The back key and outside touches cannot close it, so it closes through the buttons'
        // dismiss calls rather than by cancel.
        this.setCancelable(false);

        TextView agreementHeader = (TextView)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_7"));
        TextView privacyHeader = (TextView)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_10"));
        TextView headerTitle = (TextView)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_3"));
        TextView agreementLink = (TextView)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_5"));
        TextView privacyLink = (TextView)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_8"));
        CheckBox agreementCheckbox = (CheckBox)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_6"));
        CheckBox privacyCheckbox = (CheckBox)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_9"));

        privacyCheckbox.setOnCheckedChangeListener(new PrivacyCheckListener(this));
        agreementHeader.setOnClickListener(new AgreementToggleListener(this, agreementCheckbox));
        privacyHeader.setOnClickListener(new PrivacyToggleListener(this, privacyCheckbox));

        agreementCheckbox.setOnCheckedChangeListener(new AgreementCheckListener(this));

        TextView disagreeButton = (TextView)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_11"));
        TextView agreeButton = (TextView)this.findViewById(ResUtils.getIdByName(context, "id", "f_broccoli_layout_22_12"));

        // agreementLink opens the agreement page and privacyLink opens the privacy page.
        agreementLink.setOnClickListener(new OpenAgreementListener(this));
        privacyLink.setOnClickListener(new OpenPrivacyListener(this));

        agreeButton.setOnClickListener(new AgreeClickListener(this));
        disagreeButton.setOnClickListener(new DisagreeClickListener(this));
    }

    @Override
    public final void show() {
        if (!this.isShowing()) {
            // The context is cast to Activity, so it must be one. Showing is skipped when the
            // dialog is already visible, when the context is null or when the activity is
            // finishing.
            if (context != null && !((Activity)context).isFinishing()) {
                super.show();
                return;
            }
        }
    }
}
