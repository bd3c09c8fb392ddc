package floatmenu;

import android.view.View;

public final class PopupKefuClickListener implements android.view.View.OnClickListener {

	public final FloatingPopupView popup;
	public final FloatBallCallback callback;

	public PopupKefuClickListener(FloatingPopupView floatingpopupview, FloatBallCallback floatballcallback) {
		popup = floatingpopupview;
		callback = floatballcallback;
	}

	@Override
	public final void onClick(View view) {
		popup.dismiss();
		callback.goKefu("");
		popup.menuDismissListener.dismiss();
	}

}
