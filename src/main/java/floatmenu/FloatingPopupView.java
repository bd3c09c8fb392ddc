/*
 * Shows a row of menu buttons as a window added straight to a WindowManager at a given x offset,
 * and closes it on its own after a delay. The constructor inflates the layout, gives every button
 * a listener that shares this view and the callback, adds the window and starts a Timer. dismiss
 * cancels that Timer and removes the window. PopupHandler runs the same close path and then tells
 * the listener set through setMenuDismiss.
 */
package floatmenu;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.Timer;

import sdk.bridge.ResUtils;

public final class FloatingPopupView extends LinearLayout {
    public final Activity activity;
    public final WindowManager windowManager;
    /**
     * Built during field initialisation, so the Handler binds to the Looper of the thread running
     * the constructor; the popup must be created on a thread that has one, such as the UI thread.
     */
    public final PopupHandler handler = new PopupHandler(this);
    public Timer timer;
    public PopupCloseTask timerTask;
    /**
     * Set through setMenuDismiss; PopupHandler calls it after removing the window.
     */
    public PopupDismissCallback menuDismissListener;

    public FloatingPopupView(int position, FloatBallCallback callback, Activity activity, WindowManager windowManager, WindowManager.LayoutParams params) {
        super(activity);
        this.activity = activity;
        View view = View.inflate(activity, ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_280"), null);
        addView(view);
        // activity is assigned above first because bindButtons resolves every id through
        // this.activity.
        bindButtons(view, callback);
        this.windowManager = windowManager;
        // params is changed in place, so the caller's LayoutParams object keeps the new x.
        params.x = position;
        windowManager.addView(this, params);
        // The close countdown starts only after the window is attached.
        startTimer();
    }
    // Auto-dismiss the popup after three seconds
    public final void startTimer() {
        // A new Timer and task on every call, because a cancelled Timer or TimerTask cannot be
        // scheduled again, and cancelTimers leaves both fields null.
        this.timer = new Timer();
        this.timerTask = new PopupCloseTask(this);
        this.timer.schedule(this.timerTask, 3000L);
    }
    public final void dismiss() {
        cancelTimers();
        // Timers are stopped before the window goes, so a pending close cannot run against a
        // removed view.
        windowManager.removeView(this);
    }
    public void setMenuDismiss(PopupDismissCallback callback) {
        menuDismissListener = callback;
    }
    public final void bindButtons(View v, FloatBallCallback listener) {
        LinearLayout mainItem = v.findViewById(ResUtils.getIdByName(this.activity, "id", "f_broccoli_layout_288_258"));
        LinearLayout exitItem = v.findViewById(ResUtils.getIdByName(this.activity, "id", "f_broccoli_drawable_228_248"));
        LinearLayout imgmItem = v.findViewById(ResUtils.getIdByName(this.activity, "id", "f_broccoli_layout_285_251"));
        LinearLayout activityItem = v.findViewById(ResUtils.getIdByName(this.activity, "id", "f_broccoli_layout_283_245"));
        LinearLayout homeItem = v.findViewById(ResUtils.getIdByName(this.activity, "id", "f_broccoli_layout_284_250"));
        LinearLayout kefuItem = v.findViewById(ResUtils.getIdByName(this.activity, "id", "f_broccoli_layout_286_252"));
        LinearLayout logoutItem = v.findViewById(ResUtils.getIdByName(this.activity, "id", "f_broccoli_drawable_229_254"));
        mainItem.setOnClickListener(new PopupMainClickListener(this, listener));
        activityItem.setOnClickListener(new PopupActivityClickListener(this, listener));
        exitItem.setOnClickListener(new PopupExitClickListener(this, listener));
        imgmItem.setOnClickListener(new PopupImgmClickListener(this, listener));
        homeItem.setOnClickListener(new PopupHomeClickListener(this, listener));
        kefuItem.setOnClickListener(new PopupKefuClickListener(this, listener));
        logoutItem.setOnClickListener(new PopupLogoutClickListener(this, listener));

        // The close button is looked up from this popup rather than from v; v is a child of it, so
        // the search covers v's views too.
        findViewById(ResUtils.getIdByName(this.activity, "id", "f_broccoli_layout_272_199")).setOnClickListener(new PopupCloseClickListener(this));
    }
    /**
     * The null checks and the resetting of both fields make a repeat call do nothing; this happens
     * when PopupHandler calls this just before dismiss calls it again.
     */
    public final void cancelTimers() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
    }
}
