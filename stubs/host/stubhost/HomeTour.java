// Part of the app's start: the user centre (HomeActivity) as the float ball's unread messages open
// it, its five tabs, a gift claimed and its card copied, a gift bag sent to the role, the auto-hide
// box (the balls go after 10 s) and "play now".
package stubhost;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

final class HomeTour implements AppStart.Tour {
    @Override
    public void run(AppStart.Session session) throws Exception {
        Device device = session.device;
        // The game is logged in with its role (SdkCallsTour).
        // The float ball's unread messages (FloatTour) open the user centre on its service tab, at the message page.
        SuperHelper.geApi().getGameHandle().floatMenuView.unreadLayout.performClick();
        Activity home = device.startNext(session.game);
        android.view.WindowManager.LayoutParams window = home.getWindow().getAttributes();
        System.out.println("User centre window: " + window.width + " x " + window.height + " px, gravity " + window.gravity
                + " (bottom " + android.view.Gravity.BOTTOM + "), screen " + home.getResources().getDisplayMetrics().widthPixels
                + " x " + home.getResources().getDisplayMetrics().heightPixels);
        Screens.show("home-service", home);
        WebView page = showPage(home);
        ShadowWebView web = shadowOf(page);
        ((sdk.bridge.GameJsBridge) web.getJavascriptInterface("superapi")).callAndroidFunction("{\"action\":\"get_user_info\"}");
        device.idle();
        System.out.println("The page asked for the user; it was answered: " + web.getLastEvaluatedJavascript());

        for (String[] tab : new String[][]{{"f_broccoli_layout_251_38", "home-rebate"}, {"f_broccoli_layout_251_47", "home-events"},
                {"f_broccoli_layout_251_50", "home-kefu"}}) {
            device.tap(home, tab[0]);
            Screens.show(tab[1], home);
            showPage(home);
        }

        device.tap(home, "f_broccoli_layout_251_44");
        ListView gifts = home.findViewById(device.id("f_broccoli_layout_256_62"));
        device.waitUntil("the gifts", () -> gifts.getAdapter().getCount() > 0);
        Screens.show("home-gifts", home);
        device.tap(gifts.getChildAt(0), "f_broccoli_layout_266_185");
        device.waitUntil("the card", () -> ((org.json.JSONObject) gifts.getAdapter().getItem(0)).optInt("is_get") == 1);
        Screens.show("home-gift-claimed", home);
        device.tap(gifts.getChildAt(0), "f_broccoli_layout_266_186");
        Screens.show("home-card-copied", home);
        ClipboardManager clipboard = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("Clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
        device.tap(device.topDialog(), "f_broccoli_layout_253_60");

        Button sendBag = home.findViewById(device.id("f_broccoli_layout_264_175"));
        int toasts = ShadowToast.shownToastCount();
        sendBag.performClick();
        device.waitUntil("the bag's answer", () -> ShadowToast.shownToastCount() > toasts);
        System.out.println("Gift bag: " + ShadowToast.getTextOfLatestToast() + "; its button now " + (sendBag.isEnabled() ? "enabled" : "disabled"));

        String key = "auth_hide_" + SuperHelper.geApi().getGame_id();
        device.tap(home, "f_broccoli_layout_250_33");
        System.out.println("Auto-hide ticked: spUtils/" + key + " = " + prefs(device).getBoolean(key, false));
        device.pause(10500);
        System.out.println("10 s later the windows over the game: " + Screens.overlays(session.game));
        device.tap(home, "f_broccoli_layout_250_33");
        System.out.println("Auto-hide unticked: box "
                + (((android.widget.CheckBox) home.findViewById(device.id("f_broccoli_layout_250_34"))).isChecked() ? "[x]" : "[ ]"));
        Screens.show("home-auto-hide", home);
        device.tap(device.topDialog(), "f_broccoli_layout_271_196");

        device.tap(home, "f_broccoli_layout_250_36");
        System.out.println("Play now: the user centre " + (home.isFinishing() ? "closed" : "stays open"));
    }

    static android.content.SharedPreferences prefs(Device device) {
        return device.app.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /** The shown tab's page: the address its WebView loaded and what the server serves there. */
    static WebView showPage(Activity home) throws Exception {
        WebView page = null;
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                page = fragment.getView().findViewById(home.getResources().getIdentifier("f_broccoli_layout_254_61", "id", home.getPackageName()));
            }
        }
        String url = shadowOf(page).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        System.out.println("The page at " + url + " shows: " + html.replaceAll(".*<h1>(.*)</h1>.*", "$1"));
        return page;
    }
}
