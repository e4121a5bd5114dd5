package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.RideHailingBooking;

/**
 * The signed-in user's ride-hailing bookings, kept across restarts like the rental and sharing
 * bookings; listeners hear of every change.
 */
public final class BookingStore extends BaseBookingStore<RideHailingBooking> {

    public BookingStore(Context context, Moshi moshi, UserSession userStore) {
        super(context, moshi, userStore, "ride_hailing_store", RideHailingBooking.class);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(userStore, "userStore");
    }

    /** Whether a shared ride, or a solo ride, was seen riding (RideHailingBookingsPresenter sets each once). */
    private boolean sharedRideFlag;
    private boolean soloRideFlag;

    public final boolean hasSharedRideFlag() {
        return this.sharedRideFlag;
    }

    public final void setSharedRideFlag(boolean value) {
        this.sharedRideFlag = value;
    }

    public final boolean hasSoloRideFlag() {
        return this.soloRideFlag;
    }

    public final void setSoloRideFlag(boolean value) {
        this.soloRideFlag = value;
    }

    /** Whether the user has a shared ride among the kept bookings (user property "usedRideSharing"). */
    public final boolean isPrimarySettingEnabled() {
        for (RideHailingBooking booking : getBookings()) {
            if (booking.isSharedRide()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user has a private ride among the kept bookings (user property "usedRideHailing"). */
    public final boolean isSecondarySettingEnabled() {
        for (RideHailingBooking booking : getBookings()) {
            if (!booking.isSharedRide()) {
                return true;
            }
        }
        return false;
    }
}
