package floatmenu;

public final class PostMarqueeRunnable implements Runnable {
    public final ServiceCallbackImpl host;
    public final String message;

    public PostMarqueeRunnable(ServiceCallbackImpl owner, String message) {
        this.host = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The work is posted to the ball's handler, so ShowMarqueeRunnable runs on the UI thread after already
        // queued work.
        host.owner.host.uiHandler.post(new ShowMarqueeRunnable(this));
    }
}
