// Stand-in for the third-party bubble view (a text bubble with an arrow; not served by any
// registry): a plain TextView, its bubble drawn by the layout's background. The float balls only
// show it, hide it and set its text.
package com.sysavia.broccoli_real.view.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
