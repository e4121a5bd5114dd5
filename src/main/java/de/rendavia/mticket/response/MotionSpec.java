/*
 * Turns an animator resource into per-property motion data. fromTypedArray resolves a styled
 * attribute to a resource ID, and fromResource inflates it. Each ObjectAnimator inside (the
 * children of an AnimatorSet, or a single animator) is stored under its property name as a
 * MotionTiming and a PropertyValuesHolder array. Equality, hashing and getTotalDuration look only
 * at the timings. Load failures yield null instead of an exception.
 */
package de.rendavia.mticket.response;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

public class MotionSpec {
    /**
     * Keyed by property name; a later animator for the same property replaces the earlier entry.
     */
    private final SimpleArrayMap<String, MotionTiming> animatorsByName = new SimpleArrayMap<>();
    private final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValuesByName = new SimpleArrayMap<>();

    @Nullable
    public static MotionSpec fromTypedArray(@NonNull Context context, @NonNull TypedArray typedArray, @StyleableRes int i) {
        int resourceId;
        // A missing attribute or a resource ID of 0 both return null without inflating anything.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            return fromResource(context, resourceId);
        }
        return null;
    }

    @Nullable
    public static MotionSpec fromResource(@NonNull Context context, @AnimatorRes int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            // getChildAnimations gives only direct children. A nested AnimatorSet is not an
            // ObjectAnimator, so addAnimatorTo throws and the whole load returns null.
            if (loadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                List<Animator> animators = new ArrayList<>();
                animators.add(loadAnimator);
                return fromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("Can't load animation resource ID #0x");
            message.append(Integer.toHexString(i));
            return null;
        }
    }

    @NonNull
    private static MotionSpec fromAnimators(@NonNull List<Animator> list) {
        MotionSpec motionSpec = new MotionSpec();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            addAnimatorTo(motionSpec, list.get(i));
        }
        return motionSpec;
    }

    private static void addAnimatorTo(@NonNull MotionSpec motionSpec, Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            motionSpec.putPropertyValues(objectAnimator.getPropertyName(), objectAnimator.getValues());
            motionSpec.putTiming(objectAnimator.getPropertyName(), MotionTiming.fromAnimator(objectAnimator));
            return;
        }
        throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
    }

    public void putTiming(String str, @Nullable MotionTiming timing) {
        this.animatorsByName.put(str, timing);
    }

    public MotionTiming getTiming(String str) {
        // hasProperty tests for a non-null timing. A property stored with a null timing therefore
        // counts as absent, and getTiming throws for it just as for an unknown name.
        if (hasProperty(str)) {
            return this.animatorsByName.get(str);
        }
        throw new IllegalArgumentException();
    }

    public boolean hasProperty(String str) {
        if (this.animatorsByName.get(str) != null) {
            return true;
        }
        return false;
    }

    public void putPropertyValues(String str, PropertyValuesHolder[] propertyValuesHolderArr) {
        this.propertyValuesByName.put(str, propertyValuesHolderArr);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // propertyValuesByName is ignored, so two specs with equal timings are equal even if their
        // value holders differ.
        return this.animatorsByName.equals(((MotionSpec) obj).animatorsByName);
    }

    @Override
    public int hashCode() {
        return this.animatorsByName.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: "
                + this.animatorsByName + "}\n";
    }

    public long getTotalDuration() {
        int size = this.animatorsByName.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            MotionTiming valueAt = this.animatorsByName.valueAt(i);
            // This is the latest end time, not a sum. Delays 0 and 100 with durations 300 and 150
            // end at 300 and 250, giving 300. An empty spec returns 0.
            j = Math.max(j, valueAt.getDelay() + valueAt.getDuration());
        }
        return j;
    }
}
