/*
 * Supplies a RentalBookingCache by taking a Context, a Moshi and a UserSession from three
 * providers and passing them to DependencyModule.INSTANCE.createUserDataStore. The instance method
 * get() resolves the providers, while the static provide() accepts values that are already
 * resolved.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class CacheStoreFactory implements TrackableResult<RentalBookingCache> {

    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider<UserSession> userStoreProvider;

    public CacheStoreFactory(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<UserSession> userStoreProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public RentalBookingCache get() {
		// Every call asks all three providers again, so whether the same cache comes back is up to
		// the providers and the module.
		return CacheStoreFactory.provide(contextProvider.get(), moshiProvider.get(), userStoreProvider.get());
    }

    public static CacheStoreFactory create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<UserSession> userStoreProvider) {
        return new CacheStoreFactory(contextProvider, moshiProvider, userStoreProvider);
    }

    public static RentalBookingCache provide(Context context, com.squareup.moshi.Moshi moshi, UserSession userStore) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.createUserDataStore(context, moshi, userStore));
    }
}
