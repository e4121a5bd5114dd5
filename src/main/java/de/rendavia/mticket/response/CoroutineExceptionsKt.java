/*
 * Routes an uncaught coroutine exception to the CoroutineExceptionHandler found in the coroutine
 * context, and falls back to CoroutineExceptionsLogger when the context has none. If the handler
 * itself throws, combineExceptions merges the two failures so that neither is lost before
 * reporting.
 */
package de.rendavia.mticket.response;

import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionsKt {
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // Reached only when the handler throws; the original exception travels inside the
            // combined one.
            CoroutineExceptionsLogger.reportException(context, combineExceptions(exception, handlerException));
            return;
        }

        CoroutineExceptionsLogger.reportException(context, exception);
    }

    public static final Throwable combineExceptions(Throwable originalException, Throwable thrownException) {
        // If the handler rethrew the exception it was given, there is nothing new to merge, so the
        // original is returned unchanged.
        if (originalException == thrownException) {
            return originalException;
        } else {
            // Otherwise the handler's failure becomes the cause, and the original is attached as
            // suppressed.
            RuntimeException exceptionWhileExceptionHandling = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
            ExceptionsKt.addSuppressed(exceptionWhileExceptionHandling, originalException);
            return exceptionWhileExceptionHandling;
        }
    }
}
