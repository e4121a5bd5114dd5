/*
 * Singleton module object whose provider method builds the ride-hailing BookingStore from the
 * context, Moshi and user session; the store registers itself with the session, so a logout clears
 * it.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Moshi;

/**
 * The module of the ride-hailing booking store, kept on the device per signed-in user.
 */
@StabilityInferred(parameters = 0)
public final class BookingModule {
    public static final BookingModule INSTANCE = new BookingModule();

    private BookingModule() {
    }

    public final BookingStore provideBookingStore(Context context, Moshi moshi, UserSession userSession) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        // Each call makes a new store over the same preference files, so any sharing depends on
        // the caller's scope.
        return new BookingStore(context, moshi, userSession);
    }
}
