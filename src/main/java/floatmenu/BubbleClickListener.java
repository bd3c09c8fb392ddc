package floatmenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public final class BubbleClickListener implements View.OnClickListener {
    public final FloatMenuView owner;

    public BubbleClickListener(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Action 10 opens popupUrl through sendBroadcastData. If popupUrl is empty it falls back
        // to goKefu with serviceMsg. popupUrl must not be null here.
        if (owner.menuAction == 10) {
            if (owner.popupUrl.length() == 0) {
                owner.toggleMenu();
                owner.menuClickListener.goKefu(owner.serviceMsg);
            } else {
                owner.toggleMenu();
                owner.sendBroadcastData(owner.popupIndex, owner.popupUrl, owner.popupParam);
            }
        } else if (owner.menuAction == 99) {
            owner.toggleMenu();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.popupUrl));
            try {
                owner.hostActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("FloatMenu", "no app opens " + owner.popupUrl);
            }
            owner.serviceMsg = "";
            owner.bubbleText.setVisibility(View.GONE);
            owner.bubblePanel.setVisibility(View.GONE);
            owner.menuAction = 0;
        } else {
            owner.toggleMenu();
            owner.menuClickListener.goKefu(owner.serviceMsg);
        }
    }
}
