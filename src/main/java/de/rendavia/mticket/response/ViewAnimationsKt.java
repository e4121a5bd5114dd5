/*
 * Helper that runs a callback when a ViewPropertyAnimator's animation ends.
 */
package de.rendavia.mticket.response;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAnimationsKt {
    public static final void setEndListener(ViewPropertyAnimator animator, Function0 action) {
        applyEndListener(animator, action);
    }

    private static final void applyEndListener(ViewPropertyAnimator animator, final Function0<Unit> action) {
        // setListener replaces any listener already set on this animator, and the adapter leaves
        // the other callbacks empty; only onAnimationEnd runs the action.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator2) {
                action.invoke();
            }
        });
    }
}
