/*
 * Shows a draggable floating ball as its own window over the host activity and routes taps on it
 * to a menu, a customer-service callback, a broadcast or an external link. The constructor
 * inflates the layout, binds the child views and the broadcast receiver, adds the view to the
 * WindowManager and starts the edge-hide countdown. onTouch turns each gesture into either a drag,
 * which moves the window through moveTo and ends with message 2 to uiHandler, or a tap, which goes
 * to handleMenuAction and toggleMenu. Four Timer/TimerTask pairs (edge hide, menu close, tuck,
 * auth hide) are started and cancelled from these methods, and a press cancels three of them.
 * dismiss cancels the timers, unregisters the receiver and removes the window.
 */
package floatmenu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sysavia.broccoli_real.R;
import com.sysavia.broccoli_real.common.listen.PopIndexListen;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.SuperUtil;
import com.sysavia.broccoli_real.view.bubbleview.BubbleTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.SuperUserWebDialog;

import sdk.bridge.ResUtils;
import sdk.bridge.SpUtils;

/**
 * The view is its own touch listener, so every gesture on the ball reaches onTouch.
 */
public final class FloatMenuView extends LinearLayout implements View.OnTouchListener {

    public final WindowManager windowManager;
    public final Activity hostActivity;
    /**
     * One params object serves the whole lifetime: the constructor adds the window with it, moveTo
     * and taps update it in place, and it is also handed to FloatingPopupView.
     */
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public ImageView bubbleIcon;
    public TextView unreadLabel;
    public BubbleTextView bubbleText;
    public int viewWidth;
    public int viewHeight;
    /**
     * Screen coordinates of the latest touch event, refreshed on every onTouch call.
     */
    public int rawX;
    public int rawY;
    /**
     * Offset of the finger inside the view at ACTION_DOWN; subtracting it from rawX/rawY keeps the
     * same point of the ball under the finger while dragging.
     */
    public int touchDownX;
    public int touchDownY;
    public final int screenWidth;
    public final int screenHeight;
    /**
     * moveTo clears this flag, and a tap checks it to decide whether the window is first pushed
     * back to an edge.
     */
    public boolean needsReposition;

    public final int snapDistance = 150;
    public boolean isDragging = false;      // 드래그 중 여부

    /**
     * Chooses which edge a tap snaps to, and whether a tap builds a FloatingPopupView before the
     * menu action runs.
     */
    public boolean dockedRight = false;

    /**
     * handleMenuAction branches on this: 10 sends the popup data or falls back to goKefu, 99 opens
     * popupUrl, and any other value calls goKefu.
     */
    public int menuAction;
    public boolean serviceBound = false;
    public String serviceMsg = "";

    public ImageView hintIcon;
    public LinearLayout bubblePanel;

    public final int expandedIconRes;
    public final int collapsedIconRes;
    public SuperUserWebDialog webDialog;
    public ToolBallView menuCallback;
    public FloatBallView marqueeWindow;
    public View menuView;

    public Timer menuTimer;
    public MenuCloseTask menuTask;

    public final int autoHideDelay = 10 * 1000; // 자동 숨김까지의 지연 (10초)

    public Timer authHideTimer;
    public AuthHideTask authHideTask;

    public int hintPulseCount = 0;

    public String gameId;
    public String uid;
    public String userId;
    public int commandId;

    public TuckTask tuckTask;
    public Timer tuckTimer;
    public boolean isLoading = false;

    public String serviceId;

    /**
     * Receives the delayed message 2 that onTouch posts when a drag ends, and the HideViewTask
     * posted after a right-edge tap.
     */
    public final FloatMenuViewHandler uiHandler = new FloatMenuViewHandler(this);

    public String popupIndex;
    public String popupUrl;
    public String popupParam;

    public ServiceEventReceiver eventReceiver;

    /**
     * Zero makes bindViews hide menuView and attach a WidthMeasureListener; a tap at the right
     * edge places the popup at screenWidth - dockOffset.
     */
    public int dockOffset = 0;

    public Timer hideTimer;
    public EdgeHideTask edgeTask;

    public FloatingPopupView popupMenu;
    public ImageView pulseIcon;

    public RelativeLayout unreadLayout;

    public FloatBallCallback menuClickListener;
    public Animation pulseAnim;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final WebSocketServiceConnection serviceConnection = new WebSocketServiceConnection(this);

    public final ArrayList<String> giftTexts = new ArrayList<>();
    /**
     * Handler callback messages are processed by GiftMessageHandler; dismiss clears its queue.
     */
    public final Handler messageHandler;

    /**
     * Order matters: hostActivity must be set before bindViews, which resolves every id through
     * it, and bubbleIcon must be bound before scheduleEdgeHide reads its visibility.
     */
    public FloatMenuView(Activity activity) {
        super(activity);
        messageHandler = new Handler(new GiftMessageHandler(this));
        hostActivity = activity;

        // Layout, drawable and view ids are looked up by resource name at runtime through ResUtils
        // rather than through R constants.
        int layoutId = ResUtils.getIdByName(activity, "layout", "f_broccoli_layout_278");
        View rootView = View.inflate(activity, layoutId, null);

        bindViews(rootView);

        addView(rootView);

        windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        collapsedIconRes = ResUtils.getIdByName(activity, "drawable", "f_broccoli_drawable_189");
        expandedIconRes = ResUtils.getIdByName(activity, "drawable", "f_broccoli_drawable_189");
        // Screen size is read once here; drag clamping and edge snapping use these fixed values.
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        setOnTouchListener(this);

        layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        layoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input with the activity beneath, and NOT_TOUCH_MODAL lets
        // touches outside the ball's bounds pass to the windows behind it.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        // With LEFT|TOP gravity, layoutParams.x and y are offsets from the top-left corner, the
        // same origin as getRawX/getRawY, so raw positions can be written into them directly.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        windowManager.addView(this, layoutParams);

        // Starts the first 3000 ms edge-hide countdown as soon as the window is shown.
        scheduleEdgeHide();
    }

    // Menu Action
    public final void handleMenuAction() {

        // The handle's remark is parsed as JSON; a parse failure leaves jsonRole null, which is
        // treated the same as a missing cp_role_id.
        String strRole = SuperHelper.geApi().getGameHandle().getRemark();
        JSONObject jsonRole = null;

        try {
            jsonRole = new JSONObject(strRole);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: a remark of "{}" gives optString an empty string, so the custom toast is shown
        // and the method returns without toggling the menu.
        String strRoleId = jsonRole == null ? "" : jsonRole.optString("cp_role_id");
        if (strRoleId.length() == 0) {
            Activity activity = this.hostActivity;           // 안드로이드 UI 작업을 수행할 Activity 객체

            // 사용자 정의 레이아웃 생성
            LayoutInflater inflater = LayoutInflater.from(activity);
            View layout = inflater.inflate(ResUtils.getIdByName(activity, "layout","f_broccoli_layout_295"), null);

            // Toast 생성
            Toast toast = new Toast(activity);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);    // 화면 중앙에 Toast 표시
            toast.setDuration(1500);    // Toast 길이 설정

            // Toast에 표시할 텍스트 설정
            TextView toastTextView = layout.findViewById(ResUtils.getIdByName(activity, "id","f_broccoli_layout_295_279"));
            toastTextView.setText("먼저 게임에 들가세요.");
            toast.show();
            return;
        }

        // Action 10 needs a non-null popupUrl. An empty URL falls back to the customer-service
        // callback; otherwise the stored data is broadcast.
        if (this.menuAction == 10) {


            if (popupUrl.length() == 0) {
                toggleMenu();
                menuClickListener.goKefu(serviceMsg);

            } else {
                toggleMenu();
                sendBroadcastData(popupIndex, popupUrl, popupParam);
            }

        } else if (this.menuAction == 99) {

            // Opens popupUrl externally, then clears serviceMsg, the bubble and menuAction, so
            // the next tap takes the default branch.
            toggleMenu();
            // Builds an ACTION_VIEW intent from popupUrl; if no installed app handles it, the
            // error is only logged and the state below is still cleared.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(popupUrl));
            try {
                hostActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("FloatMenu", "no app opens " + popupUrl);
            }
            serviceMsg = "";

            bubbleText.setVisibility(GONE);
            bubblePanel.setVisibility(GONE);
            menuAction = 0;

        } else {
            toggleMenu();
            menuClickListener.goKefu(serviceMsg);
        }
    }

    /**
     * Opening shows menuView and schedules MenuCloseTask 3000 ms later; closing hides it, cancels
     * that pair so a stale task cannot fire, and restarts the edge-hide countdown.
     */
    public final void toggleMenu() {
        if (menuView.getVisibility() == View.GONE) {
            menuView.setVisibility(VISIBLE);
            menuTimer = new Timer();
            menuTask = new MenuCloseTask(this);
            menuTimer.schedule(menuTask, 3000);
        } else {
            menuView.setVisibility(View.GONE);
            if (menuTimer != null) {
                menuTimer.cancel();
                menuTimer = null;
            }
            if (menuTask != null) {
                menuTask.cancel();
                menuTask = null;
            }
            scheduleEdgeHide();
        }
    }

    public final void scheduleEdgeHide() {
        // The icon is made visible again before each new countdown, in case it was left INVISIBLE.
        if (bubbleIcon.getVisibility() == View.INVISIBLE) {
            bubbleIcon.setVisibility(View.VISIBLE);
        }
        // Any earlier countdown is cancelled, so at most one EdgeHideTask is pending.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (edgeTask != null) {
            edgeTask.cancel();
            edgeTask = null;
        }
        hideTimer = new Timer();
        edgeTask = new EdgeHideTask(this);
        // EdgeHideTask fires 3000 ms after the last call unless a touch or another call cancels it.
        hideTimer.schedule(edgeTask, 3000);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The icon's current size stands for the ball's size when clamping a drag; it is read on
        // every event.
        viewWidth = bubbleIcon.getWidth();
        viewHeight = bubbleIcon.getHeight();

        rawX = (int) event.getRawX();
        rawY = (int) event.getRawY();

        switch (event.getAction()) {

            // A press cancels all three timer pairs (edge hide, menu, tuck), so none of
            // them fires while the finger is down.
            case MotionEvent.ACTION_DOWN:
                // getX/getY are relative to this view, unlike the raw coordinates taken above.
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();

                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
                if (edgeTask != null) {
                    edgeTask.cancel();
                    edgeTask = null;
                }

                if (menuTimer != null) {
                    menuTimer.cancel();
                    menuTimer = null;
                }
                if (menuTask != null) {
                    menuTask.cancel();
                    menuTask = null;
                }

                if (tuckTimer != null) {
                    tuckTimer.cancel();
                    tuckTimer = null;
                }
                if (tuckTask != null) {
                    tuckTask.cancel();
                    tuckTask = null;
                }

                bubbleIcon.setImageResource(collapsedIconRes);
                break;

            case MotionEvent.ACTION_MOVE:
                // Movement of up to 10 px on both axes still counts as a tap. Example: a press at
                // (20,20) that moves to (28,25) gives deltas 8 and 5, so there is no drag and the
                // release is treated as a tap.
                int deltaX = Math.abs((int) (event.getX() - touchDownX));
                int deltaY = Math.abs((int) (event.getY() - touchDownY));

                if (deltaX > 10 || deltaY > 10) {
                    // The ball is only dragged while the menu is GONE; with the menu open,
                    // movement is ignored and the release still ends in the tap branch.
                    if (menuView.getVisibility() == View.GONE) {

                        if (hideTimer != null) {
                            hideTimer.cancel();
                            hideTimer = null;
                        }
                        if (edgeTask != null) {
                            edgeTask.cancel();
                            edgeTask = null;
                        }

                        if (menuTimer != null) {
                            menuTimer.cancel();
                            menuTimer = null;
                        }
                        if (menuTask != null) {
                            menuTask.cancel();
                            menuTask = null;
                        }

                        if (tuckTimer != null) {
                            tuckTimer.cancel();
                            tuckTimer = null;
                        }
                        if (tuckTask != null) {
                            tuckTask.cancel();
                            tuckTask = null;
                        }

                        isDragging = true;
                        // Example: rawX 500 with touchDownX 30 gives newX 470; with screenWidth
                        // 1080 and viewWidth 120, x is capped at 960.
                        int newX = rawX - touchDownX;
                        int newY = rawY - touchDownY;
                        if (newX < 0) newX = 0;
                        if (newX > screenWidth - viewWidth) newX = screenWidth - viewWidth;
                        if (newY < 0) newY = 0;

                        // The bottom limit leaves an extra half icon width of space. Example:
                        // screenHeight 1920, viewHeight 120, viewWidth 120 give maxY 1920 - 120 -
                        // 60 = 1740.
                        int maxY = screenHeight - viewHeight - viewWidth / 2;
                        if (newY > maxY) newY = maxY;
                        moveTo(newX, newY);
                    }

                }

                break;

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    isDragging = false;
                    // The final drag position goes to uiHandler as message 2 (arg1 = x, arg2 = y),
                    // posted 18 ms later instead of being applied here.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = rawX - touchDownX;
                    msg.arg2 = rawY - touchDownY;
                    uiHandler.sendMessageDelayed(msg, 18);

                } else {
                    // A tap after the ball has left an edge first puts x back at the edge that
                    // dockedRight names; y is kept.
                    if (needsReposition) {
                        if (dockedRight) {
                            layoutParams.x = screenWidth - viewWidth;
                            windowManager.updateViewLayout(this, layoutParams);
                            needsReposition = true;
                        } else {
                            layoutParams.x = 0;                 // 좌측 붙이기
                            windowManager.updateViewLayout(this, layoutParams);
                            needsReposition = true;
                        }
                    }

                    if (dockedRight) {
                        // A right-edge tap builds a new FloatingPopupView, gives it a
                        // DismissCallback, runs the menu action, then posts HideViewTask 18 ms
                        // later.
                        popupMenu = new FloatingPopupView(screenWidth - dockOffset, menuClickListener, hostActivity, windowManager, layoutParams);
                        popupMenu.setMenuDismiss(new DismissCallback(this));
                        handleMenuAction();
                        uiHandler.postDelayed(new HideViewTask(this), 18);
                    } else {
                        handleMenuAction();
                    }
                }
        }

        // Returning true consumes every event, so this view keeps receiving the MOVE and UP events
        // of the gesture.
        return true;
    }
    public void setOnMenuClick(FloatBallCallback listener) {
        this.menuClickListener = listener;
    }

    // 위치 조정
    public final void moveTo(int x, int y) {
        int stopY = 0;
        int stopminusY = screenHeight - viewHeight - viewWidth / 2;  // 하단 좌우반원 아래로 나가지 않고 멈춤

        if (y < stopY) {
            y = stopY;
        }
        if (y > stopminusY) {
            y = stopminusY;
        }

        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(this, layoutParams);

        // At either screen edge, schedule hiding again
        if (x == 0 || x == screenWidth - viewWidth) {
            scheduleEdgeHide();
        }

        needsReposition = false;
    }

    /**
     * Resolves every child by resource name, wires the click listeners, registers the receiver for
     * four actions and may start the auth hide; the constructor calls it before the window is
     * added.
     */
    public final void bindViews(View root) {

        bubbleIcon = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_272_199"));
        bubbleText = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_278_232"));
        bubblePanel = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_278_231"));
        hintIcon = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_278_233"));
        unreadLayout = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_278_228"));
        pulseIcon = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_278_229"));
        unreadLabel = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_278_230"));
        unreadLayout.setOnClickListener(new NewsClickListener(this));

        pulseAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.f_broccoli_anim_27);

        hintIcon.setOnClickListener(new NoOpClickListener());
        bubblePanel.setOnClickListener(new BubbleClickListener(this));

        menuView = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_272_198"));
        IntentFilter filter = new IntentFilter();
        filter.addAction("str_logout_access");
        filter.addAction("str_user_data");
        filter.addAction("str_gone_data");
        filter.addAction("str_message_reply_data");
        eventReceiver = new ServiceEventReceiver(this);
        // From Android O the three-argument registerReceiver is used with RECEIVER_NOT_EXPORTED;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hostActivity.registerReceiver(eventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        } else {
            hostActivity.registerReceiver(eventReceiver, filter);
        }

        // menuView is set INVISIBLE rather than GONE, so it still takes part in layout and
        // WidthMeasureListener can measure the root before the first draw.
        if(dockOffset == 0){
            menuView.setVisibility(INVISIBLE);
            root.getViewTreeObserver().addOnPreDrawListener(new WidthMeasureListener(this, root));
        }

        LinearLayout mainItem = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_288_258"));
        LinearLayout exitItem = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_drawable_228_248"));
        LinearLayout imgmItem = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_285_251"));
        LinearLayout activityItem = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_283_245"));
        LinearLayout homeItem = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_284_250"));
        LinearLayout kefuItem = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_layout_286_252"));
        LinearLayout logoutItem = root.findViewById(ResUtils.getIdByName(hostActivity, "id", "f_broccoli_drawable_229_254"));

        mainItem.setOnClickListener(new MainClickListener(this));
        activityItem.setOnClickListener(new ActivityClickListener(this));
        exitItem.setOnClickListener(new ExitClickListener(this));
        imgmItem.setOnClickListener(new ImgmClickListener(this));
        homeItem.setOnClickListener(new HomeClickListener(this));
        kefuItem.setOnClickListener(new KefuClickListener(this));
        logoutItem.setOnClickListener(new LogoutButtonListener(this));

        // The per-game key auth_hide_<game id>; when it is stored as true, the 10-second hide
        // starts while the views are being bound.
        SpUtils prefs = SpUtils.getInstance(hostActivity, "");   //初始化
        String key = "auth_hide_" + SuperHelper.geApi().getGame_id();
        if (prefs.preferences.getBoolean(key, false)) {
            startAuthHide();
        }
    }

    /** The ball goes autoHideDelay from now (msg 4). */
    public final void startAuthHide() {
        Log.e("FloatMenu","10秒后自动隐藏浮标");
        //10秒后隐藏浮标
        if (authHideTimer == null) {
            authHideTimer = new Timer();
        }
        if (authHideTask != null) {
            authHideTask = null;
        }
        authHideTask = new AuthHideTask(this);
        authHideTimer.schedule(authHideTask, autoHideDelay);
    }

    /**
     * Plays a short scale-up animation on the pulse icon.
     */
    public final void startPulseAnimation() {

        // Both axes scale from 1.0 to 1.1 together over 1000 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pulseIcon, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pulseIcon, "scaleY", 1.0f, 1.1f);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.setDuration(1000);
        animSetXY.play(scaleX).with(scaleY);
        animSetXY.start();

        animSetXY.addListener(new AnimationEndListener());

    }

    // 메시지 응답 데이터를 브로드캐스트로 전달하고 말풍선을 숨김
    public final void sendBroadcastData(String json, String url, String params) {
        // handleMenuAction passes popupIndex as the first argument, so it is stored under the key
        // "json" next to the url and params.
        HashMap<String, Serializable> data = new HashMap<>();

        data.put("json", json);
        data.put("url", url);
        data.put("params", params);

        SuperUtil.send_broadcast(PopIndexListen.ACTION_SUCCESS, data);

        // Clears the same state as action 99, so the bubble and its panel disappear after
        // sending.
        serviceMsg = "";
        bubbleText.setVisibility(GONE);
        bubblePanel.setVisibility(GONE);
        menuAction = 0;
    }

    /**
     * Takes the ball off the screen (message 4, the handle's dismissal, the forced exit): its
     * timers, receiver, push binding, popup menu and marquee window go with it. As in
     * ToolBallHandler's message 4, a step that throws (the ball already gone) ends it.
     */
    public final void dismiss() {
        try {
            // Timer.cancel ends each timer thread and drops any task still scheduled on it; null
            // entries are skipped.
            for (Timer timer : new Timer[]{hideTimer, menuTimer, tuckTimer, authHideTimer}) {
                if (timer != null) {
                    timer.cancel();
                }
            }
            // Passing null removes every pending message and callback, including a queued drag-end
            // message 2 or HideViewTask.
            uiHandler.removeCallbacksAndMessages(null);
            messageHandler.removeCallbacksAndMessages(null);
            hostActivity.unregisterReceiver(eventReceiver);
            if (serviceBound) {
                hostActivity.unbindService(serviceConnection);
            }
            // Removes the window that the constructor added; the popup and marquee window are
            // closed after it.
            windowManager.removeView(this);
            if (popupMenu != null) {
                popupMenu.dismiss();
            }
            if (marqueeWindow != null) {
                // The marquee window is closed through its own handler with message 4 rather than
                // directly.
                marqueeWindow.handler.sendEmptyMessage(4);
            }
        } catch (Exception ignored) {
        }
    }
}
