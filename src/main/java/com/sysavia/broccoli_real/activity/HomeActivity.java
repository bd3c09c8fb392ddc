/*
 * Shows a five-tab panel whose window is shaped by orientation: a left-aligned side sheet in
 * landscape and a bottom sheet in portrait, with layout() choosing the layout resource.
 * set_context sizes the window, colours the status bar, restores the auth-hide checkbox and opens
 * tab 1. Each tab button then calls setTabSelection, which hides all existing tab fragments,
 * recolours the bottom navigation and adds or shows one fragment in the container view. Tab
 * fragments are created lazily and reused, and their URLs come from SuperHelper's game handle.
 * onResume reapplies the fullscreen flags, and the checkbox row saves a per-game preference and
 * reports the change to the game handle.
 */
package com.sysavia.broccoli_real.activity;

import app.inject.BindView;

import app.ui.GameGiftFragment;
import ui.ServiceWebFragment;
import ui.WebFragment;

import sdk.bridge.ResUtils;
import sdk.bridge.ResourceIds;
import sdk.bridge.SpUtils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sysavia.broccoli_real.base.BaseActivity;
import com.sysavia.broccoli_real.presenter.SuperHelper;
import com.sysavia.broccoli_real.superutil.Constant;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

	/**
	 * Holds the most recently set-up HomeActivity; set_context assigns it.
	 */
	public static HomeActivity instance = null;
	/**
	 * initView and setTabSelection call these views directly, so every bound field must be
	 * non-null before set_context runs; each tab switch resets the backgrounds of _251_39,
	 * _251_42, _251_45, sdk_home_activity_image and _251_51 to mark the selected tab.
	 */
	@BindView(id = "f_broccoli_layout_251_38",is_click = true)
	private View f_broccoli_layout_251_38;//界面下方返利导航区按钮
	@BindView(id = "f_broccoli_layout_251_39")
	private View f_broccoli_layout_251_39;//界面下方返利导航区按钮背景
	@BindView(id = "f_broccoli_layout_251_41",is_click = true)
	private View f_broccoli_layout_251_41;
	@BindView(id = "f_broccoli_layout_251_42")
	private View f_broccoli_layout_251_42;
	@BindView(id = "f_broccoli_layout_251_44",is_click = true)
	private View f_broccoli_layout_251_44;
	@BindView(id = "f_broccoli_layout_251_45")
	private View f_broccoli_layout_251_45;
	@BindView(id = "f_broccoli_layout_251_47",is_click = true)
	private View f_broccoli_layout_251_47;
	/**
	 * Bound to id f_broccoli_layout_251_48 despite the field name; it is the background that tab 3
	 * switches to drawable_142.
	 */
	@BindView(id = "f_broccoli_layout_251_48")
	private View sdk_home_activity_image;
	@BindView(id = "f_broccoli_layout_251_50",is_click = true)
	private View f_broccoli_layout_251_50;//界面下方客服导航区按钮
	@BindView(id = "f_broccoli_layout_251_51")
	private View f_broccoli_layout_251_51;//界面下方客服导航区按钮背景
	/**
	 * Every tab fragment is added into this container, which setTabSelection looks up again by its
	 * id name.
	 */
	@BindView(id = "f_broccoli_layout_250_31")
	private FrameLayout f_broccoli_layout_250_31;//主界面fragment容器

	private int index;
	/**
	 * Written by layout(); the service tab sends it as the ostype query value when its fragment is
	 * first built.
	 */
	private int screenType=1;//1横屏  2竖屏
	private FragmentManager fragmentManager;
	/**
	 * Replaced with a fresh transaction on every setTabSelection call, because a
	 * FragmentTransaction can be committed only once.
	 */
	private FragmentTransaction transaction;
	/**
	 * Application context assigned in set_context; finish and setTabSelection use it for resource
	 * lookups, so they depend on set_context having run.
	 */
	private Context context;
	private View decorView;
	/**
	 * Each tab fragment is created on its first selection and kept for the activity's life, so
	 * later selections only show it while the others are hidden.
	 */
	private WebFragment rebateFragment;//返利大厅
	private GameGiftFragment gameGiftFragment;//游戏礼包
	private WebFragment activityFragment;//活动
	private ServiceWebFragment imgmFragment;//客服中心
	private WebFragment keFuFragment;//客服导航
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Copied from the serviceMsg intent extra, so it may be null; the service tab picks its URL
	 * path from it and also hands it to ServiceWebFragment.
	 */
	private String ServiceMsg="";

	private String TAG=HomeActivity.class.getName();
	private Fragment mContent;
	/**
	 * _250_33 is the row that toggles checkbox _250_34; _250_36 and _250_37 both close the
	 * activity from onClick.
	 */
	@BindView(id = "f_broccoli_layout_250_32",is_click = true)
	private LinearLayout f_broccoli_layout_250_32;
	@BindView(id = "f_broccoli_layout_250_33",is_click = true)
	private LinearLayout f_broccoli_layout_250_33;
	@BindView(id = "f_broccoli_layout_250_34", is_click = true)
	private CheckBox f_broccoli_layout_250_34;
	@BindView(id = "f_broccoli_layout_250_36", is_click = true)
	private View f_broccoli_layout_250_36;
	@BindView(id = "f_broccoli_layout_250_37", is_click = true)
	private View f_broccoli_layout_250_37;
	@Override
	public String layout() {
		// Picks the layout by the current orientation and records screenType as a side effect, so
		// screenType reflects whichever orientation layout() last saw.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			screenType=1;
			return "f_broccoli_layout_251";
		}else {
			screenType=2;
			return "f_broccoli_layout_250";
		}

	}

	/**
	 * Refreshed in onStop from isRunningForeground.
	 */
	private boolean isCurrentRunningForeground=true;


	/**
	 * Scans the running app processes for one that has foreground importance and this app's
	 * process name; returns false when none matches.
	 */
	public boolean isRunningForeground() {
		ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(this.getApplicationInfo().processName)) {
				Log.d(TAG, "EntryActivity isRunningForeGround");
				return true;
			}
		}
		return false;
	}
	/**
	 * The window shape is set first, then instance and context; initView follows, and
	 * fragmentManager must be assigned before setTabSelection(1) builds the first tab.
	 */
	@Override
	public void set_context(Bundle savedInstanceState) {
		// 设置进出场动画
		this.overridePendingTransition(ResUtils.getIdByName(this,"anim",
				"f_broccoli_anim_34"), ResUtils.getIdByName(this,"anim",
				"f_broccoli_anim_35"));

		Window window = this.getWindow();
		final float d = this.getResources().getDisplayMetrics().density;//得到当前屏幕的像素比例
		WindowManager.LayoutParams wl = window.getAttributes();
		// 横竖屏处理
		int ori = getResources().getConfiguration().orientation; // 获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
			// Landscape width is 65% of the screen width, truncated to an int: a 2400-pixel-wide
			// display gives (int)(2400 * 0.65) = 1560 pixels.
			wl.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.65);
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
			// The portrait sheet spans the full width.
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		}
		// Portrait becomes a bottom sheet 65% of the screen height tall. Any orientation that is
		// not portrait, including one that is neither landscape nor portrait (whose width was left
		// unchanged above), takes the else branch: pinned left at full height.
		if (ori == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
			wl.gravity = Gravity.BOTTOM;
			wl.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.65);
		}else{
			wl.gravity = Gravity.LEFT;
			wl.height = WindowManager.LayoutParams.MATCH_PARENT;
		}
		window.setAttributes(wl);

		instance=this;
		this.context = this.getApplicationContext();
		setBarColor(this);
		initView();
		fragmentManager = this.getFragmentManager();
		index = this.getIntent().getIntExtra("index",0);
		// Read before the first tab is built, because the service tab's URL is fixed from this
		// value when its fragment is created.
		ServiceMsg=this.getIntent().getStringExtra("serviceMsg");
		// The service tab (index 1) is the first one shown.
		setTabSelection(1);

	}

	@Override
	public void finish() {
		// Plays the same animation pair on close as on entry, using the application context saved
		// in set_context for the lookups.
		super.finish();
		// 关闭窗体动画显示
		this.overridePendingTransition(ResUtils.getIdByName(context,"anim",
				"f_broccoli_anim_34"), ResUtils.getIdByName(context,"anim",
				"f_broccoli_anim_35"));
	}

	/**
	 * Gives the bottom navigation the same backgrounds that case 0 of setTabSelection uses, looked
	 * up through ResourceIds instead of ResUtils; the setTabSelection(1) call that follows then
	 * replaces some of them.
	 */
	private void initView() {
		// 设置返利大厅按钮状态
		f_broccoli_layout_251_39
				.setBackgroundResource(ResourceIds.getInstance().getResId(
						"f_broccoli_drawable_144","drawable"));
		f_broccoli_layout_251_42
				.setBackgroundResource(ResourceIds.getInstance().getResId(
						"f_broccoli_layout_251_42","drawable"));
		f_broccoli_layout_251_45
				.setBackgroundResource(ResourceIds.getInstance().getResId(
						"f_broccoli_layout_251_45","drawable"));
		sdk_home_activity_image
				.setBackgroundResource(ResourceIds.getInstance().getResId(
						"f_broccoli_drawable_143","drawable"));
		// 设置客服按钮状态
		f_broccoli_layout_251_51
				.setBackgroundResource(ResourceIds.getInstance().getResId(
						"f_broccoli_drawable_141","drawable"));

		// Restores the checkbox from the saved auth_hide_<game id> preference, defaulting to false
		// when nothing was saved; for example, game id 1001 reads key auth_hide_1001.
		f_broccoli_layout_250_34.setChecked(SpUtils.getInstance(HomeActivity.this,"").preferences.getBoolean("auth_hide_" + SuperHelper.geApi().getGame_id(),false));
	}

	@Override
	public void onClick(View v) {
	// super.onClick runs first; after that, each branch matches the clicked id against an id
	// looked up by name, the first match wins, and unmatched ids do nothing here.
	super.onClick(v);

		if (v.getId() == resUtil.getResId("f_broccoli_layout_270_192","id")
				||v.getId() == resUtil.getResId("f_broccoli_layout_250_37","id")) { // 返回键
			finish();
		} else if (v.getId() == resUtil.getResId("f_broccoli_layout_250_36","id")) { //立即游戏
			// Dismisses the game handle's float view before closing the activity.
			SuperHelper.geApi().getGameHandle().dismissKoreaFloatView();
			finish();
		} else if (v.getId() == resUtil.getResId("f_broccoli_layout_251_38","id")) {
			// The rebate tab switches before popping the back stack, while the other tabs pop
			// first; in every case a back-stack pop goes along with the tab change.
			setTabSelection(0);
			getFragmentManager().popBackStack();
		} else if (v.getId() == resUtil.getResId("f_broccoli_layout_251_41","id")) {
			getFragmentManager().popBackStack();
			setTabSelection(1);
		} else if (v.getId() == resUtil.getResId("f_broccoli_layout_251_44","id")) {
			getFragmentManager().popBackStack();
			setTabSelection(2);
		} else if (v.getId() == resUtil.getResId("f_broccoli_layout_251_47","id")) {
			getFragmentManager().popBackStack();
			setTabSelection(3);
		} else if (v.getId() == resUtil.getResId("f_broccoli_layout_251_50","id")) {
			getFragmentManager().popBackStack();
			setTabSelection(4);
		} else if (v.getId() == resUtil.getResId("f_broccoli_layout_250_33","id")) {
			// Tapping the row flips the checkbox and saves the new state under auth_hide_<game id>
			// before the game handle is told, so the preference already holds the new value when
			// start or cancel runs.
			f_broccoli_layout_250_34.setChecked(!f_broccoli_layout_250_34.isChecked());
			SpUtils.getInstance(HomeActivity.this,"").putBoolean("auth_hide_" + SuperHelper.geApi().getGame_id(),f_broccoli_layout_250_34.isChecked());
			// Checking starts auth hide; unchecking asks the handle to cancel it.
			if (f_broccoli_layout_250_34.isChecked()) {//设置自动登录
				SuperHelper.geApi().getGameHandle().startAuthHide();
			} else {//取消自动登录
				// The return value decides the final state: true keeps the box unchecked and shows
				// the dialog, false puts the check back, and the saved choice with it.
				boolean isInit = SuperHelper.geApi().getGameHandle().cancelAuthHide();
				if (isInit) {
					f_broccoli_layout_250_34.setChecked(false);
					SuperHelper.geApi().getGameHandle().showKoreaFloatDialog();
				} else {
					f_broccoli_layout_250_34.setChecked(true);
					SpUtils.getInstance(HomeActivity.this,"").putBoolean("auth_hide_" + SuperHelper.geApi().getGame_id(),true);
				}
			}

		}
	}

	@SuppressWarnings("deprecation")

	public void hideBottomUIMenu() {
		// 隐藏虚拟按键，并且全屏
		int currentApiVersion = android.os.Build.VERSION.SDK_INT;
		// API levels 12 to 18 hide only the navigation bar; 19 and up add fullscreen with sticky
		// immersive mode; 11 and below change nothing.
		if (currentApiVersion > Build.VERSION_CODES.HONEYCOMB && currentApiVersion < Build.VERSION_CODES.KITKAT) {
			View v = getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		} else if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
			int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
					| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		}
	}

	private void setBarColor(Activity activity) {

		// From API 21 the status bar colour is set directly; below that the status bar is made
		// translucent and a coloured view of the status bar's height is laid over the top of the
		// decor view.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0及以上
			Window window = getWindow();
			// 取消设置Window半透明的Flag
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// 添加Flag把状态栏设为可绘制模式
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// 设置状态栏颜色
			window.setStatusBarColor(getResources().getColor(ResUtils.getIdByName(getApplicationContext(),"color","broccoli__color_2")));

		} else {
			// 5.0以下

			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			ViewGroup mContentView = (ViewGroup) window.getDecorView();

			// 生成一个状态栏大小的矩形
			View statusView = new View(window.getContext());
			// 设置矩形大小
			int statusBarHeight = getStatusBarHeight(window.getContext());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
			params.gravity = Gravity.TOP;
			statusView.setLayoutParams(params);

			statusView.setBackgroundColor(getResources().getColor(ResUtils.getIdByName(getApplicationContext(),"color","broccoli__color_2")));
			mContentView.addView(statusView);
		}

	}


	/**
	 * Hides every existing tab fragment, then recolours the five navigation backgrounds and adds
	 * or shows the chosen tab; an index outside 0 to 4 commits a transaction that only hides.
	 */
	private void setTabSelection(int index) {
		// 开启一个Fragment事务
		transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment
		hideFragments(transaction);
		switch (index) {
			case 0:// 返利

				// 设置返利大厅按钮状态,
				f_broccoli_layout_251_39
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_144"));
				f_broccoli_layout_251_42
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_layout_251_42"));
				f_broccoli_layout_251_45
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_layout_251_45"));
				sdk_home_activity_image
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_143"));
				f_broccoli_layout_251_51
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_141"));
				if (rebateFragment == null) {
					// Rebate URL is the home page plus the game id: home page H and game id 7 give
					// H?game_id=7.
					rebateFragment = new WebFragment(
							SuperHelper.geApi().getGameHandle().getHomePageUrl()
									+"?game_id="+SuperHelper.geApi().getGame_id(),getString(ResourceIds.getInstance().getResId("broccoli__string_77","string"))
					);
					// 如果fragment为空，新建一个添加进
					transaction.add(ResUtils.getIdByName(context,"id",
							"f_broccoli_layout_250_31"), rebateFragment);
				} else {
					transaction.show(rebateFragment);
				}

				break;
			case 1:
				f_broccoli_layout_251_39.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_39"));
				f_broccoli_layout_251_42.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_drawable_233"));
				f_broccoli_layout_251_45.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_45"));
				sdk_home_activity_image
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_143"));
				f_broccoli_layout_251_51
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_141"));
				if (imgmFragment == null) {
					String   URL = "";
					// A null or empty ServiceMsg, or any value other than news, opens the service
					// path; only news opens the message path.
					if (TextUtils.isEmpty(ServiceMsg) || ServiceMsg.length() <= 0) {
						URL = SuperHelper.geApi().getBubbleApi() + "service";// 气泡链接，没有消息的时候
					}else if(ServiceMsg.equals("news")){
						URL = SuperHelper.geApi().getBubbleApi() + "message";// 气泡链接，有消息的时候
					}else {
						URL = SuperHelper.geApi().getBubbleApi() + "service";// 气泡链接，没有消息的时候
					}
					// screenType is appended as ostype, so ServiceMsg news in portrait gives a URL
					// ending in message?ostype=2.
					imgmFragment = new ServiceWebFragment(
							URL+"?ostype="+screenType,ServiceMsg
					);
					// 如果fragment为空，新建一个添加进
					transaction.add(ResUtils.getIdByName(context,"id",
							"f_broccoli_layout_250_31"), imgmFragment);
				} else {
					transaction.show(imgmFragment);
				}
				break;

			case 2:
				f_broccoli_layout_251_39.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_39"));
				f_broccoli_layout_251_42.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_42"));
				f_broccoli_layout_251_45.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_drawable_138"));
				sdk_home_activity_image
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_143"));
				f_broccoli_layout_251_51
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_141"));
				if (gameGiftFragment == null) {
					gameGiftFragment = new GameGiftFragment();
					// 如果fragment为空，新建一个添加进
					transaction.add(ResUtils.getIdByName(context,"id",
							"f_broccoli_layout_250_31"), gameGiftFragment);
				} else {
					transaction.show(gameGiftFragment);
				}

				break;
			case 3:

				f_broccoli_layout_251_39.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_39"));
				f_broccoli_layout_251_42.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_42"));
				f_broccoli_layout_251_45.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_45"));
				sdk_home_activity_image
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_142"));
				f_broccoli_layout_251_51
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_141"));
				if (activityFragment == null) {
					// The activity tab loads the game handle's BBS URL with no query added.
					activityFragment = new WebFragment(
							SuperHelper.geApi().getGameHandle().getBbsUrl(),getString(ResourceIds.getInstance().getResId("broccoli__string_80","string"))
					);
					// 如果fragment为空，新建一个添加进
					transaction.add(ResUtils.getIdByName(context,"id",
							"f_broccoli_layout_250_31"), activityFragment);
				} else {
					transaction.show(activityFragment);
				}

				break;
			case 4:
				f_broccoli_layout_251_39.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_39"));
				f_broccoli_layout_251_42.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_42"));
				f_broccoli_layout_251_45.setBackgroundResource(ResUtils.getIdByName(
						context, "drawable", "f_broccoli_layout_251_45"));

				sdk_home_activity_image
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_143"));
				f_broccoli_layout_251_51
						.setBackgroundResource(ResUtils.getIdByName(context, "drawable",
								"f_broccoli_drawable_140"));
				if (keFuFragment == null) {
					// The customer-service tab loads the game handle's kefu URL unchanged.
					keFuFragment = new WebFragment(
							SuperHelper.geApi().getGameHandle().getKefuUrl()
									,getString(ResourceIds.getInstance().getResId("broccoli__string_81","string"))
					);
					// 如果fragment为空，新建一个添加进
					transaction.add(ResUtils.getIdByName(context,"id",
							"f_broccoli_layout_250_31"), keFuFragment);
				} else {
					transaction.show(keFuFragment);
				}



				break;
		}
		// Nothing above takes effect until this commit.
		transaction.commit();
	}

	/**
	 * Skips tabs that were never created, so the first selection hides only fragments that already
	 * exist.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (gameGiftFragment != null) {
			transaction.hide(gameGiftFragment);
		}
		if (imgmFragment != null) {
			transaction.hide(imgmFragment);
		}
		if (rebateFragment != null) {
			transaction.hide(rebateFragment);
		}
		if (activityFragment != null) {
			transaction.hide(activityFragment);
		}
		if (keFuFragment != null) {
			transaction.hide(keFuFragment);
		}
	}


	/**
	 * Starts from the framework's config_showNavigationBar value, or false if that resource is
	 * missing, then lets the qemu.hw.mainkeys system property override it through reflection: 1
	 * means no navigation bar and 0 means one, while any other value or a reflection failure keeps
	 * the resource value.
	 */
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			// 系统属性可覆盖导航栏配置
			Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {

		}
		return hasNavigationBar;
	}

	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public boolean checkDeviceHasNavigationBar() {
		boolean hasNavigationBar = false;
		Resources rs = getResources();
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {

		}
		return hasNavigationBar;
	}

	/**
	 * Reads the framework status_bar_height dimen in pixels, or returns 0 if that resource is not
	 * found, which leaves a zero-height status view.
	 */
	private int getStatusBarHeight(Context context) {
		int result = 0;
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId);
		}
		return result;


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// System UI visibility flags such as SYSTEM_UI_FLAG_FULLSCREEN are cleared by the system
		// when the user leaves, so every resume sets the fullscreen window flag and hides the
		// status bar again.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		int newUiOptions = 0;
		// Only devices with a navigation bar get the extra flags, which replace the
		// status-bar-only value set above: sticky immersive mode from API 19, low-profile dimming
		// before it.
		if(checkDeviceHasNavigationBar()){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4
				newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			} else {//4.4一下
				newUiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN;
			}

			getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
		}

	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
		// Records whether the app process is still in the foreground at the moment the activity
		// stops.
		isCurrentRunningForeground = isRunningForeground();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Logs each request code under Constant.tagWarn before the base class handles the result.
		Log.w(Constant.tagWarn, "onActivityResult,requestCode="+requestCode);
		super.onActivityResult(requestCode, resultCode, data);


	}


}
