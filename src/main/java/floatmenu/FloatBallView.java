/*
 * Shows a floating ball overlay above an activity: the constructor inflates the layout, lets
 * initViews wire views, listeners, the marquee text and a broadcast receiver, then adds this view
 * through the activity's window manager. Touches drive the ball: a press cancels pending timers, a
 * move past 10 pixels while the expand panel is GONE marks a drag, and the lift either hands the
 * new window position to handler or, after optional edge snapping, opens a FloatingPopupView when
 * atRight is set. Timer and task pairs run IdleCheckTask 3 seconds after scheduleAutoHide and
 * BallPanelCloseTask 3 seconds after toggleExpandPanel shows the panel, and a stored preference
 * can schedule AutoHideTask once after 10 seconds. The helper listeners, tasks and the handler are
 * each built with this and share layoutParams.
 */
package floatmenu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysavia.broccoli_real.R;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.service.SerViceActiveDataBean;
import com.sysavia.broccoli_real.view.MarqueeTextView;
import com.sysavia.broccoli_real.view.MarqueeView;
import com.sysavia.broccoli_real.view.bubbleview.BubbleTextView;
import com.google.gson.Gson;

import sdk.bridge.ResUtils;
import sdk.bridge.SpUtils;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FloatBallView extends LinearLayout implements View.OnTouchListener {
    public final int screenWidth;
    /**
     * touchStartX/Y hold the press point relative to this view, rawX/rawY the screen coordinates
     * of the latest touch event, and ballWidth the icon width read on every event.
     */
    public int touchStartX, touchStartY, rawX, rawY, ballWidth;
    public final WindowManager windowManager;
    /**
     * One params object serves the whole life of the window: onTouch edits x in it before
     * updateViewLayout, and it is also handed to each FloatingPopupView.
     */
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public FloatingPopupView menuPopup;
    public Timer tuckTimer, autoHideTimer;
    public BallTuckTask tuckTask;
    public final int snapThreshold = 150;
    public final int normalIconRes;
    public final int pressedIconRes;
    public ImageView scaleIcon;
    public FloatBallCallback menuCallback;
    public ImageView ballIcon, closeButton, hintIcon;
    public Animation scaleAnimation;
    public boolean dragging = false;
    public boolean snapToEdge;
    /**
     * Only read in this class, in ACTION_UP: it picks the right edge for snapping and is the sole
     * condition for opening the menu on a tap.
     */
    public boolean atRight = false;
    public LinearLayout marqueeTextRow, bubblePanel;

    public RelativeLayout marqueeContainer, newsArea;
    public MarqueeTextView marqueeText;
    public BubbleTextView bubbleText;
    public String serviceMsg = "";
    public Timer expandTimer, idleTimer;
    public BallPanelCloseTask expandTask;
    public IdleCheckTask hideTask;
    public AutoHideTask autoHideTask;
    /**
     * Delay in milliseconds before AutoHideTask runs; used only when the auto-hide preference is
     * on.
     */
    public final int autoHideDelayMs = 10000;

    public MarqueeReceiver receiver;
    public MarqueeView marqueeView;
    public int displayMode = 0;
    public boolean newsClicked = false;
    /**
     * Receives a what = 2 message from onTouch after a drag, with the target x in arg1 and y in
     * arg2, and runs HideIconRunnable after a menu opens.
     */
    public final FloatBallHandler handler = new FloatBallHandler(this);
    /**
     * Subtracted from screenWidth for the popup; while it is 0, initViews hides the expand panel
     * and adds a pre-draw listener. Field initializers run before the constructor body, so it is 0
     * on the constructor's initViews call.
     */
    public int menuOffset = 0;
    public final Handler uiHandler = new Handler();
    public final Activity activity;
    public View expandedPanel;
    public String dataJson = "";

    /**
     * activity is assigned before inflating because initViews resolves every resource through it;
     * screenWidth and the icon ids are set only after initViews, so initViews cannot rely on them.
     */
    public FloatBallView(Activity activity, String jsonString) {
        super(activity);
        this.activity = activity;
        this.dataJson = jsonString;
        View rootView = inflate(activity, ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_279"), null);
        initViews(rootView);
        addView(rootView);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        normalIconRes = ResUtils.getIdByName(activity, "drawable", "f_broccoli_drawable_189");
        pressedIconRes = ResUtils.getIdByName(activity, "drawable", "f_broccoli_drawable_189");
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        setOnTouchListener(this);
        // An application window type rather than a system overlay, added through the activity's
        // own window manager.
        layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Keeps the existing flags and ORs in the extra ones. NOT_FOCUSABLE leaves key input with
        // the activity underneath.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // With TOP|LEFT gravity, layoutParams.x and y count from the top-left corner.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Full screen width, height of the content.
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        // From here the view is on screen; each later move goes through updateViewLayout with this
        // same layoutParams object.
        windowManager.addView(this, layoutParams);
    }

    /**
     * Shows the ball again if it was INVISIBLE and restarts a single 3000 ms countdown to
     * IdleCheckTask; a repeat call cancels the old pair first, so only the latest call's countdown
     * runs.
     */
    public final void scheduleAutoHide() {
        if (ballIcon.getVisibility() == INVISIBLE) {
            ballIcon.setVisibility(VISIBLE);
        }

        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }

        // A fresh Timer is needed each time because a cancelled java.util.Timer refuses new tasks.
        idleTimer = new Timer();
        hideTask = new IdleCheckTask(this);
        idleTimer.schedule(hideTask, 3000L);
    }

    /**
     * Decides by GONE alone: a panel left INVISIBLE, as initViews leaves it, takes the else branch
     * and becomes GONE. Showing starts a 3000 ms BallPanelCloseTask; hiding cancels it and
     * restarts the idle countdown.
     */
    public void toggleExpandPanel() {
        if (expandedPanel.getVisibility() == GONE) {
            expandedPanel.setVisibility(VISIBLE);
            expandTimer = new Timer();
            expandTask = new BallPanelCloseTask(this);
            expandTimer.schedule(expandTask, 3000L);
        } else {
            expandedPanel.setVisibility(GONE);
            if (expandTimer != null) {
                expandTimer.cancel();
                expandTimer = null;
            }
            if (expandTask != null) {
                expandTask.cancel();
                expandTask = null;
            }
            scheduleAutoHide();
        }
    }

    /**
     * Cancels the idle, expand and tuck timers with their tasks and nulls each field so the next
     * scheduler builds new ones; autoHideTimer is left alone, so touches do not stop the
     * auto-hide.
     */
    void cancelAllTimers() {
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
        if (expandTimer != null) {
            expandTimer.cancel();
            expandTimer = null;
        }
        if (expandTask != null) {
            expandTask.cancel();
            expandTask = null;
        }
        if (tuckTimer != null) {
            tuckTimer.cancel();
            tuckTimer = null;
        }
        if (tuckTask != null) {
            tuckTask.cancel();
            tuckTask = null;
        }
    }

    /**
     * Returns true for every event so the view keeps receiving the move and up events of the
     * gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ballWidth = this.ballIcon.getWidth();
        int ballHeight = this.ballIcon.getHeight();

        // Stored on every event, so ACTION_UP uses the point where the finger lifts.
        rawX = (int)event.getRawX();
        rawY = (int)event.getRawY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            touchStartX = (int)event.getX();
            touchStartY = (int)event.getY();
            // Pressing stops any pending idle, panel-close or tuck task so none fires mid-gesture.
            cancelAllTimers();
            ballIcon.setImageResource(normalIconRes);
            break;

        case MotionEvent.ACTION_MOVE:
            int moveX = (int)(event.getX() - touchStartX);
            int moveY = (int)(event.getY() - touchStartY);

            // 10 pixels of slop on either axis: a move of 8 by 6 stays a tap, 12 by 0 starts a
            // drag. With the panel shown or INVISIBLE no drag starts, so the lift is handled as a
            // tap.
            if ((Math.abs(moveX) > 10 || Math.abs(moveY) > 10) && expandedPanel.getVisibility() == GONE) {
                cancelAllTimers();
                dragging = true;
            }
            break;

        case MotionEvent.ACTION_UP:
            // After a drag, the window position is sent to handler and the tap handling below
            // is skipped. Raw minus in-view offset keeps the finger at the same spot on the ball,
            // e.g. raw 500 minus offset 40 puts the window at x = 440.
            if (dragging) {
                dragging = false;
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = rawX - touchStartX;
                msg.arg2 = rawY - touchStartY;
                // Delivered 18 ms later through handler instead of being applied in this call.
                handler.sendMessageDelayed(msg, 18L);
                break;
            }

            // snapToEdge is set elsewhere; when on, the window goes flush to an edge, e.g.
            // screenWidth 1080 and ballWidth 120 put x at 960 on the right, else x = 0.
            if (snapToEdge && atRight) {
                layoutParams.x = screenWidth - ballWidth;
                windowManager.updateViewLayout(this, layoutParams);
                snapToEdge = true;
            } else if (snapToEdge) {
                layoutParams.x = 0;
                windowManager.updateViewLayout(this, layoutParams);
                snapToEdge = true;
            }

            // A tap opens the menu only when atRight; the popup gets screenWidth - menuOffset as
            // its first argument, the current callback and the shared layoutParams, and the icon
            // is hidden 18 ms later.
            if (atRight) {
                menuPopup = new FloatingPopupView(screenWidth - menuOffset, menuCallback, activity, windowManager, layoutParams);
                menuPopup.setMenuDismiss(new MenuDismissListener(this));
                handler.postDelayed(new HideIconRunnable(this), 18L);
            }
            break;
        }
        return true;
    }

    /**
     * Each popup receives whatever menuCallback holds at tap time, so this must be called before
     * the first tap for the menu to get a callback.
     */
    public void setOnMenuClick(final FloatBallCallback callback) {
        this.menuCallback = callback;
    }

    /**
     * Expects dataJson to parse into a bean whose data and gift text are present, as the getters
     * are chained with no null checks; an exception here leaves the constructor before the window
     * is added.
     */
    public void initViews(View view) {
        this.ballIcon = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_272_199"));
        marqueeView = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_279_234"));
        marqueeContainer = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_272_197"));
        closeButton = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_227"));
        marqueeText = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_226"));
        marqueeTextRow = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_225"));
        bubbleText = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_232"));
        bubblePanel = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_231"));
        hintIcon = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_233"));
        newsArea = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_228"));
        scaleIcon = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_229"));
        TextView newsText = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_278_230"));


        newsArea.setOnClickListener(new BallNewsClickListener(this)); //news


        Log.e("Api",
                "message"+dataJson);
        Gson gson = new Gson();
        SerViceActiveDataBean dataBean = gson.fromJson(dataJson, SerViceActiveDataBean.class);

        String originalString = dataBean.getData().getGiftWriting();
        Log.e("Api",
                "originalString："+originalString);
        // convert rgb(r, g, b) colours into #RRGGBB so Html.fromHtml understands them
        String patternString = "rgb\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})\\)";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(originalString);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            int r = Integer.parseInt(matcher.group(1));
            int g = Integer.parseInt(matcher.group(2));
            int b = Integer.parseInt(matcher.group(3));
            String hexColor = String.format("#%02X%02X%02X", r, g, b);
            // The replacement holds only # and hex digits, none of the $ or backslash characters
            // appendReplacement treats specially; e.g. rgb(255, 0, 16) becomes #FF0010.
            matcher.appendReplacement(sb, hexColor);
        }
        // Copies the text after the last match; with no rgb(...) at all the string passes through
        // unchanged.
        matcher.appendTail(sb);
       String message_text = sb.toString();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(activity);
        // The leading &nbsp; keeps a space before the text, since HTML parsing collapses plain
        // leading whitespace.
        textView.setText(Html.fromHtml("&nbsp;" + message_text));
        textView.setGravity(Gravity.CENTER);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the text's full width
        // with no limit applied.
        textView.measure(0, 0);
        // gap after the text: the free width of the marquee, or half its width when the text is wider
        marqueeView.spareOffset = marqueeView.displayWidth - textView.getMeasuredWidth() < 0
                ? marqueeView.displayWidth / 2 : marqueeView.displayWidth - textView.getMeasuredWidth();
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(itemParams);
        marqueeView.contentLayout.addView(textView);
        // Grows on top of any earlier value: with displayWidth 1000, viewMargin 0 and text 600
        // wide, the gap is 400 and a contentWidth of 0 becomes 1000; text 1400 wide gets a gap of
        // 500.
        marqueeView.contentWidth = textView.getMeasuredWidth() + marqueeView.contentWidth + marqueeView.viewMargin
                + marqueeView.spareOffset;
        marqueeView.setScrollSpeed(4);
        marqueeView.setScrollDirection(2);
        // Removing before posting leaves one marquee runnable queued. Direction 2, set just above,
        // makes the start position 0; only direction 1 starts at contentWidth.
        marqueeView.removeCallbacks(marqueeView);
        marqueeView.scrollPosition = marqueeView.scrollDirection == 1 ? marqueeView.contentWidth : 0;
        marqueeView.post(marqueeView);

        closeButton.setOnClickListener(new HideViewsClickListener(this));
        marqueeTextRow.setOnClickListener(new BallNewsClickListener(this));
        scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.f_broccoli_anim_27);
        hintIcon.setOnClickListener(new NoOpClickListener());
        bubblePanel.setOnClickListener(new BallBubbleClickListener(this));
        expandedPanel = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_272_198"));


        IntentFilter filter = new IntentFilter();
        filter.addAction("str_message_reply_mar_data");

        receiver = new MarqueeReceiver(this);
          // The three-argument overload exists from API 26; RECEIVER_NOT_EXPORTED limits delivery
          // to broadcasts from this app.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }


        // INVISIBLE, unlike GONE, still measures and lays out the panel, so its size exists by the
        // pre-draw pass.
        if (menuOffset == 0) {
            expandedPanel.setVisibility(INVISIBLE);
            view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, view));
        }


        LinearLayout mainItem = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_288_258"));
        LinearLayout exitItem = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_drawable_228_248"));
        LinearLayout imgmItem = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_285_251"));
        LinearLayout activityItem = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_283_245"));
        LinearLayout homeItem = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_284_250"));
        LinearLayout kefuItem = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_layout_286_252"));
        LinearLayout logoutItem = view.findViewById(ResUtils.getIdByName(activity, "id", "f_broccoli_drawable_229_254"));

        mainItem.setOnClickListener(new BallMainClickListener(this));
        activityItem.setOnClickListener(new BallActivityClickListener(this));
        exitItem.setOnClickListener(new BallExitClickListener(this));
        imgmItem.setOnClickListener(new BallImgmClickListener(this));
        homeItem.setOnClickListener(new BallHomeClickListener(this));
        kefuItem.setOnClickListener(new BallKefuClickListener(this));
        logoutItem.setOnClickListener(new BallLogoutClickListener(this));

        // One flag per game, e.g. game id 42 gives the key auth_hide_42; a missing key reads as
        // false and skips auto-hide.
        String key ="auth_hide_"+ SuperHelper.geApi().getGame_id();

        boolean autoHide = SpUtils.getInstance(activity,"").preferences.getBoolean(key, false);

        if (autoHide) {
            Log.e("FloatBall","10秒后自动隐藏浮标");
            // An existing autoHideTimer is reused, and cancelAllTimers never cancels it, so
            // touches in this class do not stop AutoHideTask.
            if (autoHideTimer == null) {
                autoHideTimer = new Timer();
            }

            if (autoHideTask != null) {
                autoHideTask = null;
            }

            autoHideTask = new AutoHideTask(this);

            autoHideTimer.schedule(autoHideTask, autoHideDelayMs);
        }

    }

    /**
     * Grows scaleIcon from 1.0 to 1.1 on both axes over 1000 ms; the two animators start and end
     * together because they are played with one another in one set.
     */
    public final void playScaleAnimation() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.scaleIcon, "scaleX", new float[] { 1.0F, 1.1F });

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.scaleIcon, "scaleY", new float[] { 1.0F, 1.1F });

        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000L).play(scaleX).with(scaleY);
        set.start();
        set.addListener(new ScaleAnimationEndListener());
    }
}
