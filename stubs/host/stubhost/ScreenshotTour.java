// Part of the app's start: screenshots. The tool ball's two buttons (check-in and plain
// screenshot) start MediaProjectionActivity (the game logged in, its role reported). Then the
// four-slot screenshot page.
package stubhost;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.widget.EditText;
import android.widget.GridView;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import floatmenu.ToolBallView;

import com.sysavia.broccoli_real.activity.Screen2Activity;

import org.robolectric.shadows.ShadowToast;

/**
 * Runs three screenshot flows in order on the session's game: two tool-ball buttons each start an
 * activity whose capture is uploaded and whose dialog is submitted, then the four-slot page is
 * captured twice and sent with a remark. Each flow waits for its activity to finish before
 * printing the latest toast.
 */
final class ScreenshotTour implements AppStart.Tour {
    @Override
    public void run(AppStart.Session session) {
        Device device = session.device;
        Activity game = session.game;
        // The check-in (战力打卡): consent, one capture, its upload, submit.
        ToolBallView tools = SuperHelper.geApi().getGameHandle().toolBallView;
        device.tap(tools, "f_broccoli_layout_281_237");
        Activity checkIn = device.startNext(game);
        Capture capture = new Capture(device).shoot(checkIn, game, "图片上传成功");
        System.out.println("Consent given; ScreenshotService runs in the foreground ("
                + org.robolectric.Shadows.shadowOf(capture.service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT)
                + ") and is bound: " + (capture.service == ((MediaProjectionActivity) checkIn).mScreenShortService));
        Dialog dialog = device.topDialog();
        Screens.show("screenshot-checkin", checkIn);
        device.tap(dialog, "f_broccoli_layout_252_58");
        device.waitUntil("the check-in", checkIn::isFinishing);
        System.out.println("Check-in sent: " + ShadowToast.getTextOfLatestToast() + "; the chat clock holds "
                + ScreenshotRoutes.entries.size() + " entry");

        // The plain screenshot: a free remark.
        device.tap(tools, "f_broccoli_layout_281_235");
        Activity plain = device.startNext(game);
        new Capture(device).shoot(plain, game, "图片上传成功");
        dialog = device.topDialog();
        device.type(dialog, "f_broccoli_layout_252_55", "보스 클리어!");
        Screens.show("screenshot-plain", plain);
        GridView grid = (GridView) device.find(dialog, "f_broccoli_layout_252_56");
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Screens.show("screenshot-preview", plain);
        device.topDialog().dismiss();
        device.tap(dialog, "f_broccoli_layout_252_58");
        device.waitUntil("the screenshot's remark", plain::isFinishing);
        System.out.println("Screenshot sent: " + ShadowToast.getTextOfLatestToast());

        // The four-slot page: one capture shows alone, two as cards; submit to the chat clock.
        game.startActivity(Capture.floatMenuIntent(game, "").setClass(game, Screen2Activity.class));
        Activity page = device.startNext(game);
        Screens.show("screenshot-page", page);
        for (int shot = 1; shot <= 2; shot++) {
            device.tap(page, "screenshot_capture");
            new Capture(device).shoot(page, game, "上传成功");
            Screens.show("screenshot-page-" + shot, page);
        }
        ((EditText) page.findViewById(device.id("screenshot_remarks"))).setText("주간 보스");
        device.tap(page, "screenshot_submit");
        device.waitUntil("the submit", page::isFinishing);
        System.out.println("Page sent: " + ShadowToast.getTextOfLatestToast() + "; the chat clock holds "
                + ScreenshotRoutes.entries.size() + " entries");
    }
}
