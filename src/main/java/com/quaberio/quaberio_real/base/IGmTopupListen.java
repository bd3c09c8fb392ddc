/*
 * Listener with a single top-up click callback that, unlike GmTopupListen's, takes no menu id.
 */
package com.quaberio.quaberio_real.base;

public interface IGmTopupListen {
    void onTopupClick();
}
