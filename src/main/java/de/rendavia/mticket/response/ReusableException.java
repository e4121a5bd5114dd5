package de.rendavia.mticket.response;

/**
 * Shared exception instance with an empty stack trace; a new instance is created
 * each time while {@link BaseException#DEBUG} is set.
 */
public final class ReusableException extends BaseException {
    private static final ReusableException INSTANCE;

    private ReusableException() {
    }

    static {
        // The stack trace is cleared once at class load because the shared instance is thrown from
        // many places.
        INSTANCE = new ReusableException();
        INSTANCE.setStackTrace(BaseException.EMPTY_STACK_TRACE);
    }

    /**
     * In debug mode each call returns a new instance so stack traces stay distinct; otherwise one
     * shared instance is reused.
     */
    public static ReusableException getInstance() {
        if (BaseException.DEBUG) {
            return new ReusableException();
        }
        return INSTANCE;
    }
}
