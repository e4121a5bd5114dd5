package de.rendavia.mticket.response;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;

import kotlin.reflect.KClass;

/**
 * Each step returns an Action3 so calls can be chained. execute ends the chain and returns
 * nothing.
 */
public interface Action3 {
    /**
     * Each animation argument may be an anim or an animator resource.
     */
    Action3 setCustomAnimations(@AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit,
            @AnimRes @AnimatorRes int popEnter, @AnimRes @AnimatorRes int popExit);

    Action3 replace(final KClass<?> destination);

    Action3 add(final KClass<?> destination);

    Action3 addToBackStack();

    Action3 disallowAddToBackStack();

    Action3 commitNow();

    /** Going back from the new screen leaves the navigator instead of returning to an earlier one. */
    Action3 clearBackStack();

    default Action3 clearStack() {
        return clearBackStack();
    }

    default Action3 popAll() {
        return clearBackStack();
    }

    /** The new screen takes the place of the current one: no back-stack entry is recorded. */
    default Action3 replaceCurrent() {
        return disallowAddToBackStack();
    }

    default Action3 replacing() {
        return replaceCurrent();
    }

    /** Going back from the new screen returns to the given screen. */
    default Action3 returnTo(KClass<?> screen) {
        return add(screen);
    }

    /** Shown in the secondary (modal) container. */
    default Action3 asModal() {
        return commitNow();
    }

    default Action3 withDefaultAnimations() {
        return NavigationAnimationsKt.slideInFromRight(this);
    }

    default Action3 withDefaultTransition() {
        return withDefaultAnimations();
    }

    default Action3 transition() {
        return withDefaultTransition();
    }

    default Action3 wrapUnlessSkipped() {
        return NavigationAnimationsKt.slideInFromBottom(this);
    }

    /** execute always commits allowing state loss. */
    default Action3 allowingStateLoss() {
        return this;
    }

    /** The chain is already the transaction; these steps hand it on unchanged. */
    default Action3 toTransaction() {
        return this;
    }

    default Action3 next() {
        return toTransaction();
    }

    default Action3 build() {
        return toTransaction();
    }

    default Action3 prepare() {
        return toTransaction();
    }

    default Action3 followUp() {
        return toTransaction();
    }

    default Action3 command() {
        return toTransaction();
    }

    default Action3 animated() {
        return withDefaultAnimations();
    }

    default Action3 withDefaultAnimation() {
        return withDefaultAnimations();
    }

    default Action3 withModalAnimation() {
        return wrapUnlessSkipped();
    }

    default Action3 popUpTo(KClass<?> screen) {
        return returnTo(screen);
    }

    default Action3 replaceAll() {
        return clearBackStack();
    }

    void execute();
}
