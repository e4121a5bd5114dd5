package de.rendavia.mticket.response;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;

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

    Action3 replace(final Destination<?> destination);

    Action3 add(final Destination<?> destination);

    Action3 addToBackStack();

    Action3 disallowAddToBackStack();

    Action3 commitNow();

    void execute();
}
