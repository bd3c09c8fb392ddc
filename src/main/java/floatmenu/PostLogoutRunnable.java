package floatmenu;

public final class PostLogoutRunnable implements Runnable  {

	public final ServiceCallbackImpl callback;

	public PostLogoutRunnable(ServiceCallbackImpl serviceCallback) {
		callback = serviceCallback;
	}

	@Override
	public final void run() {
		callback.owner.host.uiHandler.post(new LogoutTask(this));
	}
}
