/*
 * Builds PaymentsStore objects for injection. get pulls a Context and a Moshi from their providers
 * on every call and passes them to provide, which returns a new store each time.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class Ho2Factory implements TrackableResult<PaymentsStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public Ho2Factory(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static Ho2Factory create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        return new Ho2Factory(contextProvider, moshiProvider);
    }

    /**
     * Lets callers build the store directly when both dependencies are already at hand, with no
     * providers involved.
     */
    public static PaymentsStore provide(Context context, com.squareup.moshi.Moshi moshi) {
        return new PaymentsStore(context, moshi);
    }

    @Override
    public PaymentsStore get() {
        return provide(this.contextProvider.get(), this.moshiProvider.get());
    }
}
