/*
 * Plays one ValueAnimator per view state. Animators are registered together with a state spec, and
 * setState picks the first registered spec that matches the current state. When the pick changes,
 * the running animator is cancelled and the new one is started; a shared end listener clears
 * runningAnimator once that animator finishes.
 */
package de.rendavia.mticket.response;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateListAnimatorHelper {

    private final ArrayList<StateAnimatorTuple> stateAnimators = new ArrayList<>();

    @Nullable
    private StateAnimatorTuple activeTuple = null;

    @Nullable
    ValueAnimator runningAnimator = null;

    /**
     * Clears runningAnimator only if the ending animator is still the running one, so a late end
     * from a replaced animator cannot clear the animator that took its place.
     */
    private final Animator.AnimatorListener animatorEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (StateListAnimatorHelper.this.runningAnimator == animation) {
                StateListAnimatorHelper.this.runningAnimator = null;
            }

        }
    };

    private void cancelRunningAnimator() {
        if (this.runningAnimator != null) {
            this.runningAnimator.cancel();
            this.runningAnimator = null;
        }
    }

    private void startAnimator(@NonNull StateAnimatorTuple tuple) {
        this.runningAnimator = tuple.animator;
        this.runningAnimator.start();
    }

    public void addStateAnimator(int[] stateSpec, ValueAnimator animator) {
        StateAnimatorTuple tuple = new StateAnimatorTuple(stateSpec, animator);
        // The listener is attached at registration, before the animator can ever be started here,
        // so none of its ends go unseen.
        animator.addListener(this.animatorEndListener);
        this.stateAnimators.add(tuple);
    }

    /**
     * end() jumps the animator to its final values, unlike the cancel used on a state change,
     * which stops it where it is.
     */
    public void endRunningAnimator() {
        if (this.runningAnimator != null) {
            this.runningAnimator.end();
            this.runningAnimator = null;
        }

    }

    public void setState(int[] state) {
        StateAnimatorTuple match = null;
        int count = this.stateAnimators.size();

        StateAnimatorTuple tuple;
        // Registration order decides ties: the first matching spec wins, so more specific specs
        // must be added before general ones.
        for(int i = 0; i < count; ++i) {
            tuple = (StateAnimatorTuple)this.stateAnimators.get(i);
            if (StateSet.stateSetMatches(tuple.stateSpec, state)) {
                match = tuple;
                break;
            }
        }

        // Re-applying a state whose match is already active does nothing, so a running animator is
        // not restarted.
        if (match != this.activeTuple) {
            if (this.activeTuple != null) {
                this.cancelRunningAnimator();
            }

            // When the state matches no spec, match is null: the old animator was cancelled above
            // and nothing new starts.
            this.activeTuple = match;
            if (match != null) {
                this.startAnimator(match);
            }
        }

    }

    static class StateAnimatorTuple {
        final int[] stateSpec;
        final ValueAnimator animator;

        StateAnimatorTuple(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }
}
