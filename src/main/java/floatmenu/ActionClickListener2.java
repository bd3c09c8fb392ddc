package floatmenu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Routes the action click by menuAction: 10 and 99 come from the service payload, anything else
 * opens customer service.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final FloatMenuView owner;

    public ActionClickListener2(FloatMenuView menu) {
        owner = menu;
    }

    @Override
    public final void onClick(View view) {
        FloatMenuView menu = this.owner;
        int menuAction = menu.menuAction;
        if (menuAction == 10) {
            // An empty open URL falls back to customer service with serviceUrl.
            if (menu.targetUrl.length() == 0) {
                this.owner.toggleMenu();
                FloatMenuView menu1 = this.owner;
                menu1.menuClickListener.goKefu(menu1.serviceUrl);
            } else {
                this.owner.toggleMenu();
                FloatMenuView menu1 = this.owner;
                menu1.sendBroadcastData(menu1.jsonData, menu1.targetUrl, menu1.requestParams);
            }
        } else if (menuAction == 99) {
            // Open the popup link externally and reset the popup state
            menu.toggleMenu();
            FloatMenuView menu1 = this.owner;
            Context hostActivity = menu1.hostActivity;
            Uri uri = Uri.parse(menu1.targetUrl);
            // A URL that no activity opens is dropped; the reset below still runs.
            try {
                hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Log.e("FloatMenu", "no app opens " + uri);
            }
            menu1.serviceUrl = "";
            menu1.bubbleText.setVisibility(View.GONE);
            menu1.menuPanel.setVisibility(View.GONE);
            // Resetting to 0 sends the next click down the default customer-service branch.
            menu1.menuAction = 0;
        } else {
            menu.toggleMenu();
            FloatMenuView menu1 = this.owner;
            menu1.menuClickListener.goKefu(menu1.serviceUrl);
        }
    }
}
