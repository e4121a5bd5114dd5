/*
 * Builds a SharingBookingNotifier from a context, a status repository and app info through the
 * single shared INSTANCE.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;

/**
 * The module of the notifier that shows the state of shared-vehicle bookings.
 */
@StabilityInferred(parameters = 0)
public final class SharingModule {
    /**
     * The private constructor leaves this as the only instance.
     */
    public static final SharingModule INSTANCE = new SharingModule();

    private SharingModule() {
    }

    /**
     * Each call returns a new notifier; nothing is cached. All three arguments are checked to be
     * non-null first.
     */
    public final SharingBookingNotifier createNotifier(Context context, StatusRepository bookingStore, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookingStore, "bookingStore");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new SharingBookingNotifier(context, bookingStore, appInfo);
    }
}
