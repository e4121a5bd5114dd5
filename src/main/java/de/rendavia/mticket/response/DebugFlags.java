package de.rendavia.mticket.response;

/**
 * The coroutine library's debug switches as the copies read them; each hands on to
 * {@link kotlinx.coroutines.DebugKt}, so the system properties of the real library decide.
 */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean isDebug() {
        return kotlinx.coroutines.DebugKt.getDEBUG();
    }

    public static boolean assertionsEnabled() {
        return kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED();
    }

    public static boolean getRecoverStackTraces() {
        return kotlinx.coroutines.DebugKt.getRECOVER_STACK_TRACES();
    }
}
