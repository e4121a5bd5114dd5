/*
 * Suspends a coroutine until a ViewPropertyAnimator finishes, turning its listener callbacks into
 * a resume. suspendAnimation wraps the caller's continuation in a cancellable one. It registers a
 * handler that cancels the animation if the coroutine is cancelled, then installs a listener. If
 * the animation ends normally the coroutine resumes with Unit; if it ended through a cancel, the
 * coroutine is cancelled instead.
 */
package de.rendavia.mticket.response;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class ViewPropertyAnimatorKt {
    public static final Object awaitAnimation(ViewPropertyAnimator viewPropertyAnimator, Continuation continuation) {
        return suspendAnimation(viewPropertyAnimator, continuation);
    }

    private static final Object suspendAnimation(final ViewPropertyAnimator viewPropertyAnimator, Continuation<? super Unit> completion) {
        // Intercepting first makes the resume run on the caller's dispatcher, not on whatever
        // thread fires the animator callbacks.
        Continuation intercepted = CoroutineUtilsKt.intercepted(completion);
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(intercepted, 1);
        final CancellableContinuation continuation = cancellable;
        // Must run before getResult so that cancellation of the parent job reaches this
        // continuation.
        cancellable.initCancellability();
        // Cancels the running animation when the coroutine is cancelled.
        final class CancelAnimationOnCancellation extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                // Cancelling the animator triggers onAnimationCancel and then onAnimationEnd. By
                // then the continuation is no longer active, so the listener does nothing more.
                viewPropertyAnimator.cancel();
            }

            CancelAnimationOnCancellation() {
                super(1);
            }
        }
        cancellable.invokeOnCancellation(new CancelAnimationOnCancellation());
        // setListener replaces any listener already on this animator for as long as the wait
        // lasts.
        viewPropertyAnimator.setListener(new AnimatorListenerAdapter() {
            // Cleared by onAnimationCancel, which the animator calls before onAnimationEnd, so the
            // end handler can tell a cancelled run from a finished one.
            private boolean notCancelled = true;

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.f(animation, "animation");
                // Detaching here keeps this listener from firing again if the same animator is
                // reused later.
                viewPropertyAnimator.setListener(null);
                // The isActive check stops a second resume, for example after the coroutine was
                // already cancelled.
                if (continuation.isActive()) {
                    if (this.notCancelled) {
                        Continuation resumed = continuation;
                        Unit unitValue = Unit.INSTANCE;
                        Result2.Companion companion = Result2.Companion;
                        resumed.resumeWith(Result2.constructorImpl(unitValue));
                        return;
                    }
                    // An animation cancelled from elsewhere cancels the waiting coroutine, not
                    // just resuming it.
                    continuation.cancel(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.f(animation, "animation");
                this.notCancelled = false;
            }
        });
        // Returns the suspension marker unless the continuation was already completed or cancelled
        // during setup. In that case the value is returned, or the cancellation is thrown.
        Object result = cancellable.getResult();
        if (result == CoroutineUtilsKt.getSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        if (result == CoroutineUtilsKt.getSuspended()) {
            // Passing the marker up tells the coroutine machinery that the caller is suspended and
            // will be resumed by the listener.
            return result;
        }
        return Unit.INSTANCE;
    }
}
