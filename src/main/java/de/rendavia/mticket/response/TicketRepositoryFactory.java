/*
 * Dagger factory that supplies a UriCallback. On each get() it takes a MainActivity from its
 * provider and passes it to UriCallbackModule's provideUriCallback. A null from the module fails
 * in Preconditions.checkNotNullFromProvides. The static provideRepository lets callers reach the
 * module without a factory instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.vallato.whitelabel.MainActivity;

public final class TicketRepositoryFactory implements Factory<UriCallback> {
    private final Provider<MainActivity> provider;

    public TicketRepositoryFactory(Provider<MainActivity> provider) {
        this.provider = provider;
    }

    public static TicketRepositoryFactory create(Provider<MainActivity> provider) {
        return new TicketRepositoryFactory(provider);
    }

    public static UriCallback provideRepository(MainActivity mainActivity) {
        return Preconditions.checkNotNullFromProvides(UriCallbackModule.INSTANCE.provideUriCallback(mainActivity));
    }

    @Override
    public UriCallback get() {
        return provideRepository(this.provider.get());
    }
}
