/*
 * Minimal CoroutineContextOwner that returns the CoroutineContext it was given, unchanged;
 * toString prints it in the CoroutineScope(coroutineContext=...) form.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.CoroutineContext;

public final class TicketCoroutineScope implements CoroutineContextOwner {
    private final CoroutineContext coroutineContext;

    public TicketCoroutineScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
