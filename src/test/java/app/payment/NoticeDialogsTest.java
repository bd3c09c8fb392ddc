/*
 * Builds the payment package's notice, popup, service list and online player dialogs directly on
 * the signed-in game. Each test drives its dialog with taps and direct listener calls, then reads
 * the result back from Screens.texts, Robolectric shadows and the SdkServer tables. Callbacks
 * write into clicks, so a test checks both that a callback ran and what the dialog looked like at
 * that moment. The last test checks ViewBinder's scaling; its expected numbers put the test screen
 * at 320 x 470 against a 360 x 640 design.
 */
package app.payment;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.broccoli_real.basics.base.JsonFactory;
import com.sysavia.broccoli_real.common.bean.ServiceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubhost.PaymentRoutes;
import stubhost.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices and lists that no code opens yet, opened as their caller would; and their scaling. */
@RunWith(RobolectricTestRunner.class)
public class NoticeDialogsTest extends SignedInGame {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    final List<String> clicks = new ArrayList<>();

    @Test
    public void payInfoShowsAPageOrATextWhoseLinkOpensItsPage() throws Exception {
        PayInfoDialog info = new PayInfoDialog(game, v -> clicks.add("closed"));
        ShadowWebView web = shadowOf(info.webView);
        // Type 2 treats the second argument as a URL: the WebView loads it and the text view is
        // hidden.
        info.showContent(2, "http://x/notice", "안내");
        assertEquals("http://x/notice", web.getLastLoadedUrl());
        assertEquals(View.GONE, info.contentText.getVisibility());

        // Type 3 takes a JSON string. The content is shown with the uf_broccoli_layout_299_286
        // label appended as a link, and url is kept for that link.
        info.showContent(3, new JSONObject().put("content", "읽어 주세요 ").put("uf_broccoli_layout_299_286", "약관")
                .put("url", "http://x/terms").toString(), "약관");
        assertEquals("약관 | 읽어 주세요 약관 | 닫기", Screens.texts(info.rootView));
        Spanned text = (Spanned) info.contentText.getText();
        LinkClickSpan[] links = text.getSpans(0, text.length(), LinkClickSpan.class);
        // The link starts right after the content: "읽어 주세요 " is 7 characters, trailing space
        // included, so the label's span begins at 7.
        assertEquals(7, text.getSpanStart(links[0]));
        // Clicking the span loads its url in the same WebView and makes the WebView visible.
        links[0].onClick(info.contentText);
        assertEquals("http://x/terms", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, info.webView.getVisibility());

        // The close button dismisses the dialog, destroys the WebView and calls the listener once.
        device.tap(info.dialog, "f_broccoli_layout_302_308");
        assertFalse(info.dialog.isShowing());
        assertTrue(web.wasDestroyCalled());
        assertEquals(List.of("closed"), clicks);
    }

    @Test
    public void popupConfirmClosesThenTellsItsCaller() {
        PopupDialog[] popup = new PopupDialog[1];
        // The one-slot array lets the listener read the dialog it belongs to. Recording isShowing
        // there proves the dialog is already dismissed when the caller hears of it.
        popup[0] = new PopupDialog(game, v -> clicks.add("confirmed, showing " + popup[0].dialog.isShowing()));
        popup[0].dialog.show();
        device.tap(popup[0].dialog, "f_broccoli_layout_302_308");
        assertEquals(List.of("confirmed, showing false"), clicks);
    }

    @Test
    public void serviceListShowsEachStatusInItsBlock() {
        ServiceListDialog list = new ServiceListDialog(game);
        list.showServices(server.baseUrl + "banner.png", JsonFactory.getInstance().jsonToList(
                "[{\"serviceName\":\"S3\",\"openTime\":\"10:00\",\"openStatus\":1},{\"serviceName\":\"S4\",\"openTime\":\"12:00\",\"openStatus\":0}]",
                ServiceBean.class));
        // Entries are grouped by openStatus: S4, with status 0, shows before S3, with status 1,
        // though S3 comes first in the input.
        assertEquals("S4 | 12:00 | S3 | 10:00", Screens.texts(list.contentView));
        list.showServices("", JsonFactory.getInstance().jsonToList("[{\"serviceName\":\"S5\",\"openTime\":\"9:00\",\"openStatus\":0}]", ServiceBean.class));
        // With an empty banner URL and no status 1 entry, secondLayout is hidden.
        assertEquals(View.GONE, list.secondLayout.getVisibility());
        device.tap(list.dialog, "f_broccoli_layout_290_267");
        assertFalse(list.dialog.isShowing());
    }

    @Test
    public void onlinePlayersOfTheRolesServerAndALongPressCopiesARoleId() throws Exception {
        // Of the three extra roles, only 200 both shares service 3 with the signed-in role and has
        // a token. Role 201 is on service 4 and 202 has no token, so the list holds 200's role and
        // the signed-in role.
        server.roles.put("200", new JSONObject().put("role_id", "77").put("role_name", "Mage").put("service_id", "3"));
        server.tokens.put("200", "t200");
        server.roles.put("201", new JSONObject().put("role_id", "78").put("role_name", "Elsewhere").put("service_id", "4"));
        server.tokens.put("201", "t201");
        server.roles.put("202", new JSONObject().put("role_id", "79").put("role_name", "Away").put("service_id", "3"));
        // The stored sum shows as 5000元 on role 77; the signed-in role has no sum and shows 0元.
        PaymentRoutes.sums.put("200", 5000f);
        OnlinePlayerDialog online = new OnlinePlayerDialog();
        online.dialog.show();
        device.waitUntil("the players", () -> online.list.size() == 2);
        String shown = Screens.texts(online.dialog.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("当前在线人数:2 | "));
        assertTrue(shown, shown.contains("77 | Mage | 5000元") && shown.contains("100200 | Hero | 0元"));
        ListView rows = (ListView) device.find(online.dialog, "f_broccoli_layout_267_188");
        // The list order is not fixed here, so the row of role 77 is found before the long press.
        int mage = ((com.sysavia.broccoli_real.common.bean.PagerOnlineUserBean) online.list.get(0)).getRoleId().equals("77") ? 0 : 1;
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, mage, mage);
        assertEquals("77", ((ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        device.tap(online.dialog, "f_broccoli_layout_261_165");
        assertFalse(online.dialog.isShowing());

        // With no tokens left, no player counts: the title shows 0 and a toast repeats the count.
        server.tokens.clear();
        OnlinePlayerDialog none = new OnlinePlayerDialog();
        device.waitUntil("the answer", () -> "当前在线人数:0".equals(none.titleView.getText().toString()));
        assertEquals("当前在线人数0人", ShadowToast.getTextOfLatestToast());
    }

    /** The popup's panel is 280 x wrap dp, its button 40dp high with 16sp text, on a 360 x 640 dp design. */
    View[] scaledPopup() {
        PopupDialog popup = new PopupDialog(game, null);
        View panel = ((ViewGroup) popup.contentView).getChildAt(0);
        return new View[]{panel, popup.contentView.findViewById(device.id("f_broccoli_layout_302_308"))};
    }

    @Test
    public void dialogsScaleToThePortraitScreen() {
        View[] views = scaledPopup();
        // Widths scale by screen width over design width; heights, margins and text size scale by
        // the height ratio. So 280*320/360 rounds to 249, 40*470/640 to 29, 12 to 9, and 16sp to
        // 12 px.
        assertEquals(Math.round(280 * 320 / 360f), views[0].getLayoutParams().width);
        assertEquals(Math.round(40 * 470 / 640f), views[1].getLayoutParams().height);
        assertEquals(Math.round(12 * 470 / 640f), ((ViewGroup.MarginLayoutParams) views[1].getLayoutParams()).topMargin);
        assertEquals(Math.round(16 * 470 / 640f), ((TextView) views[1]).getTextSize(), 0);

        // Children of any other layout scale their size too, with or without margins.
        ViewGroup other = new ViewGroup(game) {
            @Override protected void onLayout(boolean changed, int l, int t, int r, int b) { }
        };
        other.addView(new View(game), new ViewGroup.LayoutParams(360, 640));
        // Plain LayoutParams carry no margins, while RecyclerView.LayoutParams extends
        // MarginLayoutParams. Both sizes go from 360 x 640 to 320 x 470.
        other.addView(new View(game), new RecyclerView.LayoutParams(360, 640));
        ViewBinder.getInstance().bind(other);
        for (int i = 0; i < 2; i++) {
            assertEquals(320, other.getChildAt(i).getLayoutParams().width);
            assertEquals(470, other.getChildAt(i).getLayoutParams().height);
        }
    }
}
