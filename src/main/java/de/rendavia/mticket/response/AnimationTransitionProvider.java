/*
 * Supplies the listener that animates a request's result. create returns an AnimationTarget only
 * when its first flag is false and its second is true. That target is built on the first such call
 * and reused for every later one. Every other flag combination gets the null listener from
 * NullTargetListeners. The public constructor wraps an Android animation resource in a factory
 * that loads a fresh Animation on each createAnimation call.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationTransitionProvider<R> implements BooleanPairFactory<R> {
    private TargetRequestListener<R> animation;
    private final AnimationTarget.AnimationFactory animationFactory;

    public AnimationTransitionProvider(Context context, int animationResId) {
        this(new ResourceAnimationFactory(context, animationResId));
    }

    AnimationTransitionProvider(AnimationTarget.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public TargetRequestListener<R> create(boolean z, boolean z2) {
        if (!z && z2) {
            if (this.animation == null) {
                this.animation = new AnimationTarget<>(this.animationFactory);
            }
            return this.animation;
        }
        return NullTargetListeners.nullListener();
    }

    private static class ResourceAnimationFactory implements AnimationTarget.AnimationFactory {
        private final Context appContext;
        private final int animationResId;

        public ResourceAnimationFactory(Context context, int animationResId) {
            // Keeps the application context instead of the one passed in, so the factory holds no
            // reference to a shorter-lived context such as an activity.
            this.appContext = context.getApplicationContext();
            this.animationResId = animationResId;
        }

        @Override
        public Animation createAnimation() {
            return AnimationUtils.loadAnimation(this.appContext, this.animationResId);
        }
    }
}
