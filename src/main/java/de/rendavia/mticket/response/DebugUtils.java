/*
 * Debug-string helpers: a class's simple name, a hexadecimal identity hash, and a continuation
 * description that falls back to the class name and hash.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class DebugUtils {

    public static final String describeContinuation(Continuation<?> continuation) {
        Object m;
        Object valueOf;
        // A dispatched continuation is described by its own toString alone, with no hash suffix.
        if (continuation instanceof DispatchedContinuation) {
            valueOf = continuation.toString();
        } else {
            try {
                Result2.Companion companion = Result2.Companion;
                m = Result2.box(continuation + "@" + identityHash(continuation));
            } catch (Throwable th) {
                Result2.Companion companion2 = Result2.Companion;
                m = Result2.box(ResultFailure.failure(th));
            }
            // If the concatenation throws, for example from a failing toString, the result holds
            // that failure and the text falls back to the class name, '@' and the identity hash.
            valueOf = Result2.exceptionOrNull(m) != null ? continuation.getClass().getName() + "@" + identityHash(continuation) : m;
        }
        return (String) valueOf;
    }

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
