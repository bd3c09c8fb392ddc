/*
 * Records a view's layout-params margins, its size and, for text views, its text size. It tags
 * which params class holds the margins so they can be read back with the matching cast. The
 * constructor picks the tag first, then readMargins copies the four margins for that tag. The
 * scaled and padding fields are not set in this class and stay 0 until a caller fills them.
 */
package app.layout.scale;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ViewMarginInfo {
    /**
     * Kept so readMargins can read the same view's params again later.
     */
    public final View view;
    /**
     * Text size in pixels, cut to an int; it stays 0 for views whose class name lacks "TextView".
     */
    public int textSize = 0;
    public int topMargin;
    public int leftMargin;
    public int bottomMargin;
    public int rightMargin;
    /**
     * The constructor and readMargins never write these, so they hold 0 until set from outside.
     */
    public int scaledLeftMargin;
    public int scaledTopMargin;
    public int scaledRightMargin;
    public int scaledBottomMargin;
    // The padding as it was before scaling: bottom, right, top, left (LayoutScaler fills them).
    public int paddingBottom;
    public int paddingRight;
    public int paddingTop;
    public int paddingLeft;
    // "0" = LinearLayout, "1" = RelativeLayout, "2" = FrameLayout, "3" = any other params
    public String layoutType;
    /**
     * Taken once from the params, so they may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather
     * than pixels.
     */
    public final int width;
    public final int height;


    public ViewMarginInfo(View view) {
        // This default survives only when no branch below matches, e.g. TableRow.LayoutParams,
        // which matches no substring but extends LinearLayout.LayoutParams.
        this.layoutType = "0";
        this.view = view;
        // The params type is picked by substring of this string, in the order below; with no match
        // the default "0" stays only for LinearLayout params, others take "3".
        String layoutClassName = view.getLayoutParams().toString();
        String className = view.getClass().getName();
        // The match is by name, so an EditText, whose class name lacks "TextView", keeps a
        // textSize of 0.
        if (className.contains("TextView")) {
            this.textSize = (int) ((TextView) this.view).getTextSize();
        }

        this.width = view.getLayoutParams().width;
        this.height = view.getLayoutParams().height;
        if (layoutClassName.contains("android.widget.FrameLayout")) {
            this.layoutType = "2";
        } else if (layoutClassName.contains("android.widget.LinearLayout")) {
            this.layoutType = "0";
        } else if (layoutClassName.contains("android.widget.RelativeLayout")) {
            this.layoutType = "1";
        } else if (layoutClassName.contains("android.view.ViewGroup") || !(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            this.layoutType = "3";
        }

        // Margins are read only once here; call readMargins again after the params change to
        // refresh them.
        this.readMargins();
    }

    /**
     * The "0" branch casts without a check because the constructor leaves "0" only for
     * LinearLayout params or their subclasses.
     */
    public final void readMargins() {
        switch (this.layoutType) {
            case "0":
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) this.view.getLayoutParams();
                this.leftMargin = linearLayoutParams.leftMargin;
                this.rightMargin = linearLayoutParams.rightMargin;
                this.topMargin = linearLayoutParams.topMargin;
                this.bottomMargin = linearLayoutParams.bottomMargin;
                break;
            case "1":
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) this.view.getLayoutParams();
                this.leftMargin = relativeLayoutParams.leftMargin;
                this.rightMargin = relativeLayoutParams.rightMargin;
                this.topMargin = relativeLayoutParams.topMargin;
                this.bottomMargin = relativeLayoutParams.bottomMargin;
                break;
            case "2":
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) this.view.getLayoutParams();
                this.leftMargin = frameLayoutParams.leftMargin;
                this.rightMargin = frameLayoutParams.rightMargin;
                this.topMargin = frameLayoutParams.topMargin;
                this.bottomMargin = frameLayoutParams.bottomMargin;
                break;
            case "3":
                // Params without margins leave the margins at 0.
                if (!(this.view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) break;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
                this.leftMargin = marginLayoutParams.leftMargin;
                this.rightMargin = marginLayoutParams.rightMargin;
                this.topMargin = marginLayoutParams.topMargin;
                this.bottomMargin = marginLayoutParams.bottomMargin;

        }
    }
}
