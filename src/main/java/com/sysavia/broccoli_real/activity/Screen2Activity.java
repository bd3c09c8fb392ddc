package com.sysavia.broccoli_real.activity;

import screenshot.ScreenCaptureHolder;
import screenshot.ScreenshotFragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sysavia.broccoli_real.presenter.SuperHelper;

/**
 * The screenshot page: holds ScreenshotFragment over the game; started with the role extras that
 * MediaProjectionActivity reads (roleId, roleName, serverId, serverName). isFirst tells its first
 * creation from a re-creation, which finds the fragment already there.
 */
public class Screen2Activity extends FragmentActivity {

	public boolean isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Activity game = SuperHelper.geApi().getActivity();
		ScreenCaptureHolder.INSTANCE.setGameActivity(game != null ? game : this);
		if (savedInstanceState != null) {
			new FirstScreenListener(this).markNotFirst();
		}
		if (isFirst) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new ScreenshotFragment())
					.addToBackStack(null)
					.commit();
		}
	}
}
