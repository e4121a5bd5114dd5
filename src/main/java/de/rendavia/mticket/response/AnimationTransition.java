/*
 * A request listener that, each time a resource arrives, restarts a newly created animation on the
 * target's view and returns false.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements TargetRequestListener<R> {

    private final AnimationFactory animationFactory;

    AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean accept(R resource, TargetRequestListener.Target2 target) {
        // A null view skips animating; clearAnimation first stops any animation still running so
        // the new one starts from the beginning.
        final View view = target.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animationFactory.createAnimation());
        }
        return false;
    }

    interface AnimationFactory {
        Animation createAnimation();
    }
}
