/*
 * Dismisses the tool ball's bubble: restarts its auto-hide schedule, then hides the panel and text
 * with GONE so they take no layout space.
 */
package floatmenu;

import android.view.View;

public final class ToolBubbleClickListener implements View.OnClickListener {
    public final ToolBallView owner;

    public ToolBubbleClickListener(ToolBallView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.scheduleAutoHide();
        owner.bubblePanel.setVisibility(View.GONE);
        owner.bubbleText.setVisibility(View.GONE);
    }
}
