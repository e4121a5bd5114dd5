package de.rendavia.mticket.response;

/**
 * Thrown when error correction cannot repair the codewords read from a barcode. One shared
 * instance without a stack trace is reused, as the decoders throw it often.
 */
public final class DecodeException extends Exception {
    private static final DecodeException INSTANCE = new DecodeException();

    static {
        INSTANCE.setStackTrace(new StackTraceElement[0]);
    }

    private DecodeException() {
    }

    public static DecodeException getInstance() {
        return INSTANCE;
    }
}
