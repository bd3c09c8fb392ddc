// Part of the host stand-in: each Robolectric test starts the app as a device starts it, in a
// fresh process with the SDK's server up (and its state empty). Robolectric keeps one class loader for many tests, so
// the SDK's singletons are cleared here before the Application is created.
package stubhost;

import com.sysavia.broccoli_real.presenter.DoHandle;
import com.sysavia.broccoli_real.presenter.SuperHelper;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    /** class, static field: each set back to null (a map or list is emptied). */
    static final String[][] STATICS = {
            {"com.sysavia.broccoli_real.presenter.SuperHelper", "instance"},
            {"com.sysavia.broccoli_real.activity.HomeActivity", "instance"},
            {"com.sysavia.broccoli_real.superutil.SuperUtil", "context"},
            {"com.sysavia.broccoli_real.superutil.SuperUtil", "utdid"},
            {"com.sysavia.broccoli_real.superutil.EncryptedDataHolder", "sInstance"},
            {"sdk.bridge.AppMetaReader", "instance"},
            {"sdk.bridge.ResourceIds", "instance"},
            {"sdk.bridge.SpUtils", "appContext"},
            {"sdk.bridge.SpUtils", "instances"},
            {"app.analytics.AnalyticsTracker", "instance"},
            {"com.quaberio.quaberio_real.base.GMHelper", "instance"},
            {"com.quaberio.quaberio_real.constant.Config", "instance"},
            {"com.sysavia.broccoli_real.presenter.GoogleBillingUtil", "instance"},
            {"com.sysavia.broccoli_real.presenter.GoogleBillingUtil", "billingClient"},
            {"com.android.billingclient.api.BillingClient", "catalog"},
            {"com.android.billingclient.api.BillingClient", "owned"},
            {"com.android.billingclient.api.BillingClient", "issued"},
            {"com.android.billingclient.api.BillingClient", "approveNext"},
            {"com.google.firebase.analytics.FirebaseAnalytics", "instance"},
            {"com.adjust.sdk.Adjust", "config"},
            {"com.adjust.sdk.Adjust", "events"},
            {"com.pellalix.channelagent.Accessor", "received"},
            {"com.pellalix.nativeaccess.LocalNotification.locaNotificationAdapter", "finished"},
            {"app.payment.ViewBinder", "instance"},
            {"app.layout.scale.DimensionHelper", "instance"},
            {"app.payment.SuperUserWebDialog", "fileCallback"},
            {"screenshot.ScreenCaptureHolder", "gameActivity"},
            {"screenshot.ScreenCaptureHolder", "resultCode"},
            {"screenshot.ScreenCaptureHolder", "dataCache"},
            {"screenshot.CacheStore", "prefs"},
            {"screenshot.CacheStore", "instance"},
            {"screenshot.PicUrlStore", "prefs"},
            {"screenshot.PicUrlStore", "instance"},
            {"screenshot.GameIdProvider", "instance"},
            {"com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity", "UPLOAD_SCREENSHOT"},
            {"com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity", "UPLOAD_SCREENSHOT_INFO"},
            {"cc.shinichi.library.ImagePreview", "instance"},
    };

    static {
        // Services the app binds run as on a device (the push client WebSocketService).
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Override
    public void onSetupApplicationState() {
        endFloatBalls();
        // The last test's coroutines end with its process too.
        kotlinx.coroutines.JobKt.cancelChildren(app.media.CoroutineLauncher.INSTANCE.getScope().getCoroutineContext(), null);
        SdkServer.fresh();
        for (String[] entry : STATICS) {
            clear(entry[0], entry[1]);
        }
    }

    /** The last test's float balls end with its process: their timers would reach this test's main thread. */
    static void endFloatBalls() {
        try {
            Field field = SuperHelper.class.getDeclaredField("instance");
            field.setAccessible(true);
            SuperHelper helper = (SuperHelper) field.get(null);
            DoHandle handle = helper == null ? null : helper.getGameHandle();
            if (handle != null && handle.floatMenuView != null) {
                handle.floatMenuView.dismiss();
            }
            if (handle != null && handle.toolBallView != null) {
                handle.toolBallView.handler.handleMessage(android.os.Message.obtain(null, 4));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else if (value instanceof java.util.Collection) {
                ((java.util.Collection<?>) value).clear();
            } else if (field.getType() == boolean.class) {
                field.setBoolean(null, false);
            } else if (field.getType() == int.class) {
                field.setInt(null, 0);
            } else {
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot clear " + className + "." + fieldName, e);
        }
    }
}
