/*
 * Walks a view tree depth-first and rescales each child's layout size, margins, padding and text
 * size in place. For every child it builds a ViewMarginInfo and overwrites its padding fields with
 * the view's live padding. It then picks a branch from the layoutType string, and that branch
 * casts the layout params to the matching container type. Width and horizontal margins and padding
 * go through DimensionScaler.scaleValue, while height, top margin and padding and text size go
 * through DimensionFacade.toDimension. Bottom padding goes through DimensionHelper.scale. Padding
 * is read live on each pass, so running this twice on one tree scales padding twice.
 */
package app.layout.scale;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Provides the recursive layout-scaling logic.
 */
public abstract class LayoutScaler {

    // Recursively reads each child's type and applies the appropriate scale routine
    public static void scaleChildren(View rootView) {
        // Leaf views have no children, so recursion stops here. The root view itself is never
        // rescaled, only its descendants.
        if (rootView instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) rootView;

            // Example: for a root holding a LinearLayout that holds two TextViews, the
            // LinearLayout is scaled first. The recursive call then scales both TextViews before
            // the loop moves on to the root's next child.
            for (int i = 0; i < parentGroup.getChildCount(); i++) {
                View childView = parentGroup.getChildAt(i);
                // ViewMarginInfo supplies the width, height, margins, text size and layoutType
                // used below. Only its padding fields are replaced from the live view.
                ViewMarginInfo viewInfo = new ViewMarginInfo(childView);

                // Current padding is saved before scaling.
                viewInfo.paddingLeft = childView.getPaddingLeft();
                viewInfo.paddingTop = childView.getPaddingTop();
                viewInfo.paddingRight = childView.getPaddingRight();
                viewInfo.paddingBottom = childView.getPaddingBottom();

                // Dispatch to the appropriate layout-specific routine
                String type = viewInfo.layoutType;
                // Switching on a String requires layoutType to be non-null, or a
                // NullPointerException is thrown.
                switch (type) {
                    // LinearLayout branch: the child's params must really be
                    // LinearLayout.LayoutParams, or the cast throws ClassCastException.
                    case "0":
                        int width = viewInfo.width;
                        int height = viewInfo.height;
                        int topMargin = viewInfo.topMargin;
                        int bottomMargin = viewInfo.bottomMargin;
                        int leftMargin = viewInfo.leftMargin;
                        int rightMargin = viewInfo.rightMargin;

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                        // MATCH_PARENT and WRAP_CONTENT are kept as they are, because scaling them
                        // would turn them into fixed pixel sizes.
                        if (width == ViewGroup.LayoutParams.MATCH_PARENT || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            layoutParams.width = width;
                        } else {
                            // Example: width -1 (MATCH_PARENT) stays -1, while a width of 200
                            // becomes DimensionScaler.scaleValue(200), which is DimensionHelper's
                            // scaleWidth(200).
                            layoutParams.width = DimensionScaler.scaleValue(width);
                        }
                        if (height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            layoutParams.height = height;
                        } else {
                            // Example: height -2 (WRAP_CONTENT) is kept as -2, while a height of
                            // 48 is replaced by DimensionFacade.toDimension(48).
                            layoutParams.height = DimensionFacade.toDimension(height);
                        }
                        // Margins are scaled with no sentinel check, because margins have no
                        // MATCH_PARENT or WRAP_CONTENT meaning.
                        layoutParams.topMargin = DimensionFacade.toDimension(topMargin);
                        layoutParams.bottomMargin = DimensionFacade.toDimension(bottomMargin);
                        layoutParams.leftMargin = DimensionScaler.scaleValue(leftMargin);
                        layoutParams.rightMargin = DimensionScaler.scaleValue(rightMargin);
                        // Reassigning the params makes the view request a new layout with the
                        // changed values.
                        childView.setLayoutParams(layoutParams);

                        int padTop = viewInfo.paddingTop;
                        int padBottom = viewInfo.paddingBottom;
                        int padLeft = viewInfo.paddingLeft;
                        int padRight = viewInfo.paddingRight;
                        DimensionHelper.getInstance();
                        // Padding uses three different functions: left and right go through
                        // scaleValue, top through toDimension and bottom through
                        // DimensionHelper.scale.
                        childView.setPadding(
                                DimensionScaler.scaleValue(padLeft),
                                DimensionFacade.toDimension(padTop),
                                DimensionScaler.scaleValue(padRight),
                                DimensionHelper.scale(padBottom));

                        // Matching is on the runtime class name, so AppCompatTextView qualifies
                        // while Button and EditText do not, although both extend TextView.
                        if (childView.getClass().getName().contains("TextView")) {
                            int textSize = viewInfo.textSize;
                            // A text size of zero or less leaves the current size unchanged. The
                            // scaled value is applied as raw pixels.
                            if (textSize > 0) {
                                ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionFacade.toDimension(textSize));
                            }
                        }
                        break;
                    // RelativeLayout branch: it takes the same steps as the LinearLayout branch,
                    // but the params must be RelativeLayout.LayoutParams.
                    case "1":
                        int width1 = viewInfo.width;
                        int height1 = viewInfo.height;
                        int topMargin1 = viewInfo.topMargin;
                        int bottomMargin1 = viewInfo.bottomMargin;
                        int leftMargin1 = viewInfo.leftMargin;
                        int rightMargin1 = viewInfo.rightMargin;
                        // Only the size and margin fields are rewritten. Relative positioning
                        // rules held by the params are kept, because the same object is edited and
                        // reassigned.
                        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) childView.getLayoutParams();
                        if (width1 == ViewGroup.LayoutParams.MATCH_PARENT || width1 == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            relativeLayoutParams.width = width1;
                        } else {
                            relativeLayoutParams.width = DimensionScaler.scaleValue(width1);
                        }
                        if (height1 == ViewGroup.LayoutParams.MATCH_PARENT || height1 == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            relativeLayoutParams.height = height1;
                        } else {
                            relativeLayoutParams.height = DimensionFacade.toDimension(height1);
                        }
                        relativeLayoutParams.topMargin = DimensionFacade.toDimension(topMargin1);
                        relativeLayoutParams.bottomMargin = DimensionFacade.toDimension(bottomMargin1);
                        relativeLayoutParams.leftMargin = DimensionScaler.scaleValue(leftMargin1);
                        relativeLayoutParams.rightMargin = DimensionScaler.scaleValue(rightMargin1);
                        childView.setLayoutParams(relativeLayoutParams);

                        int padTop1 = viewInfo.paddingTop;
                        int padBottom1 = viewInfo.paddingBottom;
                        int padLeft1 = viewInfo.paddingLeft;
                        int padRight1 = viewInfo.paddingRight;
                        DimensionHelper.getInstance();
                        childView.setPadding(
                                DimensionScaler.scaleValue(padLeft1),
                                DimensionFacade.toDimension(padTop1),
                                DimensionScaler.scaleValue(padRight1),
                                DimensionHelper.scale(padBottom1));

                        if (childView.getClass().getName().contains("TextView")) {
                            int textSize1 = viewInfo.textSize;
                            if (textSize1 > 0) {
                                ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionFacade.toDimension(textSize1));
                            }
                        }
                        break;
                    // FrameLayout branch: the params must be FrameLayout.LayoutParams. The gravity
                    // they hold is kept, because the existing object is edited rather than
                    // replaced.
                    case "2":
                        int width2 = viewInfo.width;
                        int height2 = viewInfo.height;
                        int topMargin2 = viewInfo.topMargin;
                        int bottomMargin2 = viewInfo.bottomMargin;
                        int leftMargin2 = viewInfo.leftMargin;
                        int rightMargin2 = viewInfo.rightMargin;
                        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
                        if (width2 == ViewGroup.LayoutParams.MATCH_PARENT || width2 == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            frameLayoutParams.width = width2;
                        } else {
                            frameLayoutParams.width = DimensionScaler.scaleValue(width2);
                        }
                        if (height2 == ViewGroup.LayoutParams.MATCH_PARENT || height2 == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            frameLayoutParams.height = height2;
                        } else {
                            frameLayoutParams.height = DimensionFacade.toDimension(height2);
                        }
                        frameLayoutParams.topMargin = DimensionFacade.toDimension(topMargin2);
                        frameLayoutParams.bottomMargin = DimensionFacade.toDimension(bottomMargin2);
                        frameLayoutParams.leftMargin = DimensionScaler.scaleValue(leftMargin2);
                        frameLayoutParams.rightMargin = DimensionScaler.scaleValue(rightMargin2);
                        childView.setLayoutParams(frameLayoutParams);

                        int padTop2 = viewInfo.paddingTop;
                        int padBottom2 = viewInfo.paddingBottom;
                        int padLeft2 = viewInfo.paddingLeft;
                        int padRight2 = viewInfo.paddingRight;
                        DimensionHelper.getInstance();
                        childView.setPadding(
                                DimensionScaler.scaleValue(padLeft2),
                                DimensionFacade.toDimension(padTop2),
                                DimensionScaler.scaleValue(padRight2),
                                DimensionHelper.scale(padBottom2));

                        if (childView.getClass().getName().contains("TextView")) {
                            int textSize2 = viewInfo.textSize;
                            if (textSize2 > 0) {
                                ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionFacade.toDimension(textSize2));
                            }
                        }
                        break;
                    // Generic branch: only width and height are scaled, so any margins the params
                    // carry keep their unscaled values. Padding and text size are still scaled.
                    case "3":
                        int width3 = viewInfo.width;
                        int height3 = viewInfo.height;
                        // No cast is needed here, since width and height live on the base
                        // ViewGroup.LayoutParams.
                        ViewGroup.LayoutParams rawParams = childView.getLayoutParams();
                        if (width3 == ViewGroup.LayoutParams.MATCH_PARENT || width3 == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            rawParams.width = width3;
                        } else {
                            rawParams.width = DimensionScaler.scaleValue(width3);
                        }
                        if (height3 == ViewGroup.LayoutParams.MATCH_PARENT || height3 == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            rawParams.height = height3;
                        } else {
                            rawParams.height = DimensionFacade.toDimension(height3);
                        }
                        // The same params object is set back, so whatever subclass the parent
                        // created, along with its extra fields, is kept.
                        childView.setLayoutParams(rawParams);

                        int padTop3 = viewInfo.paddingTop;
                        int padBottom3 = viewInfo.paddingBottom;
                        int padLeft3 = viewInfo.paddingLeft;
                        int padRight3 = viewInfo.paddingRight;
                        DimensionHelper.getInstance();
                        childView.setPadding(
                                DimensionScaler.scaleValue(padLeft3),
                                DimensionFacade.toDimension(padTop3),
                                DimensionScaler.scaleValue(padRight3),
                                DimensionHelper.scale(padBottom3));

                        if (childView.getClass().getName().contains("TextView")) {
                            int textSize3 = viewInfo.textSize;
                            if (textSize3 > 0) {
                                ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionFacade.toDimension(textSize3));
                            }
                        }
                        break;
                    // An unrecognized type skips all scaling for this child, yet the recursive
                    // call after the switch still processes the child's descendants.
                    default:
                        break;
                }

                // Recursively process the child's descendants
                scaleChildren(childView);
            }
        }
    }
}
