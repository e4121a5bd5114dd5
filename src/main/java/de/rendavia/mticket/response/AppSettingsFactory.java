/*
 * Lets dependency injection build AppSettings from a Context, a Moshi and a String. get() reads
 * all three providers and passes the values to newInstance, which calls the constructor with them
 * in that order. create() wraps the providers into a factory.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AppSettings: each get() builds a new one from the providers' current values.
 */
public final class AppSettingsFactory implements Factory<AppSettings> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<String> stringProvider;

    public AppSettingsFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<String> stringProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public AppSettings get() {
        // Nothing is cached: each call reads all three providers again and builds a fresh
        // AppSettings, so any sharing depends on the providers.
        return newInstance(contextProvider.get(), moshiProvider.get(), stringProvider.get());
    }

    public static AppSettingsFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<String> stringProvider) {
        return new AppSettingsFactory(contextProvider, moshiProvider, stringProvider);
    }

    public static AppSettings newInstance(Context context, Moshi moshi, String string) {
        return new AppSettings(context, moshi, string);
    }
}
