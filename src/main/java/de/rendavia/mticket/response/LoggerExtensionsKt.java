/*
 * Logs a throwable under a tag at level 6. It does nothing when the sink's level is above 6, and
 * passes a null message.
 */
package de.rendavia.mticket.response;

public final class LoggerExtensionsKt {
    public static final void logError(LogSink2 logSink, String tag, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSink, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The level check happens before log is called, so the sink is not called at all for a
        // filtered message.
        if (logSink.getLevel() <= 6) {
            logSink.log(tag, 6, null, throwable);
        }
    }
}
