package floatmenu;

import android.view.View;

import app.payment.OnlinePlayerDialog;

public final class OnlinePlayersClickListener implements View.OnClickListener {
    public final ToolBallView owner;

    public OnlinePlayersClickListener(ToolBallView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The dialog is created once and reused afterwards. On each click it is dismissed if it is
        // showing, then re-prepared and shown again.
        if (owner.onlineDialog != null) {
            if (owner.onlineDialog.dialog.isShowing()) {
                owner.onlineDialog.dialog.dismiss();
            }
            owner.onlineDialog.loadPlayerOnline();
            owner.onlineDialog.dialog.show();
            return;
        }

        owner.onlineDialog = new OnlinePlayerDialog();
        owner.onlineDialog.loadPlayerOnline();
        owner.onlineDialog.dialog.show();
    }
}
