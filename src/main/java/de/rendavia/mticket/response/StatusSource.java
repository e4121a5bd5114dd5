package de.rendavia.mticket.response;

public interface StatusSource {

    enum Status {
        SUCCESS,
        FAILURE,
    }

    boolean isReady();

    /**
     * Suspending style: this returns either the Status or a suspension marker, and the result
     * arrives through the continuation later.
     */
    Object awaitStatus(SuspendContinuation<? super Status> continuation);
}
