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
        if (owner.menuEvents != null) {
            if (owner.menuEvents.dialog.isShowing()) {
                owner.menuEvents.dialog.dismiss();
            }
            owner.menuEvents.loadPlayerOnline();
            owner.menuEvents.dialog.show();
            return;
        }

        owner.menuEvents = new OnlinePlayerDialog();
        owner.menuEvents.loadPlayerOnline();
        owner.menuEvents.dialog.show();
    }
}
