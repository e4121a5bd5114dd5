package de.rendavia.mticket.response;

/**
 * Thrown when a barcode's version or format information cannot be read. One shared instance
 * without a stack trace is reused, as the decoders throw it often.
 */
public final class InvalidVersionException extends Exception {
    private static final InvalidVersionException INSTANCE = new InvalidVersionException();

    static {
        INSTANCE.setStackTrace(new StackTraceElement[0]);
    }

    private InvalidVersionException() {
    }

    public static InvalidVersionException getInstance() {
        return INSTANCE;
    }

    public static InvalidVersionException create() {
        return INSTANCE;
    }
}
