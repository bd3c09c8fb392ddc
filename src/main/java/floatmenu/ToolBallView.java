/*
 * Floating tool ball that inflates its layout, binds its menu and bubble views, and adds itself to
 * the activity's window through WindowManager at a top-left-anchored position. Touches drive the
 * behaviour: DOWN cancels the edge-hide, menu-close and idle timers; a MOVE of more than 10 px
 * while the menu is GONE drags the window within screen bounds; UP either posts the release offset
 * to ToolBallHandler or, for a tap, opens a popup or toggles the inline menu. Each timed action is
 * a Timer plus a task kept in fields, cancelled and nulled before a new pair replaces it. The
 * constructor binds views before attaching the window, and only then starts the first auto-hide
 * countdown.
 */
package floatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysavia.broccoli_real.R;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.view.bubbleview.BubbleTextView;

import java.util.Timer;
import java.util.TimerTask;

import app.payment.OnlinePlayerDialog;

import sdk.bridge.ResUtils;
import sdk.bridge.SpUtils;

public final class ToolBallView extends LinearLayout implements View.OnTouchListener {
    public final Activity activity;
    public final WindowManager windowManager;
    public final int iconResId;
    public final int iconResIdAlt;
    /**
     * Single params object for this window: drags and edge snaps write x and y into it, and the
     * same instance is handed to each FloatingPopupView.
     */
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public BubbleTextView bubbleText;
    public LinearLayout bubblePanel;
    public ImageView hintIcon;
    public FloatBallCallback menuClickListener;
    public UserDataVisibilityReceiver userDataReceiver;
    public ImageView screenshotButton,powerCheckButton,onlineButton;

    public  RelativeLayout newsButton;
    public ImageView iconView;


    /** 菜单偏移 */
    public int menuOffset = 0;
    /**
     * Read from iconView at the start of every touch event, so clamping and docking use the
     * laid-out icon size.
     */
    public int iconWidth;
    public int iconHeight;
    public final int snapDistance = 150;
    public View menuView;
    /**
     * Raw values are screen coordinates; the touchStart pair is the finger's position inside the
     * view at DOWN, so raw minus start is the window's top-left corner.
     */
    public int rawTouchY;
    public int rawTouchX;
    public int touchStartX;
    public int touchStartY;
    /**
     * Set only when a move passes the threshold while the menu is GONE; UP reads and clears it to
     * tell a drag from a tap.
     */
    public boolean dragging = false;

    /**
     * Cleared on each drag step; when it is true on a tap, the ball is snapped back to its docking
     * edge before the menu opens.
     */
    public boolean edgeDocked;
    public final int screenWidth;
    public final int screenHeight;

    public FloatingPopupView menuPopup;


    /**
     * Picks the tap behaviour: true snaps to the right edge and opens a FloatingPopupView, false
     * snaps left and toggles the inline menu.
     */
    public boolean docksRight = false;
    public ToolAuthHideTask authHideTask;
    public Timer authTimer;
    public final int authHideDelay = 10000;


    /**
     * Receives the what = 2 message posted on release after a drag, carrying the final window
     * offset.
     */
    public final ToolBallHandler handler = new ToolBallHandler(this);

    public ToolBallView(Activity activity) {
        super(activity);
        this.activity = activity;

        // Layout and every view id are resolved by name through ResUtils at runtime, not through
        // generated R fields.
        View rootView = inflate(activity, ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_281"), null);
        bindViews(rootView);
        addView(rootView);

        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        iconResId = ResUtils.getIdByName(activity, "drawable", "f_broccoli_drawable_221");     // 图标1
        iconResIdAlt = ResUtils.getIdByName(activity, "drawable", "f_broccoli_drawable_221");   // 图标2
        // Captured once into final fields, so all clamping uses the display size at construction
        // time.
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        setOnTouchListener(this);

        // 初始化悬浮窗参数
        layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        layoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input with the activity, NOT_TOUCH_MODAL lets touches outside
        // the ball reach the windows behind it, and LAYOUT_NO_LIMITS allows positions beyond the
        // screen bounds.
        layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // LEFT | TOP makes layoutParams.x and y offsets from the top-left corner, which the drag
        // clamping and edge snaps assume.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Must run before any updateViewLayout call, which only works on a view already added to
        // the window manager.
        windowManager.addView(this, layoutParams);

        // Starts the first 3 s edge-hide countdown once the ball is on screen.
        scheduleAutoHide();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        iconWidth = iconView.getWidth();
        iconHeight = iconView.getHeight();

        rawTouchX = (int) event.getRawX();
        rawTouchY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX and getY are relative to this view, so the grab point inside the ball is
                // kept for the whole gesture.
                touchStartX = (int) event.getX();
                touchStartY = (int) event.getY();
                // Cancelling the timers and their tasks stops any scheduled hide or menu close
                // from firing while the finger is down; authTimer is left running.
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
                if (hideIconTask != null) {
                    hideIconTask.cancel();
                    hideIconTask = null;
                }
                if (menuTimer != null) {
                    menuTimer.cancel();
                    menuTimer = null;
                }
                if (menuHideTask != null) {
                    menuHideTask.cancel();
                    menuHideTask = null;
                }
                if (idleTimer != null) {
                    idleTimer.cancel();
                    idleTimer = null;
                }
                if (idleTask != null) {
                    idleTask.cancel();
                    idleTask = null;
                }
                // Restores the normal icon image on every press.
                iconView.setImageResource(iconResId);
                break;

            case MotionEvent.ACTION_MOVE:

                // Movement up to 10 px on both axes still counts as a tap: a move of (8, 6) is
                // ignored, while (12, 0) starts a drag.
                int deltaX = Math.abs((int) (event.getX() - touchStartX));
                int deltaY = Math.abs((int) (event.getY() - touchStartY));
                if (deltaX > 10 || deltaY > 10) {
                    // Moves are ignored while menuView is VISIBLE or INVISIBLE; only GONE allows
                    // a drag, and only a drag sets dragging.
                    if (menuView.getVisibility() == View.GONE) {
                        if (hideTimer != null) {
                            hideTimer.cancel();
                            hideTimer = null;
                        }
                        if (hideIconTask != null) {
                            hideIconTask.cancel();
                            hideIconTask = null;
                        }
                        if (menuTimer != null) {
                            menuTimer.cancel();
                            menuTimer = null;
                        }
                        if (menuHideTask != null) {
                            menuHideTask.cancel();
                            menuHideTask = null;
                        }
                        if (idleTimer != null) {
                            idleTimer.cancel();
                            idleTimer = null;
                        }
                        if (idleTask != null) {
                            idleTask.cancel();
                            idleTask = null;
                        }
                        dragging = true;
                        // Rightmost x that keeps the icon fully on screen, e.g. 1080 - 120 = 960.
                        int marginRight = screenWidth - iconWidth;

                        // Subtracting the grab point keeps the finger at the same spot on the
                        // ball: raw x 500 with touchStartX 40 puts the window at 460.
                        int x = rawTouchX - touchStartX;
                        int y = (rawTouchY - touchStartY);

                        if (x < 0) {
                            x = 0;
                        }
                        if (x > marginRight) {
                            x = marginRight;
                        }

                        if (y < 0) {
                            y = 0;
                        }
                        // Bottom bound leaves an extra half icon width of margin: 1920 - 120 - 60
                        // = 1740 for a 120 px icon.
                        int bottomLimit = screenHeight - iconHeight - (iconWidth / 2);
                        if (y > bottomLimit) {
                            y = bottomLimit;
                        }

                        if (y < 0) {
                            y = 0;
                        }
                        if (y > bottomLimit) {
                            y = bottomLimit;
                        }
                        layoutParams.x = x;
                        layoutParams.y = y;
                        windowManager.updateViewLayout(this, layoutParams);
                        // Touching either edge during a drag restarts the 3 s edge-hide countdown;
                        // elsewhere none runs, since this step cancelled it above.
                        if (x == 0 || x == (screenWidth - iconWidth)) {
                            scheduleAutoHide();
                        }

                        edgeDocked = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:

                if (dragging) {
                    dragging = false;

                    // arg1 and arg2 carry the release offset before clamping; the handler gets it
                    // 18 ms later and decides the final placement.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = rawTouchX - touchStartX;
                    msg.arg2 = rawTouchY - touchStartY;
                    handler.sendMessageDelayed(msg, 18);
                } else {

                    // A tap on a docked ball re-applies the edge x; y is left unchanged.
                    if (edgeDocked) {

                        if (docksRight) {

                            // 右边停靠
                            layoutParams.x = screenWidth - iconWidth;
                            windowManager.updateViewLayout(this, layoutParams);
                            edgeDocked = true;
                        } else {

                            // 左边停靠
                            layoutParams.x = 0;
                            windowManager.updateViewLayout(this, layoutParams);
                            edgeDocked = true;
                        }
                    }

                    // On the right side the menu is a separate FloatingPopupView anchored at
                    // screenWidth - menuOffset. On the left it is the inline menu.
                    if (docksRight) {
                        // 显示菜单
                        menuPopup = new FloatingPopupView(screenWidth - menuOffset, menuClickListener, activity, windowManager, layoutParams);

                        // ResetCallback runs when the popup is dismissed, and HideViewRunnable is
                        // posted 18 ms after the popup is created.
                        menuPopup.setMenuDismiss(new ResetCallback(this));
                        handler.postDelayed(new HideViewRunnable(this), 18);

                    } else {
                        toggleMenu();
                    }
                }

                break;
        }
        // Returning true consumes every event, so this listener keeps receiving MOVE and UP after
        // DOWN.
        return true;
    }


    /**
     * Only GONE counts as closed; INVISIBLE takes the hide branch. Opening starts a 3 s
     * ToolMenuCloseTask. Closing cancels it and restarts the icon auto-hide.
     */
    public final void toggleMenu() {

        if (menuView.getVisibility() == View.GONE) {

            menuView.setVisibility(View.VISIBLE);
            menuTimer = new Timer();
            menuHideTask = new ToolMenuCloseTask(this);
            menuTimer.schedule(menuHideTask, 3000L);
        } else {

            menuView.setVisibility(View.GONE);

            if (menuTimer != null) {
                menuTimer.cancel();
                menuTimer = null;
            }
            if (menuHideTask != null) {
                menuHideTask.cancel();
                menuHideTask = null;
            }
            scheduleAutoHide();
        }
    }

    /**
     * The listener is passed in only when a popup is built, so setting it later does not change a
     * popup that already exists.
     */
    public void setOnMenuClick(FloatBallCallback listener) {
        this.menuClickListener = listener;
    }


    /* =========================================================
     *                   控件绑定
     * ========================================================= */
    public final void bindViews(View root) {

        iconView = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_272_199"));
        bubbleText = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_232"));
        bubblePanel = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_231"));
        hintIcon = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_233"));

        newsButton = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_228"));
        ImageView newsIcon = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_229"));
        TextView newsText = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_230"));

        onlineButton = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_281_236"));
        screenshotButton = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_281_235"));
        powerCheckButton = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_281_237"));

        newsButton.setOnClickListener(new ToolNewsClickListener(this));
        powerCheckButton.setOnClickListener(new ScreenshotShareListener(this));

        screenshotButton.setOnClickListener(new ScreenshotClickListener(this));

        onlineButton.setOnClickListener(new OnlinePlayersClickListener(this));
        AnimationUtils.loadAnimation(activity, R.anim.f_broccoli_anim_27);


        hintIcon.setOnClickListener(new NoOpClickListener());

        bubblePanel.setOnClickListener(new ToolBubbleClickListener(this));

        menuView = root.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_272_198"));

        {
            // The receiver listens for the two user-data visibility actions; on API 26 and up it
            // is registered with RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach
            // it.
            IntentFilter filter = new IntentFilter();
            filter.addAction("str_user_data_screen_vis");
            filter.addAction("str_gone_data_screen_gone");

            userDataReceiver = new UserDataVisibilityReceiver(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.registerReceiver(userDataReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(userDataReceiver, filter);
            }
        }

        // Called from the constructor, so menuOffset is still 0 here. INVISIBLE rather than GONE
        // keeps the menu in layout so the pre-draw listener can read its size.
        if (menuOffset == 0) {
            menuView.setVisibility(View.INVISIBLE);
            root.getViewTreeObserver().addOnPreDrawListener(new PreDrawWidthListener(this, root));
        }

        // 根据是否需要10秒后隐藏，启动定时器
        {
            // The flag is stored per game: a game id of 7 gives the key "auth_hide_7", and a
            // missing key reads as false, so no auth-hide timer starts.
            SpUtils instance = SpUtils.getInstance(activity, "");
            String key = "auth_hide_" + SuperHelper.geApi().getGame_id();

            if (instance.preferences.getBoolean(key, false)) {
                startAuthHide();
            }

        }
    }

    /** The ball goes authHideDelay from now (msg 4). */
    public final void startAuthHide() {
        Log.e("zhangsan", "10秒后自动隐藏浮标");

        // One authTimer is created lazily and kept for later calls; each call schedules a new
        // ToolAuthHideTask on it.
        if (authTimer == null) {
            authTimer = new Timer();
        }
        if (authHideTask != null) {
            authHideTask = null;
        }
        authHideTask = new ToolAuthHideTask(this);
        authTimer.schedule(authHideTask, authHideDelay);
    }
    /**
     * Cancelled and nulled together with the other timer pairs on every touch down and every drag
     * step.
     */
    public Timer idleTimer;
    public ToolTuckTask idleTask;
    public Timer hideTimer;
    public ToolEdgeHideTask hideIconTask;
    public Timer menuTimer;
    /**
     * Shows the icon again and keeps exactly one 3 s ToolEdgeHideTask pending. The old Timer is
     * cancelled first, because a cancelled Timer accepts no new tasks.
     */
    public final void scheduleAutoHide() {
        // Only INVISIBLE is turned back to VISIBLE; an icon set to GONE stays hidden.
        if (iconView.getVisibility() == View.INVISIBLE) {

            iconView.setVisibility(View.VISIBLE);

        }

        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (hideIconTask != null) {

            hideIconTask.cancel();
            hideIconTask = null;
        }
        // A fresh Timer is made on each call, and the task runs 3000 ms later unless a touch or
        // another call cancels it first.
        hideTimer = new Timer();
        hideIconTask = new ToolEdgeHideTask(this);

        hideTimer.schedule(hideIconTask, 3000L);
    }
    /**
     * Paired with menuTimer: toggleMenu creates both when opening and cancels both when closing,
     * and each touch down cancels them as well.
     */
    public ToolMenuCloseTask menuHideTask;
    public OnlinePlayerDialog onlineDialog;
}
