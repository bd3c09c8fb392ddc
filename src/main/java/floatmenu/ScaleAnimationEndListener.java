package floatmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ignores the end of the animation.
 */
public final class ScaleAnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
    }
}
