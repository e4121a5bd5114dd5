package de.rendavia.mticket.response;

/**
 * Shared no-op continuation; any result passed to resumeWith is discarded.
 */
final class EmptyContinuation implements f70<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();

    private static final v70 emptyContext = zn0.a;

    private EmptyContinuation() {
    }

    @Override
    public v70 getContext() {
        return emptyContext;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
