// Part of the host stand-in: what Android does around a screen capture under Robolectric. The
// system's consent screen answers for the user (a projection token, or a refusal), the device runs
// the capture service the app starts and binds, and the frame the service would read from its
// virtual display is handed to the app where the service delivers it: Robolectric composes no
// frames into a virtual display, so the screen is drawn here from the game's window.
package stubhost;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.view.View;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;
import com.sysavia.broccoli_real.hkscreenshot.ScreenshotService;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.lang.reflect.Proxy;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public final class Capture {
    private final Device device;
    /** The capture service the device runs for the app, once the app started it. */
    public ScreenshotService service;

    public Capture(Device device) {
        this.device = device;
    }

    /** The Intent that the float menu's screenshot buttons start: "" plain, "战力打卡" check-in. */
    public static Intent floatMenuIntent(Activity game, String editMsg) {
        SuperHelper api = SuperHelper.geApi();
        MediaProjectionActivity.setUPLOAD_SCREENSHOT_INFO(api.getPropShopApi() + "korea-api/chatClock/addInfo");
        MediaProjectionActivity.setUPLOAD_SCREENSHOT(api.getChatCheckApi() + "dev-api/system/oss/uploadInfo");
        return new Intent(game, MediaProjectionActivity.class)
                .putExtra("roleId", api.getGameInfor().getRole_id())
                .putExtra("roleName", api.getGameInfor().getRole_name())
                .putExtra("serverId", api.getGameInfor().getService_id())
                .putExtra("serverName", api.getGameInfor().getService_name())
                .putExtra("editMsg", editMsg);
    }

    /**
     * The user answers the consent screen that activity asked for. Granted, the device runs the
     * capture service the app then starts and binds.
     */
    public void consent(Activity activity, boolean granted) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        if (asked == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " asked for no consent");
        }
        if (!granted) {
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            ShadowLooper.idleMainLooper();
            return;
        }
        ServiceController<ScreenshotService> controller = Robolectric.buildService(ScreenshotService.class);
        service = controller.create().get();
        shadowOf(device.app).setComponentNameAndServiceForBindService(
                new ComponentName(device.app, ScreenshotService.class), service.onBind(null));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, token());
        // Robolectric lists the services bound so far (the push client) with the started ones.
        Intent started;
        do {
            started = shadowOf(device.app).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(ScreenshotService.class.getName()));
        if (started == null) {
            throw new AssertionError("the app started no capture service");
        }
        controller.withIntent(started).startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    /** The frame of the screen (the game's window) handed where the service delivers it. */
    public void deliver(Activity game) {
        View screen = game.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(frame));
        device.waitUntil("the app to take the frame", () -> service.getScreenshotHelper() != null);
        service.getScreenshotHelper().uploadBitmap(frame);
        ShadowLooper.idleMainLooper();
    }

    /** Consent given and one frame of the game captured; returns once its upload told the user uploadToast. */
    public Capture shoot(Activity activity, Activity game, String uploadToast) {
        consent(activity, true);
        deliver(game);
        device.waitUntil("the upload", () -> uploadToast.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        return this;
    }

    /** What the consent screen returns: a projection token that starts and stops as asked. */
    private static Intent token() {
        Binder binder = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return binder;
                        case "isValid":
                        case "canProjectVideo":
                            return true;
                        case "canProjectAudio":
                        case "canProjectSecureVideo":
                            return false;
                        case "applyVirtualDisplayFlags":
                            return args[0];
                        case "getTaskId":
                            return -1;
                        default:
                            return null;
                    }
                });
        binder.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR);
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
        return new Intent().putExtras(extras);
    }
}
