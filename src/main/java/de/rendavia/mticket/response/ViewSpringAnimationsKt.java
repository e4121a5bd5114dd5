/*
 * Bounces a view once it has been laid out. A critically damped spring lifts it 14 dp up on
 * translationY, and when that spring ends a loosely damped spring returns it to 0. The returned
 * Disposable comes from DisposableKt.disposeAfter, built from the afterLayout handle and a
 * canceller that detaches the end listener and stops both springs.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewSpringAnimationsKt {
    private static final void startDownAnimation(SpringAnimation $downAnimation, DynamicAnimation dynamicAnimation, boolean canceled, float f1, float f2) {
        Intrinsics.checkNotNullParameter($downAnimation, "$downAnimation");
        // The canceled flag is ignored, so any end of the up spring starts the down spring. That
        // is why the canceller removes this listener first.
        $downAnimation.start();
    }

    public static final Disposable springBounceWhenLaidOut(View $this$springBounceWhenLaidOut) {
        Intrinsics.checkNotNullParameter($this$springBounceWhenLaidOut, "<this>");
        DynamicAnimation.ViewProperty property = DynamicAnimation.TRANSLATION_Y;
        final SpringAnimation downAnimation = new SpringAnimation($this$springBounceWhenLaidOut, property, 0.0f);
        // A damping ratio of 0.2 is underdamped, so the view swings past 0 several times before
        // settling.
        downAnimation.getSpring().setDampingRatio(0.2f);
        DynamicAnimation.OnAnimationEndListener animationEndListener = (animation, canceled, value, velocity) -> startDownAnimation(downAnimation, animation, canceled, value, velocity);
        Context context = $this$springBounceWhenLaidOut.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The offset is negative because translationY grows downward, so this target lies above
        // the resting position.
        float offset = -DimensionUtils.dpToPx(context, 14.0f);
        SpringAnimation upAnimation = new SpringAnimation($this$springBounceWhenLaidOut, property, offset);
        // A ratio of 1.0 is critical damping, so the view rises to the offset without
        // overshooting.
        upAnimation.getSpring().setDampingRatio(1.0f);
        upAnimation.addEndListener(animationEndListener);
        final class StartUpAnimation extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }

            public final void invoke(View laidOutView) {
                Intrinsics.checkNotNullParameter(laidOutView, "$this$afterLayout");
                // The up spring starts only from the after-layout callback, once the view has real
                // bounds.
                upAnimation.start();
            }

            StartUpAnimation() {
                super(1);
            }
        }
        final class CancelAnimations extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                cancelAll();
                return Unit.INSTANCE;
            }

            public final void cancelAll() {
                // The listener is removed before cancel because cancelling the up spring fires its
                // end listeners. Otherwise the down spring would start right after disposal.
                upAnimation.removeEndListener(animationEndListener);
                upAnimation.cancel();
                downAnimation.cancel();
            }

            CancelAnimations() {
                super(0);
            }
        }
        return DisposableKt.disposeAfter(ViewExtensionsKt.afterLayout($this$springBounceWhenLaidOut, false, new StartUpAnimation(), 1, null), new CancelAnimations());
    }
}
