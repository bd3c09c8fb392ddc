package floatmenu;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import java.util.Timer;

/**
 * Drives ToolBallView. 0 starts the idle countdown, 1 docks half off-screen, 2 slides one step,
 * 3 toggles the menu and 4 tears the window down.
 */
public final class ToolBallHandler extends Handler {

    public final ToolBallView floatWindow;

    public ToolBallHandler(ToolBallView floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        ToolBallView window;
        switch(message.what) {
            case 0:
                // Pending hide jobs are cancelled so only the idle timer is left running.
                this.floatWindow.iconView.setImageResource(this.floatWindow.iconResIdAlt);
                if (this.floatWindow.hideTimer != null) {
                    this.floatWindow.hideTimer.cancel();
                    this.floatWindow.hideTimer = null;
                }

                if (this.floatWindow.hideIconTask != null) {
                    this.floatWindow.hideIconTask.cancel();
                    this.floatWindow.hideIconTask = null;
                }

                // dock to the edge after two idle seconds, counted from this message only
                if (this.floatWindow.idleTimer != null) {
                    this.floatWindow.idleTimer.cancel();
                }
                this.floatWindow.idleTimer = new Timer();
                this.floatWindow.idleTask = new ToolTuckTask(this.floatWindow);
                this.floatWindow.idleTimer.schedule(this.floatWindow.idleTask, 2000L);
                break;
            case 1:
                // The idle job is cancelled so it cannot dock the window a second time.
                if (this.floatWindow.idleTimer != null) {
                    this.floatWindow.idleTimer.cancel();
                    this.floatWindow.idleTimer = null;
                }

                if (this.floatWindow.idleTask != null) {
                    this.floatWindow.idleTask.cancel();
                    this.floatWindow.idleTask = null;
                }

                // hide half of the icon behind the docked edge
                if (this.floatWindow.docksRight) {
                    // With screenWidth 1080 and iconWidth 120, x is 1020 on the right or -60 on
                    // the left. Either way 60 px sit off-screen.
                    this.floatWindow.layoutParams.x = this.floatWindow.screenWidth - this.floatWindow.iconWidth / 2;
                    this.floatWindow.windowManager.updateViewLayout(this.floatWindow, this.floatWindow.layoutParams);
                    this.floatWindow.edgeDocked = true;
                } else {
                    this.floatWindow.layoutParams.x = -this.floatWindow.iconWidth / 2;
                    this.floatWindow.windowManager.updateViewLayout(this.floatWindow, this.floatWindow.layoutParams);
                    this.floatWindow.edgeDocked = true;
                }
                break;
            case 2:
                // slide step by step toward the nearer screen edge
                int targetX = message.arg1;
                window = this.floatWindow;
                // The side is chosen from the current x against half the width; each step moves
                // snapDistance. With width 1080, icon 120 and step 30, x 600 becomes 630 and is
                // capped at 960.
                if (window.screenWidth / 2 <= targetX) {
                    window.docksRight = true;
                    targetX += this.floatWindow.snapDistance;
                    int maxX = this.floatWindow.screenWidth - this.floatWindow.iconWidth;
                    if (targetX > maxX) {
                        targetX = maxX;
                    }
                } else {
                    window.docksRight = false;
                    targetX -= this.floatWindow.snapDistance;
                    if (targetX < 0) {
                        targetX = 0;
                    }
                }

                int targetY = message.arg2;
                if (targetY < 0) {
                    targetY = 0;
                }

                WindowManager.LayoutParams params = this.floatWindow.layoutParams;
                // With screenHeight 1920, iconHeight 120 and iconWidth 120, y is capped at 1740.
                int maxY = this.floatWindow.screenHeight - this.floatWindow.iconHeight - this.floatWindow.iconWidth / 2;
                if (targetY > maxY) {
                    targetY = maxY;
                }

                params.x = targetX;
                params.y = targetY;
                this.floatWindow.windowManager.updateViewLayout(this.floatWindow, this.floatWindow.layoutParams);
                // Auto-hide starts only once either edge is reached exactly.
                if (targetX == 0 || targetX == this.floatWindow.screenWidth - this.floatWindow.iconWidth) {
                    window.scheduleAutoHide();
                }

                // At the edge the icon is fully visible, not half hidden, so it counts as
                // undocked.
                this.floatWindow.edgeDocked = false;
                // The slide ends at either edge; otherwise the next step is posted 18 ms later.
                if (targetX >= window.screenWidth - this.floatWindow.iconWidth) {
                    return;
                }

                if (targetX == 0) {
                    return;
                }

                Message next = new Message();
                next.what = 2;
                next.arg1 = targetX;
                // The unclamped y is passed on, so each step clamps it again.
                next.arg2 = message.arg2;
                next.obj = message.obj;
                this.floatWindow.handler.sendMessageDelayed(next, 18L);
                break;
            case 3:
                this.floatWindow.toggleMenu();
                break;
            case 4:
                window = this.floatWindow;
                // unregisterReceiver and removeView throw IllegalArgumentException for an
                // unregistered receiver or a detached view. Any exception is swallowed and skips
                // the remaining steps.
                try {
                    if (window.hideTimer != null) {
                        window.hideTimer.cancel();
                        window.hideTimer = null;
                    }

                    if (window.hideIconTask != null) {
                        window.hideIconTask.cancel();
                        window.hideIconTask = null;
                    }

                    if (window.idleTimer != null) {
                        window.idleTimer.cancel();
                        window.idleTimer = null;
                    }

                    if (window.idleTask != null) {
                        window.idleTask.cancel();
                        window.idleTask = null;
                    }

                    if (window.menuTimer != null) {
                        window.menuTimer.cancel();
                        window.menuTimer = null;
                    }

                    if (window.menuHideTask != null) {
                        window.menuHideTask.cancel();
                        window.menuHideTask = null;
                    }

                    window.activity.unregisterReceiver(window.userDataReceiver);
                    if (window.menuPopup != null) {
                        window.menuPopup.dismiss();
                    }

                    if (window.windowManager != null) {
                        window.windowManager.removeView(window);
                    }
                } catch (Exception ignored) {
                }
        }

    }
}
