/*
 * Click and item-click listener that also finds views by resource name.
 */
package com.sysavia.broccoli_real.base;

import android.view.View;
import android.widget.AdapterView;

public interface ViewFinder extends View.OnClickListener, AdapterView.OnItemClickListener {

  View find_id(String name);
}
