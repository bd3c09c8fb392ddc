package floatmenu;

public final class ShowMarqueeRunnable implements Runnable {

    public final PostMarqueeRunnable holder;

    public ShowMarqueeRunnable(PostMarqueeRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Builds a new FloatBallView from the host activity and the holder's message, replacing
        // any earlier marqueeWindow.
        this.holder.host.owner.host.marqueeWindow = new FloatBallView(this.holder.host.owner.host.hostActivity, this.holder.message);
        this.holder.host.owner.host.marqueeWindow.setOnMenuClick(this.holder.host.owner.host.menuClickListener);
    }
}
