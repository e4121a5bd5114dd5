/*
 * Creates an AppFeedbackStore in Dagger's factory style. Each get call pulls a Context and a Moshi
 * instance from the two providers and passes them to FeedbackModule's provideFeedbackStore. The
 * static create and provide methods allow the same work without holding an instance. get keeps no
 * result of its own and asks the module again on every call.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class StorageProviderFactory implements TrackableResult<AppFeedbackStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public StorageProviderFactory(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static StorageProviderFactory create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        return new StorageProviderFactory(contextProvider, moshiProvider);
    }

    public static AppFeedbackStore provide(Context context, com.squareup.moshi.Moshi moshi) {
        // checkNotNullFromProvides makes a null result from the module fail here rather than reach
        // the caller.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackStore(context, moshi));
    }

    @Override
    public AppFeedbackStore get() {
        return provide(this.contextProvider.get(), this.moshiProvider.get());
    }
}
