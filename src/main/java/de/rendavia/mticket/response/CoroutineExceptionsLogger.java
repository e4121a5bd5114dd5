package de.rendavia.mticket.response;

import kotlin.coroutines.CoroutineContext;

/**
 * The last stop of a coroutine exception that no handler in the context took: hands on to the
 * coroutine library's own uncaught-exception handling (platform handlers, then the thread's
 * uncaught-exception handler).
 */
public final class CoroutineExceptionsLogger {
    private CoroutineExceptionsLogger() {
    }

    public static void reportException(CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}
