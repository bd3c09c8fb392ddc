package floatmenu;

public final class DelayedPostRunnable implements Runnable  {

	public final ServiceCallbackImpl callback;

	public DelayedPostRunnable(ServiceCallbackImpl serviceCallback) {
		callback = serviceCallback;
	}

	@Override
	public final void run() {
		callback.owner.host.uiHandler.post(new LogoutTask(this));
	}
}
