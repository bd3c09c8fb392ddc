// Part of the host stand-in: what Android does around the app under Robolectric. It starts
// activities as the system would, passes the time, delivers a user's taps and permission answers.
package stubhost;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.pellalix.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

public final class Device {
    public final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * Runs the main thread, its clock going with real time (as the app's timers do), until condition
     * holds (work on other threads, such as HTTP, included).
     */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        long last = System.currentTimeMillis();
        while (!condition.getAsBoolean()) {
            long now = System.currentTimeMillis();
            if (now > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(now - last, java.util.concurrent.TimeUnit.MILLISECONDS);
            last = now;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs what the user does and returns the status the process then exits with; fails if it does not exit. */
    public int exitStatus(Runnable userAction) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException(String.valueOf(status));
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            userAction.run();
            throw new AssertionError("the process did not exit");
        } catch (SecurityException exit) {
            return Integer.parseInt(exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets ms pass, on the main thread's clock too (its delayed work comes due), running it meanwhile. */
    public void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitUntil("time to pass", () -> System.currentTimeMillis() >= end);
    }

    /** The launcher activity of the app's manifest, started as the home screen starts it. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Waits until the app has stored the server's payload keys (its Application fetches them as it starts). */
    public void waitForKeys() {
        String key = SdkServer.get().apiKey;
        waitUntil("the payload keys", () -> key.equals(app.getSharedPreferences("new_ecs", Context.MODE_PRIVATE).getString("api_key", "")));
    }

    /** The stand-in game, started once the payload keys are in. */
    public MainActivity startGame() {
        waitForKeys();
        return (MainActivity) start(new Intent("com.super.sdk.MAIN"));
    }

    /** Starts the activity that intent resolves to in this app. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null) {
            throw new AssertionError("nothing resolves " + intent);
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs each service start the app asked for, as the system does: a service is created once, then
     *  handed each start. Returns the last service started. */
    @SuppressWarnings("unchecked")
    public Service runStartedServices() {
        Service last = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(name, service);
            }
            last = service.withIntent(intent).startCommand(0, 1).get();
        }
        ShadowLooper.idleMainLooper();
        return last;
    }

    /** Starts what from asked to start next, or fails when it asked for nothing. */
    public Activity startNext(Activity from) {
        return start(nextStarted(from));
    }

    /** The next activity that from asked the system for, past its permission requests. */
    public Intent nextStarted(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
            }
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** A finger on view: action at (x, y), on the view and on the screen alike (a window at the corner). */
    public void touch(View view, int action, int x, int y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A short tap near view's corner. */
    public void tap(View view) {
        touch(view, android.view.MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, android.view.MotionEvent.ACTION_UP, 10, 10);
        pause(100);
    }

    /** Drags a window held near its corner until that corner is at (x, y) on the screen, and lets it go. */
    public void drag(View window, int x, int y) {
        touch(window, android.view.MotionEvent.ACTION_DOWN, 10, 10);
        touch(window, android.view.MotionEvent.ACTION_MOVE, x + 10, y + 10);
        touch(window, android.view.MotionEvent.ACTION_UP, x + 10, y + 10);
        pause(600);
    }

    public int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    public View find(Dialog dialog, String idName) {
        View view = dialog.getWindow().getDecorView().findViewById(id(idName));
        if (view == null) {
            throw new AssertionError("no view " + idName + " in " + dialog);
        }
        return view;
    }

    public void tap(Dialog dialog, String idName) {
        find(dialog, idName).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view of that id under root (a window, a list's row, a float ball). */
    public void tap(View root, String idName) {
        View view = root.findViewById(id(idName));
        if (view == null) {
            throw new AssertionError("no view " + idName + " in " + root);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public void tap(Activity activity, String idName) {
        tap(activity.getWindow().getDecorView(), idName);
    }

    /** The game's Login button, then the account typed into the login dialog and sent. */
    public void login(Activity game, String name, String password) {
        tapButton(game, "Login");
        Dialog dialog = topDialog();
        type(dialog, "f_broccoli_layout_282_239", name);
        type(dialog, "f_broccoli_layout_282_240", password);
        tap(dialog, "f_broccoli_layout_282_241");
    }

    /** Scrolls to the button showing text in activity's window and taps it. */
    public void tapButton(Activity activity, String text) {
        View button = findButton(activity.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button " + text + " in " + activity);
        }
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findButton(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void type(Dialog dialog, String idName, String text) {
        ((EditText) find(dialog, idName)).setText(text);
    }

    /** The dialog shown last that is still showing. */
    public Dialog topDialog() {
        return Screens.topDialog();
    }

    /** Whether the app logged text under tag. */
    public static boolean logged(String tag, String text) {
        return last(tag, text) != null;
    }

    /** The last message the app logged under tag that holds text, or null. */
    public static String last(String tag, String text) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                found = item.msg;
            }
        }
        return found;
    }

    /** Answers the activity's last permission request: granted, or each one denied. */
    public void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission was requested");
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }
}
