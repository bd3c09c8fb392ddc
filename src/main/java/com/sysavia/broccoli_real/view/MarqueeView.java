/*
 * A horizontal ticker that slides an inflated LinearLayout across the screen one pixel per step.
 * The constructor calls initView, which reads the display width and adds the layout. run moves the
 * layout, wraps it when it passes an edge and re-posts itself, so a caller posts it once to start.
 * Callers set contentWidth, which run uses to wrap.
 */
package com.sysavia.broccoli_real.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.sysavia.broccoli_real.R;

/**
 *
 * 跑马灯
 */

public class MarqueeView extends HorizontalScrollView implements Runnable {

    //ScrollView内容布局
    public LinearLayout contentLayout;

    /**
     * Current scrollTo x offset of contentLayout; may go negative.
     */
    public int scrollPosition;
    /**
     * Divides the 50 ms base delay in run with integer math: 5 gives 10 ms, above 50 gives 0, and
     * 0 throws ArithmeticException.
     */
    public int scrollSpeed = 5;
    /**
     * 1 lowers the offset and 2 raises it; any other value only reschedules.
     */
    public int scrollDirection = 1;
    //屏幕宽度
    public int displayWidth;
    //View总宽度
    public int contentWidth;
    public final Context context;
    public int viewMargin = 20;
    public int spareOffset;


    /**
     * 0 while contentLayout is null.
     */
    public int getViewCount() {
        if (contentLayout != null) {
            return contentLayout.getChildCount();
        }
        return 0;
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }


    @Override
    public final void run() {
        switch (scrollDirection) {
            case 1:
                contentLayout.scrollTo(scrollPosition, 0);
                scrollPosition--;
                // With a 1080 px display, this wraps at -1080, jumping to contentWidth - 100 so
                // the content's last 100 px show at the left edge.
                if (-scrollPosition >= displayWidth) {
                    contentLayout.scrollTo(contentWidth - 100, 0);
                    scrollPosition = contentWidth - 100;
                }
                break;
            case 2:
                contentLayout.scrollTo(scrollPosition, 0);
                scrollPosition++;
                if (scrollPosition >= contentWidth) {
                    //求出超出屏幕部分的偏移值（即应该开始滚动的屏幕外的偏移）
                    scrollPosition = -displayWidth + 100;
                    contentLayout.scrollTo(scrollPosition, 0);
                }
                break;
        }
        // Each call schedules the next, so posting run twice doubles the speed.
        postDelayed(this, 50 / scrollSpeed);
    }

    public void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void setViewMargin(int viewMargin) {
        this.viewMargin = viewMargin;
    }

    public final void initView() {
        final WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        displayWidth = display.getWidth();
        // Inflated with no parent, so addView supplies its layout params.
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.f_broccoli_layout_248, null);
        addView(contentLayout);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }


    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Runs after this.context is set, because the inflater reads it.
        initView();
    }
}
