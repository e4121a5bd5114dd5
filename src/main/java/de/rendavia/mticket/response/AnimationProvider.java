/*
 * Chooses an animation: it loads the given resource only when the flag z is set and the resource
 * id is nonzero, and otherwise builds one from the supplied default factory.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import kotlin.jvm.functions.Function0;

public interface AnimationProvider {
    public static final class AnimationDefaults {
        public static Animation resolveAnimation(AnimationProvider animationProvider, AnimationProvider animationProvider2, Context context, boolean z, int i, Function0<? extends Animation> valueProvider) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(valueProvider, "defaultAnimation");
            // Resource id 0 means no resource, so z true with i 0 still falls back to the default
            // factory.
            if (z && i != 0) {
                return AnimationUtils.loadAnimation(context, i);
            }
            return valueProvider.invoke();
        }
    }
}
