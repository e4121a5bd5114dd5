package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Preconditions;

public final class CacheStoreFactory implements TrackableResult<RentalBookingCache> {

    private final Provider3<Context> contextProvider;
    private final Provider3<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider3<UserSession> userStoreProvider;

    public CacheStoreFactory(Provider3<Context> contextProvider, Provider3<com.squareup.moshi.Moshi> moshiProvider, Provider3<UserSession> userStoreProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public RentalBookingCache get() {
		return CacheStoreFactory.provide(contextProvider.get(), moshiProvider.get(), userStoreProvider.get());
    }

    public static CacheStoreFactory create(Provider3<Context> contextProvider, Provider3<com.squareup.moshi.Moshi> moshiProvider, Provider3<UserSession> userStoreProvider) {
        return new CacheStoreFactory(contextProvider, moshiProvider, userStoreProvider);
    }

    public static RentalBookingCache provide(Context context, com.squareup.moshi.Moshi moshi, UserSession userStore) {
        return Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.createUserDataStore(context, moshi, userStore));
    }
}
