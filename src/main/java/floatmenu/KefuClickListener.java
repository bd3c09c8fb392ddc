package floatmenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Routes the action click by menuAction: 10 and 99 come from the service payload, anything else
 * opens customer service.
 */
public final class KefuClickListener implements View.OnClickListener {
    public final FloatMenuView owner;

    public KefuClickListener(FloatMenuView menu) {
        owner = menu;
    }

    @Override
    public final void onClick(View view) {
        int menuAction = owner.menuAction;
        if (menuAction == 10) {
            // An empty open URL falls back to customer service with serviceMsg.
            if (owner.popupUrl.length() == 0) {
                owner.toggleMenu();
                owner.menuClickListener.goKefu(owner.serviceMsg);
            } else {
                owner.toggleMenu();
                owner.sendBroadcastData(owner.popupIndex, owner.popupUrl, owner.popupParam);
            }
        } else if (menuAction == 99) {
            // Open the popup link externally and reset the popup state
            owner.toggleMenu();
            Uri uri = Uri.parse(owner.popupUrl);
            // A URL that no activity opens is dropped; the reset below still runs.
            try {
                owner.hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Log.e("FloatMenu", "no app opens " + uri);
            }
            owner.serviceMsg = "";
            owner.bubbleText.setVisibility(View.GONE);
            owner.bubblePanel.setVisibility(View.GONE);
            // Resetting to 0 sends the next click down the default customer-service branch.
            owner.menuAction = 0;
        } else {
            owner.toggleMenu();
            owner.menuClickListener.goKefu(owner.serviceMsg);
        }
    }
}
