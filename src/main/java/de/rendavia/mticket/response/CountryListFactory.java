/*
 * Lets the injector build the country list from a LocaleProvider2: get pulls the provider's
 * current value and passes it to AppModule.provideCountries through provideList.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

/**
 * Factory for the List that AppModule.provideCountries provides; each get() asks the module again.
 */
public final class CountryListFactory implements Factory<List<Country>> {
    private final Provider<LocaleProvider2> localeProvider2Provider;

    public CountryListFactory(Provider<LocaleProvider2> localeProvider2Provider) {
        this.localeProvider2Provider = localeProvider2Provider;
    }

    @Override
    public List<Country> get() {
        return provideList(localeProvider2Provider.get());
    }

    /**
     * create only wraps the provider; nothing is read until get.
     */
    public static CountryListFactory create(Provider<LocaleProvider2> localeProvider2Provider) {
        return new CountryListFactory(localeProvider2Provider);
    }

    public static List<Country> provideList(LocaleProvider2 localeProvider2) {
        // A null list from the module fails here rather than being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCountries(localeProvider2));
    }
}
