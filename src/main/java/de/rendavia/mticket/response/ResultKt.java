/*
 * Converts between Kotlin Result values and coroutine completion states. recoverStackTrace turns
 * an ExceptionResult back into a failed Result. toCompletedState turns a failed Result into an
 * ExceptionResult. wrapWithOnCancellation does the same and also attaches a cancellation handler
 * to a success. When stack trace recovery is enabled and the continuation is a CallerFrame, the
 * exception is first passed through StackTraceRecovery.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ResultKt {
    public static final <T> Object recoverStackTrace(Object obj, Continuation<? super T> continuation) {
        Object result;
        if (obj instanceof ExceptionResult) {
            Result2.Companion companion = Result2.Companion;
            Throwable th = ((ExceptionResult) obj).exception;
            // Recovery happens only when the debug flag is on and the continuation can supply
            // caller frames; otherwise the original throwable is used as is.
            result = Result2.constructorImpl(ResultFailure.createFailure(DebugFlags.getRecoverStackTraces() && (continuation instanceof CallerFrame) ? StackTraceRecovery.recoverFromStackFrame(th, (CallerFrame) continuation) : th));
        } else {
            Result2.Companion companion = Result2.Companion;
            // Any other object counts as a success value and is wrapped without change.
            result = Result2.constructorImpl(obj);
        }
        return result;
    }

    public static final <T> Object toCompletedState(Object obj, CancellableContinuation<?> cancellableContinuation) {
        Throwable exception = Result2.exceptionOrNullImpl(obj);
        // A success passes through unchanged. Only a failure is boxed into an ExceptionResult.
        return exception == null ? obj : new ExceptionResult(DebugFlags.getRecoverStackTraces() && (cancellableContinuation instanceof CallerFrame) ? StackTraceRecovery.recoverFromStackFrame(exception, (CallerFrame) cancellableContinuation) : exception, false, 2, null);
    }

    public static final <T> Object wrapWithOnCancellation(Object obj, Function1<? super Throwable, Unit> function1) {
        Throwable exception = Result2.exceptionOrNullImpl(obj);
        // Failure wins over the handler: a failed result becomes an ExceptionResult and the
        // handler is dropped. A success with a handler becomes a CancellableResult, and a success
        // without one is returned unwrapped.
        return exception == null ? function1 != null ? new CancellableResult(obj, function1) : obj : new ExceptionResult(exception, false, 2, null);
    }

    public static Object wrapWithOnCancellationDefault(Object obj, Function1 function1, int i, Object obj2) {
        // Bit 1 of i marks the handler as omitted, so it is replaced with null.
        return wrapWithOnCancellation(obj, (i & 1) != 0 ? null : function1);
    }
}
