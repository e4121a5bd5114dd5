/*
 * Plays animators together and pads the set to the latest end time among them. For example, with
 * one animator at start delay 100 and duration 200 and another at delay 0 and duration 250, the
 * padding animator lasts 300 ms. An empty list gives padding of zero length.
 */
package de.rendavia.mticket.response;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class AnimatorSetUtils {
    public static void playTogetherWithPadding(@NonNull AnimatorSet animatorSet, @NonNull List<Animator> list) {
        long j = 0;
        for (int i = 0; i < list.size(); i++) {
            Animator animator = list.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator paddingAnimator = ValueAnimator.ofInt(0, 0);
        paddingAnimator.setDuration(j);
        // This insert changes the caller's list, so the list must support add.
        list.add(0, paddingAnimator);
        animatorSet.playTogether(list);
    }
}
