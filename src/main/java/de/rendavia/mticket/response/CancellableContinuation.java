/*
 * Declares a continuation contract that can be cancelled, resumed once or tried for resumption,
 * plus static helpers that fill in omitted optional arguments before delegating to the interface
 * methods.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public interface CancellableContinuation<T> extends Continuation<T> {
    boolean cancel(Throwable th);

    void completeResume(Object obj);

    void dispatchResume(CoroutineDispatcher dispatcher, T value);

    void invokeOnCancellation(Function1<? super Throwable, Unit> function1);

    boolean isActive();

    boolean isCompleted();

    void resume(T value, Function1<? super Throwable, Unit> function1);

    Object tryResume(T value, Object idempotent);

    Object tryResumeWithException(Throwable exception);

    Object tryResumeWithOnCancellation(T value, Object idempotent, Function1<? super Throwable, Unit> function1);

    final class DefaultImpls {
        /**
         * i is a mask of omitted arguments: bit 1 set means th was left out, and th becomes null.
         * A non-null obj marks a super call, which is rejected.
         */
        public static boolean cancel$default(CancellableContinuation cancellableContinuation, Throwable th, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
            }
            if ((i & 1) != 0) {
                th = null;
            }
            return cancellableContinuation.cancel(th);
        }

        /**
         * Here bit 2 covers the second parameter, so a set bit replaces idempotent (obj2) with
         * null before calling tryResume(value, idempotent).
         */
        public static Object tryResume(CancellableContinuation cancellableContinuation, Object obj, Object obj2, int i, Object obj3) {
            if (obj3 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryResume");
            }
            if ((i & 2) != 0) {
                obj2 = null;
            }
            return cancellableContinuation.tryResume(obj, obj2);
        }
    }
}
