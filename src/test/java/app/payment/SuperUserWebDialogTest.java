/*
 * Opens SuperUserWebDialog over the signed-in game and plays the page's part by calling, with JSON
 * action strings, the PopupJsBridge it registered as superapi. Replies come back as Base64 JSON
 * passed to CallbackFromAndroid. answer reads them from the last JavaScript the WebView evaluated,
 * and some carry data that only server.decrypt can read. Other actions are checked through what
 * Accessor received, the game handle's state and the dialog's visibility.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.ValueCallback;

import com.pellalix.channelagent.Accessor;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import sdk.bridge.PopupJsBridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The SDK's page over the game (opened as the float menu's push opens it) and its bridge. */
@RunWith(RobolectricTestRunner.class)
public class SuperUserWebDialogTest extends SignedInGame {
    SuperUserWebDialog web;
    ShadowWebView view;
    PopupJsBridge page;

    @Before
    public void open() {
        String url = SuperHelper.geApi().getNewApi() + "/super/center";
        web = new SuperUserWebDialog(game, "{\"tab\":3}", url);
        web.dialog.show();
        view = shadowOf(web.webView);
        assertEquals(url, view.getLastLoadedUrl());
        // The bridge is taken from the shadow and called directly, as the page's script would call
        // it.
        page = (PopupJsBridge) view.getJavascriptInterface("superapi");
    }

    /** What the page's CallbackFromAndroid got last. */
    JSONObject answer(String action) throws Exception {
        page.callAndroidFunction(action);
        // The reply is posted to the main looper, so the looper is run before the evaluated script
        // is read.
        device.idle();
        String js = view.getLastEvaluatedJavascript();
        // The script ends in ('<base64>'), so the text between the first "('" and the last "')" is
        // the payload.
        String b64 = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        return new JSONObject(new String(Base64.decode(b64, Base64.NO_WRAP), StandardCharsets.UTF_8));
    }

    @Test
    public void thePageGetsTheUserThePaymentAndThePopup() throws Exception {
        JSONObject info = answer("{\"action\":\"get_user_info\"}").getJSONObject("user_info");
        assertEquals(userId, info.getString("super_user_id"));
        assertEquals(server.tokens.get(userId), info.getString("super_user_token"));
        // user_info carries the player's id and token, and the game and role ids the signed-in
        // game reported.
        assertEquals("741", info.getString("game_id"));
        assertEquals("100200", info.getString("super_role_id"));
        JSONObject remark = answer("{\"action\":\"get_pay_action\"}").getJSONObject("user_info");
        assertEquals(SuperHelper.geApi().getGameHandle().getRemark(), remark.toString());
        // openPopup hands back the JSON the dialog was built with, here tab 3.
        assertEquals(3, answer("{\"action\":\"openPopup\"}").getJSONObject("data").getInt("tab"));
    }

    @Test
    public void webDidLoadSendsTheEncryptedRequestForTheUser() throws Exception {
        JSONObject reply = answer("{\"action\":\"webDidLoad\",\"data\":\"7\"}");
        assertEquals("getSuperUserInfo", reply.getString("action"));
        // webDidLoad echoes its data as index and puts an encrypted request in data.
        assertEquals("7", reply.getString("index"));
        JSONObject request = new JSONObject(server.decrypt(reply.getString("data")));
        // gameId comes as a number and the other ids as strings.
        assertEquals(741, request.getInt("gameId"));
        assertEquals(userId, request.getString("userId"));
        assertEquals("100200", request.getString("roleId"));
        assertEquals("3", request.getString("serviceId"));
        assertEquals(game.getPackageName(), request.getString("packageName"));
    }

    @Test
    public void goToIndexAsksTheGameForItsPage() {
        page.callAndroidFunction("{\"action\":\"go_to_index_action\",\"index\":\"4\",\"url\":\"u4\",\"params\":\"a=1\"}");
        device.idle();
        assertFalse(web.dialog.isShowing());
        // The first action closed the dialog, so it is shown again for the second.
        web.dialog.show();
        page.callAndroidFunction("{\"action\":\"go_to_index_action\",\"index\":\"25\",\"url\":\"u25\",\"params\":\"a=1\",\"payParams\":\"good=9\"}");
        device.idle();
        assertEquals("PopIndexListen 4 u4 a=1", Accessor.received.get(1));
        // When payParams is present, it is sent in place of params.
        assertEquals("PopIndexListen 25 u25 good=9", Accessor.received.get(2));
    }

    @Test
    public void switchingAccountLogsOutAndBackCloses() {
        page.callAndroidFunction("{\"action\":\"game_switch_logout\"}");
        device.idle();
        assertFalse(web.dialog.isShowing());
        // Logout clears the user id on the game handle and tells the game with LogoutCallBack 0.
        assertNull(SuperHelper.geApi().getGameHandle().super_user_id);
        assertEquals("LogoutCallBack 0", Accessor.received.get(1));

        web.dialog.show();
        page.callAndroidFunction("{\"action\":\"back_action\"}");
        device.idle();
        assertFalse(web.dialog.isShowing());
        // back_action closes the dialog and reloads the page once.
        assertEquals(1, view.getReloadInvocations());
    }

    @Test
    public void theFileInputGetsThePictureTheGalleryGives() {
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> input = uris -> chosen[0] = uris;
        // The chooser is called directly with no params, as the page's file input would call it.
        view.getWebChromeClient().onShowFileChooser(web.webView, input, null);
        Intent gallery = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
        Uri picture = Uri.parse("content://media/external/images/media/5");
        // The gallery's result goes back to the file input as a one-element array.
        shadowOf(game).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, chosen[0]);
    }
}
