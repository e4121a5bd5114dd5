package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provider that builds a RentalService from the Retrofit-like instance handed over by the wrapped
 * provider.
 */
public final class SettingsItemProvider implements Factory<RentalService> {
    private final Provider<Retrofit> provider;

    public SettingsItemProvider(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static SettingsItemProvider create(Provider<Retrofit> provider) {
        return new SettingsItemProvider(provider);
    }

    public static RentalService provideSettingsItem(Retrofit retrofit) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(RentalModule.INSTANCE.provideRentalService(retrofit));
    }

    @Override
    public RentalService get() {
        return provideSettingsItem(this.provider.get());
    }
}
