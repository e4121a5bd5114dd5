package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketRepositoryFactory implements Factory<UriCallback> {
    private final Provider<CompositeNavigator> provider;

    public TicketRepositoryFactory(Provider<CompositeNavigator> provider) {
        this.provider = provider;
    }

    public static TicketRepositoryFactory create(Provider<CompositeNavigator> provider) {
        return new TicketRepositoryFactory(provider);
    }

    public static UriCallback provideRepository(CompositeNavigator compositeNavigator) {
        return Preconditions.checkNotNullFromProvides(UriCallbackModule.INSTANCE.provideUriCallback(compositeNavigator));
    }

    @Override
    public UriCallback get() {
        return provideRepository(this.provider.get());
    }
}
