/*
 * Dagger factory that builds a FeedbackPreferences from a Context and a Moshi. get() reads both
 * providers on every call and passes their values to newInstance, so each call builds a new
 * object. create() wraps the two providers into a factory, and newInstance also works on its own
 * with plain values.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for FeedbackPreferences: each get() builds a new one from the providers' current values.
 */
public final class FeedbackPreferencesFactory implements Factory<FeedbackPreferences> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;

    public FeedbackPreferencesFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public FeedbackPreferences get() {
        // The providers are read here rather than in the constructor, so their values are fetched
        // only when an instance is requested.
        return newInstance(contextProvider.get(), moshiProvider.get());
    }

    public static FeedbackPreferencesFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        return new FeedbackPreferencesFactory(contextProvider, moshiProvider);
    }

    public static FeedbackPreferences newInstance(Context context, Moshi moshi) {
        return new FeedbackPreferences(context, moshi);
    }
}
