/*
 * Starts or resumes coroutines by dispatching a Unit result to their intercepted continuation.
 * startCoroutine first builds the coroutine from a block and receiver, while resumeWithUnit
 * resumes an existing continuation. If dispatching throws, the completion continuation is resumed
 * with the failure instead.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class CoroutineHelpersKt {
    public static final void resumeWithError(Continuation<?> continuation, Throwable error) {
        resumeWithFailure(continuation, error);
    }

    /**
     * Resumes the continuation with a failure result, then rethrows the same throwable unchecked.
     * The error therefore reaches both the continuation and the caller of resumeWithUnit or
     * startCoroutine.
     */
    private static final void resumeWithFailure(Continuation<?> continuation, Throwable error) {
        try {
            UnaryCallable.Companion companion = UnaryCallable.Companion;
            continuation.resumeWith(UnaryCallable.box(ResultFailure.createFailure(error)));
            throw error;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final void resumeWithUnit(final Continuation<? super Unit> continuation, final Continuation<?> completion) {
        try {
            Continuation intercepted = CoroutineUtilsKt.intercepted(continuation);
            UnaryCallable.Companion companion = UnaryCallable.Companion;
            DispatchHelpers.dispatchResume(intercepted, UnaryCallable.box(Unit.INSTANCE), null, 2, null);
        } catch (Throwable error) {
            resumeWithError(completion, error);
        }
    }

    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
        try {
            Continuation intercepted = CoroutineUtilsKt.intercepted(CoroutineUtilsKt.createCoroutine(block, receiver, completion));
            UnaryCallable.Companion companion = UnaryCallable.Companion;
            DispatchHelpers.dispatchResumeWithHandler(intercepted, UnaryCallable.box(Unit.INSTANCE), onCancellation);
        } catch (Throwable error) {
            resumeWithError(completion, error);
        }
    }

    /**
     * Default-argument bridge: when bit 4 of mask is set, onCancellation becomes null before
     * delegating.
     */
    public static void startCoroutine$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object unused) {
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutine(block, receiver, completion, onCancellation);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The return type only exists so that callers can write throw.
        throw (T) thrown;
    }
}
