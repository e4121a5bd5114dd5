package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;

/**
 * A start-up migration that the splash screen runs before the app proceeds.
 */
public interface Migration {

    enum Status {
        SUCCESS,
        FAILURE,
    }

    boolean isReady();

    /**
     * Suspending style: this returns either the Status or a suspension marker, and the result
     * arrives through the continuation later.
     */
    Object awaitStatus(Continuation<? super Status> continuation);
}
