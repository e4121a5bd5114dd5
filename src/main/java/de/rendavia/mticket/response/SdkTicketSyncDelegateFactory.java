/*
 * Dagger-style provider of a TicketSyncDelegate: get reads a Context from the provider and passes
 * it to newInstance, which builds a new SdkTicketSyncDelegate on every call, so callers never
 * share an instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class SdkTicketSyncDelegateFactory implements TrackableResult<TicketSyncDelegate> {
    private final Provider<Context> contextProvider;

    public SdkTicketSyncDelegateFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SdkTicketSyncDelegateFactory create(Provider<Context> contextProvider) {
        return new SdkTicketSyncDelegateFactory(contextProvider);
    }

    /**
     * Lets a caller that already holds a Context build the delegate without a factory.
     */
    public static TicketSyncDelegate newInstance(Context context) {
        return new SdkTicketSyncDelegate(context);
    }

    @Override
    public TicketSyncDelegate get() {
        return newInstance(this.contextProvider.get());
    }
}
