package de.rendavia.mticket.response;

import com.vallato.navigator.R;

public final class NavigationAnimationsKt {

public static final Screen slideInFromRight(Screen $this$slideInFromRight) {
        bj1.f($this$slideInFromRight, "<this>");
        int enter_from_right = R.anim.enter_from_right;
        int stay = R.anim.stay;
        $this$slideInFromRight.setCustomAnimations(enter_from_right, stay, stay, R.anim.exit_to_right);
        return $this$slideInFromRight;
}

public static final Screen slideInFromBottom(Screen $this$slideInFromBottom) {
        bj1.f($this$slideInFromBottom, "<this>");

        int slide_in_up = R.anim.slide_in_up;
        int stay = R.anim.stay;
        $this$slideInFromBottom.setCustomAnimations(slide_in_up, stay, stay, R.anim.slide_out_down);
        return $this$slideInFromBottom;
        }

public static final Screen withDestination(Screen $this$withDestination, po1<?> destination) {
        bj1.f($this$withDestination, "<this>");

        return destination != null ? $this$withDestination.setDestination(destination) : $this$withDestination;
        }

public static final Screen withTarget(Screen $this$withTarget, Object target) {
        bj1.f($this$withTarget, "<this>");

        return target != null
                ? $this$withTarget.setDestination(j33.b(target.getClass()))
                : $this$withTarget;
        }
}
