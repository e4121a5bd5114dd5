/*
 * Coil transition that applies the result at once, with no animation. A success result's drawable
 * goes to onSuccess and an error result's drawable to onError; any other result type leaves the
 * target untouched. It returns Unit without suspending.
 */
package de.rendavia.mticket.response;

import coil.request.ImageResult;
import coil.transition.Transition;
import coil.transition.TransitionTarget;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoneTransition implements Transition {
    public static final NoneTransition INSTANCE = new NoneTransition();

    private NoneTransition() {
    }

    @Override
    public Object transition(TransitionTarget target, ImageResult result, Continuation<? super Unit> continuation) {
        if (result instanceof SuccessResult) {
            target.onSuccess(((SuccessResult) result).getDrawable());
        } else if (result instanceof ErrorResult) {
            target.onError(result.getDrawable());
        }
        return Unit.INSTANCE;
    }

    public String toString() {
        return "coil.transition.NoneTransition";
    }
}
