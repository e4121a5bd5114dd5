package de.rendavia.mticket.response;

import dagger.internal.Factory;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Provides the app-wide scope: like the global scope its context is empty, so work started in it
 * belongs to no screen and runs until it ends.
 */
public final class CoroutineContextProviderFactory implements Factory<CoroutineContextOwner> {
    private static final CoroutineContextProviderFactory INSTANCE = new CoroutineContextProviderFactory();

    public static CoroutineContextProviderFactory create() {
        return INSTANCE;
    }

    public static CoroutineContextOwner provideScope() {
        return new TicketCoroutineScope(EmptyCoroutineContext.INSTANCE);
    }

    @Override
    public CoroutineContextOwner get() {
        return provideScope();
    }
}
