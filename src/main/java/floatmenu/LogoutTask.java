/*
 * Runnable that dismisses the host reached through its owner chain, then asks the SuperHelper API
 * to log out and writes an error-level log line.
 */
package floatmenu;

import android.util.Log;

import com.sysavia.broccoli_real.presenter.SuperHelper;

public final class LogoutTask implements Runnable {
    public final PostLogoutRunnable owner;

    public LogoutTask(PostLogoutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.owner.host.dismiss();
        SuperHelper.geApi().logout();
        Log.e("Api", "cesssss");
    }
}
