package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;

/**
 * Stack-trace recovery for the completion-state copies: a frame that is a continuation goes to
 * the coroutine library's own recovery ({@code recoverStackTrace}); any other frame leaves the
 * exception as it is.
 */
public final class StackTraceRecovery {
    private StackTraceRecovery() {
    }

    public static <E extends Throwable> E recoverFromStackFrame(E exception, CallerFrame frame) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (frame instanceof Continuation) {
            return kotlinx.coroutines.internal.StackTraceRecoveryKt.recoverStackTrace(exception, (Continuation<?>) frame);
        }
        return exception;
    }
}
