package floatmenu;

public final class DelayedPanelInit implements Runnable {

    public final ScreenFileFlow holder;

    public DelayedPanelInit(ScreenFileFlow holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Builds a new FloatBallView from the host activity and the holder's message, replacing
        // any earlier peerView.
        this.holder.host.panel.panel.peerView = new FloatBallView(this.holder.host.panel.panel.hostActivity, this.holder.message);
    }
}
