/*
 * Tests MediaProjectionActivity as the float menu opens it from GameWithRole: screen-capture
 * consent, ScreenshotService and its virtual display, saving the frame, uploading it to
 * ScreenshotRoutes, and the dialog that sends a check-in entry with the role. Capture drives
 * consent and frame delivery, and shoot does both, returning once the upload toast appears. Plain
 * shots are listed in bitmapsUrl and check-ins in bitmapsUrl2. The tests check how pictures are
 * kept across activity instances, capped at four, retried after a failed upload and cleared after
 * sending.
 */
package screenshot;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;
import com.sysavia.broccoli_real.hkscreenshot.ScreenshotService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubhost.Capture;
import stubhost.ScreenshotRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The float menu's screenshot: consent, one frame, its upload, the dialog, the check-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaProjectionActivityTest extends GameWithRole {
    /**
     * Opens the activity from the intent the float menu builds; editMsg chooses between a check-in
     * and a plain screenshot.
     */
    MediaProjectionActivity open(String editMsg) {
        return (MediaProjectionActivity) open(Capture.floatMenuIntent(game, editMsg));
    }

    /**
     * Returns a view, found by id, from the grid cell at the given position; idling first lets the
     * grid lay out its children before getChildAt is called.
     */
    View cell(Dialog dialog, int position, String idName) {
        GridView grid = (GridView) device.find(dialog, "f_broccoli_layout_252_56");
        device.idle();
        return grid.getChildAt(position).findViewById(device.id(idName));
    }

    @Test
    public void consentStartsTheProjectionServiceWhichCapturesTheGameAndHandsTheFrameBack() throws Exception {
        MediaProjectionActivity shot = open("战力打卡");
        Capture capture = new Capture(device);
        capture.consent(shot, true);
        ScreenshotService service = capture.service;
        // The service the capture started must be the one the activity holds, running in the
        // foreground with a notification.
        assertSame(service, shot.mScreenShortService);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // getVirtualDisplay can throw before the service is ready, so a RuntimeException counts as
        // not yet.
        device.waitUntil("the virtual display", () -> {
            try {
                return service.getVirtualDisplay() != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        // The ImageReader is sized from the width of the game's decor view.
        assertEquals(game.getWindow().getDecorView().getWidth(), service.getImageReader().getWidth());

        capture.deliver(game);
        // One delivered frame is saved to a non-empty file listed in bitmapsUrl2, and the dialog
        // opens.
        device.waitUntil("the saved picture", () -> shot.bitmapsUrl2.size() == 1);
        assertTrue(new File(shot.bitmapsUrl2.get(0)).length() > 0);
        assertTrue(device.topDialog().isShowing());
    }

    @Test
    public void theCheckInIsUploadedThenSentWithTheEncryptedRoleAndClears() throws Exception {
        MediaProjectionActivity shot = open("战力打卡");
        shoot(shot, "图片上传成功");
        String url = shot.mScreenShotShowDialog2.uploadUrls.get(0);
        // The bytes the server stored under the upload url must equal those of the saved file.
        assertArrayEquals(Files.readAllBytes(new File(shot.bitmapsUrl2.get(0)).toPath()), ScreenshotRoutes.stored.get(url));
        Dialog dialog = device.topDialog();
        EditText remark = (EditText) device.find(dialog, "f_broccoli_layout_252_55");
        assertEquals("战力打卡", remark.getText().toString());
        // For a check-in the remark is prefilled with editMsg and cannot be edited.
        assertFalse(remark.isEnabled());

        submit(dialog);
        device.waitUntil("the check-in", shot::isFinishing);
        assertEquals("信息上传成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        JSONObject entry = lastEntry();
        // The entry carries the game id, role id, role name, the role's service id, the uploaded
        // url and the remark.
        assertEquals("741", entry.getString("gameId"));
        assertEquals("100200", entry.getString("roleId"));
        assertEquals("Hero", entry.getString("roleName"));
        assertEquals("3", entry.getString("serviceId"));
        assertEquals(url, entry.getString("img"));
        assertEquals("战力打卡", entry.getString("remarks"));
        // Destroying the finished activity and opening a new one gives an empty bitmapsUrl2, so a
        // sent check-in's pictures are cleared.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(shot);
        assertEquals(0, open("战力打卡").bitmapsUrl2.size());
    }

    @Test
    public void picturesOutliveTheActivityAndCanBePreviewedOrDropped() {
        MediaProjectionActivity first = open("");
        shoot(first, "图片上传成功");
        String kept = first.bitmapsUrl.get(0);
        // Cancelling the dialog and destroying the activity keeps the plain picture; the next
        // instance uploads it again, which makes two stored files, and lists it first.
        device.topDialog().cancel();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(first);

        MediaProjectionActivity second = open("");
        device.waitUntil("the kept picture's upload", () -> ScreenshotRoutes.stored.size() == 2);
        shoot(second, "图片上传成功");
        assertEquals(kept, second.bitmapsUrl.get(0));
        assertEquals(2, second.bitmapsUrl.size());
        Dialog dialog = device.topDialog();
        GridView grid = (GridView) device.find(dialog, "f_broccoli_layout_252_56");
        device.idle();
        // Clicking cell 1 shows a preview whose content description is that picture's path;
        // clicking the delete view of cell 0 then removes the kept picture.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ImageView preview = (ImageView) ((android.view.ViewGroup) device.topDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(second.bitmapsUrl.get(1), preview.getContentDescription());
        device.topDialog().dismiss();

        cell(dialog, 0, "f_broccoli_layout_261_165").performClick();
        assertEquals(1, second.bitmapsUrl.size());
        assertFalse(second.bitmapsUrl.contains(kept));
    }

    @Test
    public void aFifthPictureIsRefused() throws Exception {
        StringBuilder kept = new StringBuilder();
        // Writes four 8x8 PNGs and stores their paths as a JSON array under
        // PicUrl22/PicBitMapUrl2, opening the first element with [ and the rest with commas; with
        // four pictures pending, the fifth capture is refused by a toast and nothing new is
        // stored.
        for (int i = 0; i < 4; i++) {
            File file = new File(device.app.getFilesDir(), "kept" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            kept.append(kept.length() == 0 ? "[" : ",").append('"').append(file.getAbsolutePath()).append('"');
        }
        device.app.getSharedPreferences("PicUrl22", 0).edit().putString("PicBitMapUrl2", kept + "]").commit();
        MediaProjectionActivity shot = open("战力打卡");
        device.waitUntil("the kept pictures' uploads", () -> shot.mUploadPicUrlState2.size() == 4);
        shoot(shot, "已有4张图片，请上传再打卡");
        device.pause(300);
        assertEquals(4, shot.bitmapsUrl2.size());
        assertEquals(4, ScreenshotRoutes.stored.size());
    }

    @Test
    public void anEmptyRemarkOrOneTheServerRefusesIsNotSent() {
        MediaProjectionActivity shot = open("");
        shoot(shot, "图片上传成功");
        Dialog dialog = device.topDialog();
        submit(dialog);
        // An empty remark is rejected locally; a remark of MAX_REMARKS+1 characters reaches the
        // server, which refuses it, so the dialog stays open, the activity keeps running and no
        // entry is recorded.
        assertEquals("输入信息不能为空", ShadowToast.getTextOfLatestToast());

        device.type(dialog, "f_broccoli_layout_252_55", "x".repeat(ScreenshotRoutes.MAX_REMARKS + 1));
        submit(dialog);
        device.waitUntil("the refusal", () -> "메모는 1~100자로 입력해 주세요".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(shot.isFinishing());
        assertTrue(ScreenshotRoutes.entries.isEmpty());
    }

    @Test
    public void aFailedUploadIsMarkedAndRetried() throws Exception {
        // With storage down the upload fails, the cell shows its retry marker and submit is
        // blocked; after storage returns, clicking the marker uploads again and hides it, the
        // check-in goes through, and only that url is stored.
        ScreenshotRoutes.storageDown = true;
        MediaProjectionActivity shot = open("战力打卡");
        shoot(shot, "图片上传失败");
        Dialog dialog = device.topDialog();
        assertEquals(View.VISIBLE, cell(dialog, 0, "f_broccoli_layout_262_166").getVisibility());
        submit(dialog);
        assertEquals("有图片未上传成功", ShadowToast.getTextOfLatestToast());

        ScreenshotRoutes.storageDown = false;
        cell(dialog, 0, "f_broccoli_layout_262_166").performClick();
        device.waitUntil("the retry", () -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, cell(dialog, 0, "f_broccoli_layout_262_166").getVisibility());
        submit(dialog);
        device.waitUntil("the check-in", shot::isFinishing);
        assertEquals(List.of(lastEntry().getString("img")), List.copyOf(ScreenshotRoutes.stored.keySet()));
    }

    @Test
    public void refusedConsentClosesWithoutCapturing() {
        Activity shot = open("战力打卡");
        // Refusing consent finishes the activity and starts no service.
        new Capture(device).consent(shot, false);
        assertTrue(shot.isFinishing());
        assertNull(shadowOf(device.app).getNextStartedService());
        // A capture service stopped before it captured anything goes quietly.
        Robolectric.buildService(ScreenshotService.class).create().destroy();
    }
}
