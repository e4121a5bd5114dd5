/*
 * Dagger factory that builds a FilterPreferenceStore from a Context and a Moshi. get() reads both
 * providers on every call and passes their values to newInstance, so each call builds a new store.
 * create() wraps the two providers into a factory, and newInstance also works on its own with
 * plain values.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for FilterPreferenceStore: each get() builds a new one from the providers' current
 * values.
 */
public final class FilterPreferenceStoreFactory implements Factory<FilterPreferenceStore> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;

    public FilterPreferenceStoreFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public FilterPreferenceStore get() {
        // The providers are read at each get() rather than kept from the constructor, so every
        // instance gets the providers' current values.
        return newInstance(contextProvider.get(), moshiProvider.get());
    }

    public static FilterPreferenceStoreFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        return new FilterPreferenceStoreFactory(contextProvider, moshiProvider);
    }

    public static FilterPreferenceStore newInstance(Context context, Moshi moshi) {
        return new FilterPreferenceStore(context, moshi);
    }
}
