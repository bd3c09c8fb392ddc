package floatmenu;

public final class ShowUrlRunnable implements Runnable {
    public final ServiceCallbackImpl host;
    public final String message;

    public ShowUrlRunnable(ServiceCallbackImpl owner, String message) {
        this.host = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The work is posted to the ball's handler, so DelayedPanelInit runs on the UI thread after already
        // queued work.
        host.owner.host.uiHandler.post(new DelayedPanelInit(this));
    }
}
