/*
 * Dialog dismiss listener whose onDismiss body is empty, so dismissing triggers no extra work.
 */
package app.payment;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
