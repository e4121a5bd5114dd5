/*
 * Chainable helpers that configure an Action3 and return it. The two slide helpers pass four
 * animation resources to setCustomAnimations, using the stay animation for both middle positions.
 * withDestination and withTarget add a Kotlin class to the action only when their argument is
 * non-null, and otherwise return the receiver untouched.
 */
package de.rendavia.mticket.response;

import com.vallato.navigator.R;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NavigationAnimationsKt {

public static final <T extends Action3> T slideInFromRight(T $this$slideInFromRight) {
        Intrinsics.f($this$slideInFromRight, "<this>");
        int enter_from_right = R.anim.enter_from_right;
        int stay = R.anim.stay;
        $this$slideInFromRight.setCustomAnimations(enter_from_right, stay, stay, R.anim.exit_to_right);
        return $this$slideInFromRight;
}

public static final <T extends Action3> T slideInFromBottom(T $this$slideInFromBottom) {
        Intrinsics.f($this$slideInFromBottom, "<this>");

        int slide_in_up = R.anim.slide_in_up;
        int stay = R.anim.stay;
        $this$slideInFromBottom.setCustomAnimations(slide_in_up, stay, stay, R.anim.slide_out_down);
        return $this$slideInFromBottom;
        }

public static final Action3 withDestination(Action3 $this$withDestination, KClass<?> destination) {
        Intrinsics.f($this$withDestination, "<this>");

        return destination != null ? $this$withDestination.add(destination) : $this$withDestination;
        }

public static final Action3 withTarget(Action3 $this$withTarget, Object target) {
        Intrinsics.f($this$withTarget, "<this>");

        // Adds the runtime class of target, so passing a subclass instance adds that subclass
        // rather than the declared type.
        return target != null
                ? $this$withTarget.add(Reflection.getOrCreateKotlinClass(target.getClass()))
                : $this$withTarget;
        }
}
