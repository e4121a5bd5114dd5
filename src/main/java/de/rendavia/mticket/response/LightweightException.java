/*
 * A base for checked exceptions that skip stack-trace capture; subclasses can also wrap a cause.
 */
package de.rendavia.mticket.response;

public abstract class LightweightException extends Exception {

    /**
     * True when the surefire test class-path system property is set; it is read once, when the
     * class loads.
     */
    protected static final boolean inTestRun = System.getProperty("surefire.test.class.path") != null;
    protected static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];

    LightweightException() {
    }

    // Stack traces are never captured for these exceptions.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Because this override is final, no subclass can turn capture back on.
        return null;
    }

    LightweightException(Throwable cause) {
        super(cause);
    }
}
