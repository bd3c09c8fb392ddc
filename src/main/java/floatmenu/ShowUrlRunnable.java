package floatmenu;

public final class ShowUrlRunnable implements Runnable {
    public final FloatBallHolder host;
    public final String message;

    public ShowUrlRunnable(FloatBallHolder owner, String message) {
        this.host = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The work is posted to rootView, so DelayedPanelInit runs on the UI thread after already
        // queued work.
        host.owner.owner.rootView.post(new DelayedPanelInit(this));
    }
}
