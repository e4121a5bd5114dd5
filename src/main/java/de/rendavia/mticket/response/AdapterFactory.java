/*
 * Dagger-style factory that produces a BookingStore by resolving a Context, a Moshi instance and a
 * UserSession from its three providers and passing them to
 * BookingModule.INSTANCE.provideBookingStore. Callers can use the static provideInstance directly
 * with ready values, or get() to pull fresh values from the providers first.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class AdapterFactory implements TrackableResult<BookingStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider<UserSession> userSessionProvider;

    public AdapterFactory(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<UserSession> userSessionProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.userSessionProvider = userSessionProvider;
    }

    public static AdapterFactory create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<UserSession> userSessionProvider) {
        return new AdapterFactory(contextProvider, moshiProvider, userSessionProvider);
    }

    public static BookingStore provideInstance(Context context, com.squareup.moshi.Moshi moshi, UserSession userSession) {
        // checkNotNullFromProvides turns a null result from the module into an exception, so
        // callers never receive a null store.
        return Preconditions.checkNotNullFromProvides(BookingModule.INSTANCE.provideBookingStore(context, moshi, userSession));
    }

    @Override
    public BookingStore get() {
        // Each call reads all three providers again and returns whatever the module builds for
        // those values.
        return provideInstance(this.contextProvider.get(), this.moshiProvider.get(), this.userSessionProvider.get());
    }
}
