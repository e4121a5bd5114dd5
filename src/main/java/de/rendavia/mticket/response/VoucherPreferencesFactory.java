/*
 * Supplies VoucherPreferences. create wraps the two providers, and get reads both and passes them
 * to provideInstance, which callers that already hold a Context and a Moshi can also call
 * directly.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.squareup.moshi.Moshi;

/**
 * Provider that builds a new VoucherPreferences from the current Context and Moshi on every get.
 */
public final class VoucherPreferencesFactory implements TrackableResult<VoucherPreferences> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;

    public VoucherPreferencesFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static VoucherPreferencesFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        return new VoucherPreferencesFactory(contextProvider, moshiProvider);
    }

    public static VoucherPreferences provideInstance(Context context, Moshi moshi) {
        return new VoucherPreferences(context, moshi);
    }

    @Override
    public VoucherPreferences get() {
        // Each call asks both providers again and constructs a new object, so two get calls return
        // two distinct instances.
        return VoucherPreferencesFactory.provideInstance(this.contextProvider.get(), this.moshiProvider.get());
    }
}
