package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class ContextFactory2 implements TrackableResult<TicketSyncDelegate> {
    private final Provider<Context> contextProvider;

    public ContextFactory2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory2 create(Provider<Context> contextProvider) {
        return new ContextFactory2(contextProvider);
    }

    public static TicketSyncDelegate newInstance(Context context) {
        return new SdkTicketSyncDelegate(context);
    }

    @Override
    public TicketSyncDelegate get() {
        return newInstance(this.contextProvider.get());
    }
}
