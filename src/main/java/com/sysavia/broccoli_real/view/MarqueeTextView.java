/*
 * A TextView that always reports itself focused, so its marquee scrolling runs without the view
 * ever holding real focus.
 */
package com.sysavia.broccoli_real.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 *
 * 跑马灯文字显示
 */

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Final, so subclasses cannot turn the marquee focus back off.
     */
    @Override
    public final boolean isFocused() {
        return true;
    }

}
