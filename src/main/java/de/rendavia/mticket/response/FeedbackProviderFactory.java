/*
 * Supplies a FeedbackService for injection. get takes a Retrofit from the held provider and passes
 * it to provideFeedback, which delegates to the feedback module.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Builds a FeedbackService from the Retrofit instance supplied each time get is called.
 */
public final class FeedbackProviderFactory implements TrackableResult<FeedbackService> {

    private final Provider<Retrofit> source;

    public FeedbackProviderFactory(Provider<Retrofit> source) {
        this.source = source;
    }

    public static FeedbackProviderFactory create(Provider<Retrofit> source) {
        return new FeedbackProviderFactory(source);
    }

    public static FeedbackService provideFeedback(Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackService(retrofit));
    }

    @Override
    public FeedbackService get() {
        // The provider is queried on every call rather than once at construction.
        return provideFeedback(source.get());
    }
}
