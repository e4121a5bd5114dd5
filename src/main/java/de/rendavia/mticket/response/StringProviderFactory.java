package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Dagger-style factory for a String. Each get takes a Context from its provider and asks
 * AppModule.INSTANCE.getApiWrapperUrl for the value, and checkNotNullFromProvides throws
 * NullPointerException if that call returns null.
 */
public final class StringProviderFactory implements TrackableResult<String> {
    private final Provider<Context> contextProvider;

    public StringProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StringProviderFactory create(Provider<Context> context) {
        return new StringProviderFactory(context);
    }

    public static String provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getApiWrapperUrl(context));
    }

    @Override
    public String get() {
        return provide(contextProvider.get());
    }
}
