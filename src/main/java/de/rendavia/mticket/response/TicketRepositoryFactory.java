package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketRepositoryFactory implements Factory<UriCallback> {
    private final Provider3<CompositeNavigator> provider;

    public TicketRepositoryFactory(Provider3<CompositeNavigator> provider) {
        this.provider = provider;
    }

    public static TicketRepositoryFactory create(Provider3<CompositeNavigator> provider) {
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
