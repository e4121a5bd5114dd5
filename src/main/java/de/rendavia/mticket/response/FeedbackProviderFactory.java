package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Builds a FeedbackApi from the Retrofit instance supplied each time get is called.
 */
public final class FeedbackProviderFactory implements TrackableResult<FeedbackApi> {

    private final Provider<Retrofit> source;

    public FeedbackProviderFactory(Provider<Retrofit> source) {
        this.source = source;
    }

    public static FeedbackProviderFactory create(Provider<Retrofit> source) {
        return new FeedbackProviderFactory(source);
    }

    public static FeedbackApi provideFeedback(Retrofit retrofit) {
        // A null result from the module fails right here, instead of being handed to callers.
        return Preconditions.checkNotNullFromProvides(FeedbackApiModule.INSTANCE.provideFeedbackApi(retrofit));
    }

    @Override
    public FeedbackApi get() {
        return provideFeedback(source.get());
    }
}
