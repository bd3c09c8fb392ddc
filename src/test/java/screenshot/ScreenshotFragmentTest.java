/*
 * Opens Screen2Activity under Robolectric from the float-menu intent and checks its slots through
 * the picture files on disk, view visibility and the server's records. Each test must first store
 * the opened activity in page, because the capture, slot and shown helpers all read it. The first
 * test takes two captures through to a submitted entry. The second deletes one picture from its
 * card and then clears the other.
 */
package screenshot;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sysavia.broccoli_real.activity.Screen2Activity;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Capture;
import stubhost.ScreenshotRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The four-slot screenshot page: captures fill the slots, are uploaded, shown, counted, sent. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotFragmentTest extends GameWithRole {
    Activity page;

    void capture() {
        device.tap(page, "screenshot_capture");
        shoot(page, "上传成功");
    }

    /**
     * Slot n is screen_n.png in the app's external "screen" folder. These tests use 1 and 2, for
     * the first and second capture.
     */
    File slot(int n) {
        return new File(page.getExternalFilesDir("screen"), "screen_" + n + ".png");
    }

    boolean shown(String idName) {
        return page.findViewById(device.id(idName)).getVisibility() == View.VISIBLE;
    }

    @Test
    public void twoCapturesFillTwoSlotsShownAsCardsAndAreSentWithTheRemark() throws Exception {
        page = open(Capture.floatMenuIntent(game, "").setClass(game, Screen2Activity.class));
        capture();
        assertTrue(slot(1).exists());
        assertTrue(shown("f_broccoli_layout_260_162"));
        capture();
        assertTrue(slot(2).exists());
        // With two pictures the single-picture view hides and the photos list shows. The label's
        // 2/4 is the captured count over the four slots.
        assertTrue(shown("screenshot_photos"));
        assertFalse(shown("f_broccoli_layout_260_162"));
        device.waitUntil("the count", () -> "스크린샷 2/4".equals(
                ((TextView) page.findViewById(device.id("screenshot_capture"))).getText().toString()));

        ((EditText) page.findViewById(device.id("screenshot_remarks"))).setText("주간 보스");
        device.tap(page, "screenshot_submit");
        device.waitUntil("the submit", page::isFinishing);
        JSONObject entry = lastEntry();
        // The img field is a comma-joined list of stored keys. Comparing as sets ignores order, so
        // the two uploads must yield exactly the keys the server stored.
        assertEquals(ScreenshotRoutes.stored.keySet(), Set.of(entry.getString("img").split(",")));
        assertEquals("주간 보스", entry.getString("remarks"));
        assertEquals("100200", entry.getString("roleId"));
        assertEquals(1, server.callsTo("/api/v1/chatClock/addInfo").size());
        device.waitUntil("the slots cleared", () -> !slot(1).exists() && !slot(2).exists());
    }

    @Test
    public void aCardsDeleteDropsItsOwnPictureAndClearDeletesTheRestAndCloses() {
        page = open(Capture.floatMenuIntent(game, "").setClass(game, Screen2Activity.class));
        capture();
        capture();
        View first = page.findViewById(device.id("f_broccoli_layout_259_158"));
        device.waitUntil("the cards", () -> first.findViewById(device.id("f_broccoli_layout_261_165")).getVisibility() == View.VISIBLE);
        device.tap(first, "f_broccoli_layout_261_165");
        assertFalse(slot(1).exists());
        // Takes the activity's first fragment as the screenshot fragment. After the first card's
        // delete, its list should hold only the second slot's file.
        ScreenshotFragment fragment = (ScreenshotFragment) ((Screen2Activity) page).getSupportFragmentManager().getFragments().get(0);
        assertEquals(List.of(slot(2)), fragment.getScreenshotList());
        device.tap(page, "screenshot_clear");
        assertFalse(slot(2).exists());
        assertTrue(page.isFinishing());
    }
}
