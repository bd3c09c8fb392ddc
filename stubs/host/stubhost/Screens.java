// Part of the host stand-in: the device's screen. It draws what is shown (the activity, and each
// dialog over it) to a PNG under target/screens and tells what text each window shows.
package stubhost;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public final class Screens {
    private static int count;

    /** Saves what is on screen as target/screens/NN-name.png and prints what it shows. */
    public static String show(String name, Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        root.draw(canvas);
        StringBuilder text = new StringBuilder("[" + activity.getClass().getSimpleName() + "] " + texts(root));
        for (Dialog dialog : shownDialogs()) {
            View decor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
            text.append("\n  [dialog ").append(dialog.getClass().getSimpleName()).append("] ").append(texts(decor));
        }
        // Windows the app adds over its activities (the float balls, their popups): where they are.
        for (View window : overlays(activity)) {
            android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
            canvas.save();
            canvas.translate(params.x, params.y);
            window.draw(canvas);
            canvas.restore();
            text.append("\n  [window ").append(window.getClass().getSimpleName()).append("] ").append(texts(window));
        }
        File file = new File("target/screens", String.format("%02d-%s.png", ++count, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("Screen " + file + ":\n  " + text);
        return text.toString();
    }

    /** The windows added straight to the window manager, not an activity's or a dialog's. */
    public static List<View> overlays(Activity activity) {
        List<View> found = new ArrayList<>();
        org.robolectric.shadows.ShadowWindowManagerImpl manager = org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager());
        for (View view : manager.getViews()) {
            if (!view.getClass().getSimpleName().equals("DecorView") && view.getVisibility() == View.VISIBLE) {
                found.add(view);
            }
        }
        return found;
    }

    public static List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The dialog shown last that is still showing. */
    public static Dialog topDialog() {
        List<Dialog> shown = shownDialogs();
        if (shown.isEmpty()) {
            throw new AssertionError("no dialog is showing");
        }
        return shown.get(shown.size() - 1);
    }

    /** The texts the dialog shown last shows. */
    public static String topDialogText() {
        return texts(topDialog().getWindow().getDecorView());
    }

    /** The texts a window shows, in reading order: boxes as [x] or [ ], fields as {text}. */
    public static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            if (view instanceof EditText) {
                out.add("{" + (text.isEmpty() ? String.valueOf(tv.getHint()) : text) + "}");
            } else if (view instanceof CompoundButton) {
                out.add((((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text);
            } else if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
