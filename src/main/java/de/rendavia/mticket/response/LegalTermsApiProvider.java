/*
 * Factory for LegalTermsApi. get() takes a Retrofit from the injected provider and passes it to
 * TermsServiceProvider.INSTANCE.createTermsService, and checkNotNullFromProvides throws rather
 * than return null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class LegalTermsApiProvider implements TrackableResult<LegalTermsApi> {
    private final Provider<Retrofit> provider;

    public LegalTermsApiProvider(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public LegalTermsApi get() {
        // The provider is queried and createTermsService is called again on every get().
        return provide(this.provider.get());
    }

    public static LegalTermsApiProvider create(Provider<Retrofit> provider) {
        return new LegalTermsApiProvider(provider);
    }

    public static LegalTermsApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(TermsServiceProvider.INSTANCE.createTermsService(retrofit));
    }
}
