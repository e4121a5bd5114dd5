/*
 * Dagger factory for a MapIconDelegate<?>. Each get call takes a Context from its provider and
 * returns TicketRepositoryImpl.INSTANCE.provideTicketStorage(context) through
 * proxyProvideTicketStorage. checkNotNullFromProvides turns a null result into a
 * NullPointerException, and no instance is cached here.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelperFactory implements Factory<MapIconDelegate<?>> {
    private final Provider<Context> contextProvider;

    public HelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static HelperFactory create(Provider<Context> contextProvider) {
        return new HelperFactory(contextProvider);
    }

    public static MapIconDelegate<?> proxyProvideTicketStorage(Context context) {
        return Preconditions.checkNotNullFromProvides(TicketRepositoryImpl.INSTANCE.provideTicketStorage(context));
    }

    @Override
    public MapIconDelegate<?> get() {
        return proxyProvideTicketStorage(this.contextProvider.get());
    }
}
