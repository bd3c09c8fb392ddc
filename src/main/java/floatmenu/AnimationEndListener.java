/*
 * Animator listener that does nothing when an animation ends.
 */
package floatmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** 动画结束监听（空实现） */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override public final void onAnimationEnd(Animator a) {
    }
}
