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
        // Action 10 opens targetUrl through sendBroadcastData. If targetUrl is empty it falls back
        // to goKefu with serviceUrl. targetUrl must not be null here.
        if (owner.menuAction == 10) {
            if (owner.targetUrl.length() == 0) {
                owner.toggleMenu();
                owner.menuClickListener.goKefu(owner.serviceUrl);
            } else {
                owner.toggleMenu();
                owner.sendBroadcastData(owner.jsonData, owner.targetUrl, owner.requestParams);
            }
        } else if (owner.menuAction == 99) {
            owner.toggleMenu();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.targetUrl));
            try {
                owner.hostActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("FloatMenu", "no app opens " + owner.targetUrl);
            }
            owner.serviceUrl = "";
            owner.bubbleText.setVisibility(View.GONE);
            owner.menuPanel.setVisibility(View.GONE);
            owner.menuAction = 0;
        } else {
            owner.toggleMenu();
            owner.menuClickListener.goKefu(owner.serviceUrl);
        }
    }
}
