/*
 * Lets dependency injection build AppHomePreferences from a Context and a Moshi. get() reads both
 * providers and passes the values to newInstance, which calls the constructor. create() wraps the
 * providers into a factory, and callers that already hold both values can call newInstance
 * directly.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AppHomePreferences: each get() builds a new one from the providers' current values.
 */
public final class AppHomePreferencesFactory implements Factory<AppHomePreferences> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;

    public AppHomePreferencesFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public AppHomePreferences get() {
        // Nothing is cached here: each call asks both providers again, so whether the Context or
        // Moshi is shared depends only on the providers.
        return newInstance(contextProvider.get(), moshiProvider.get());
    }

    public static AppHomePreferencesFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        return new AppHomePreferencesFactory(contextProvider, moshiProvider);
    }

    public static AppHomePreferences newInstance(Context context, Moshi moshi) {
        return new AppHomePreferences(context, moshi);
    }
}
