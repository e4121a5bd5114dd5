/*
 * Provides a FeedbackService by taking a Retrofit from the injected provider and passing it to
 * RouteSearchModule.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Every get call builds a new FeedbackService from the current Retrofit. Nothing is cached.
 */
public final class RetrofitServiceProvider implements TrackableResult<FeedbackService> {
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceProvider(Provider<Retrofit> provider3) {
        this.retrofitProvider = provider3;
    }

    public static RetrofitServiceProvider create(Provider<Retrofit> provider3) {
        return new RetrofitServiceProvider(provider3);
    }

    public static FeedbackService provideService(Retrofit retrofit) {
        // The check fails at once if the module returns null, rather than passing null on to the
        // injection target.
        return Preconditions.checkNotNullFromProvides(RouteSearchModule.INSTANCE.provideRouteFeedbackService(retrofit));
    }

    @Override
    public FeedbackService get() {
        return provideService(this.retrofitProvider.get());
    }
}
