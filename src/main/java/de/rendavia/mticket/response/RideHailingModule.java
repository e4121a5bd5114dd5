/*
 * Provides ride-hailing push handling through a single shared instance: provideHandler builds a
 * new RideHailingNotificationHandler from the context, booking store and app info each time it is
 * called.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;

/**
 * The module of the handler of ride-hailing booking messages.
 */
@StabilityInferred(parameters = 0)
public final class RideHailingModule {
    public static final RideHailingModule INSTANCE = new RideHailingModule();

    /**
     * The private constructor leaves INSTANCE as the only instance this class creates.
     */
    private RideHailingModule() {
    }

    public final RideHailingNotificationHandler provideHandler(Context context, BookingStore bookingStore, AppInfo appInfo) {
        // All three arguments pass the null check before the handler is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookingStore, "bookingStore");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new RideHailingNotificationHandler(context, bookingStore, appInfo);
    }
}
