package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;

/**
 * Provider that builds a new VoucherPreferences from the current Context and Moshi on every get.
 */
public final class ContextMoshiFactory2 implements TrackableResult<VoucherPreferences> {
    private final Provider3<Context> contextProvider;
    private final Provider3<Moshi> moshiProvider;

    public ContextMoshiFactory2(Provider3<Context> contextProvider, Provider3<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static ContextMoshiFactory2 create(Provider3<Context> contextProvider, Provider3<Moshi> moshiProvider) {
        return new ContextMoshiFactory2(contextProvider, moshiProvider);
    }

    public static VoucherPreferences provideInstance(Context context, Moshi moshi) {
        return new VoucherPreferences(context, moshi);
    }

    @Override
    public VoucherPreferences get() {
        return ContextMoshiFactory2.provideInstance(this.contextProvider.get(), this.moshiProvider.get());
    }
}
