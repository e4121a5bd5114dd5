/*
 * A Dagger factory that supplies a Retrofit instance. Each call to get pulls a Retrofit and an
 * OkHttpClient from their providers and passes both to AppModule.withOkHttpClient.
 */
package de.rendavia.mticket.response;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnotationModelProvider implements Factory<Retrofit> {
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * The Retrofit provider comes first and the client provider second, and create keeps the same
     * order.
     */
    public AnnotationModelProvider(Provider<Retrofit> provider3, Provider<OkHttpClient> provider32) {
        this.retrofitProvider = provider3;
        this.httpClientProvider = provider32;
    }

    public static AnnotationModelProvider create(Provider<Retrofit> provider3, Provider<OkHttpClient> provider32) {
        return new AnnotationModelProvider(provider3, provider32);
    }

    public static Retrofit provide(Retrofit retrofit, OkHttpClient httpClient) {
        // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.withOkHttpClient(retrofit, httpClient));
    }

    @Override
    public Retrofit get() {
        return provide(this.retrofitProvider.get(), this.httpClientProvider.get());
    }
}
