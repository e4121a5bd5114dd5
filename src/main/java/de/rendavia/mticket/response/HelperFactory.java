package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Creates ticket storage through TicketRepositoryImpl on every get(), using the current context,
 * and keeps nothing.
 */
public final class HelperFactory implements Factory<Holder2<?>> {
    private final Provider2<Context> contextProvider;

    public HelperFactory(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static HelperFactory create(Provider2<Context> contextProvider) {
        return new HelperFactory(contextProvider);
    }

    public static Holder2<?> proxyProvideTicketStorage(Context context) {
        return Preconditions2.checkNotNullProvided(TicketRepositoryImpl.INSTANCE.provideTicketStorage(context));
    }

    @Override
    public Holder2<?> get() {
        return proxyProvideTicketStorage(this.contextProvider.get());
    }
}
