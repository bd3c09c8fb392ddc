/*
 * A WebView that clips everything it draws to a rounded rectangle whose corners are switched on
 * one by one from XML attributes. The constructors that receive attributes fill cornerRadii
 * through initAttributes, onMeasure records the measured size, and onDraw builds the clip path
 * from that size and the current scroll offset before letting WebView draw.
 */
package com.sysavia.broccoli_real.superutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.sysavia.broccoli_real.R;

public class CornersWebView extends WebView {
    public int viewWidth;//该view的宽度
    public int viewHeight;//该view的高度
    public boolean leftTopCorner;          //左上角
    public boolean rightTopCorner;         //右上角
    public boolean leftBottomCorner;    //左下角
    public boolean rightBottomCorner;  //右下角
    //圆角参数，8个参数分别代表左上，右上，右下，左下的X和Y半径
    public final float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Without attributes initAttributes is not called, so every radius stays 0 and the clip is a
     * plain rectangle.
     */
    public CornersWebView(Context context) {
        super(context);
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public int scrollX;

    public int scrollY = 0;

    @Override
    public final void onDraw(Canvas canvas) {
        scrollX = getScrollX();
        scrollY = getScrollY();

        final Path path = new Path();
        // The canvas is translated by the scroll position, so the rectangle is shifted by it to
        // stay over the visible area; e.g. scrolled 300px down in a 400px-tall view, it runs from
        // y 300 to 700. Before the first onMeasure the size is 0 and the clip would be empty.
        path.addRoundRect(new RectF(scrollX, scrollY,
                scrollX + viewWidth,
                scrollY + viewHeight),
                cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * 读取XML参数
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressCornersWebView);
        leftTopCorner = a.getBoolean(R.styleable.ProgressCornersWebView_leftTopCorner, false);
        rightTopCorner = a.getBoolean(R.styleable.ProgressCornersWebView_rightTopCorner, false);
        leftBottomCorner = a.getBoolean(R.styleable.ProgressCornersWebView_leftBottomCorner, false);
        rightBottomCorner = a.getBoolean(R.styleable.ProgressCornersWebView_rightBottomCorner, false);
        //默认圆角大小
        int mRadius = getResources().getDimensionPixelSize(R.dimen.broccoli__dimen_46);
        // Falls back to the dimension resource above when the attribute is absent; getDimension
        // returns a float and the cast truncates it.
        int sRadius = (int) a.getDimension(R.styleable.ProgressCornersWebView_cornerRadius, mRadius);

        if (leftTopCorner) {
            cornerRadii[0] = cornerRadii[1] = sRadius;
        }
        if (rightTopCorner) {
            cornerRadii[2] = cornerRadii[3] = sRadius;
        }
        if (leftBottomCorner) {
            // addRoundRect reads radii in the order top-left, top-right, bottom-right,
            // bottom-left, so bottom-left uses slots 6 and 7 and bottom-right slots 4 and 5.
            cornerRadii[6] = cornerRadii[7] = sRadius;
        }
        if (rightBottomCorner) {
            cornerRadii[4] = cornerRadii[5] = sRadius;
        }

        // The TypedArray has to be recycled once all attribute reads are done.
        a.recycle();
    }
}
