/*
 * Injection factory that builds a new TermGroupsStore on every get, using the Context and Moshi
 * instances its providers return at that moment. The static provideConfig does the same
 * construction without a factory instance, and create only calls the constructor.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class MoshiConfigProvider implements TrackableResult<TermGroupsStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public MoshiConfigProvider(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static MoshiConfigProvider create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        return new MoshiConfigProvider(contextProvider, moshiProvider);
    }

    public static TermGroupsStore provideConfig(Context context, com.squareup.moshi.Moshi moshi) {
        return new TermGroupsStore(context, moshi);
    }

    @Override
    public TermGroupsStore get() {
        return provideConfig(this.contextProvider.get(), this.moshiProvider.get());
    }
}
