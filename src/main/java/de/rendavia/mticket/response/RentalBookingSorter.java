package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingStatus;

import java.util.Comparator;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Comparators for rental bookings.
 */
public final class RentalBookingSorter {
    public static final StatusComparator STATUS_COMPARATOR = new StatusComparator(null);

    /** Orders leased bookings before all others. */
    public static final class StatusComparator implements Comparator<RentalBooking> {
        private StatusComparator() {
        }

        public StatusComparator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Equal statuses, or two non-LEASED statuses, compare as 0. Otherwise a LEASED first
         * booking sorts before the other one, and any other first booking sorts after it.
         */
        @Override
        public int compare(RentalBooking first, RentalBooking second) {
            Intrinsics.f(first, "a");
            Intrinsics.f(second, "b");
            if (first.getStatus() == second.getStatus()
                    || (first.getStatus() != RentalBookingStatus.LEASED && second.getStatus() != RentalBookingStatus.LEASED)) {
                return 0;
            }
            if (first.getStatus() == second.getStatus() || first.getStatus() != RentalBookingStatus.LEASED) {
                return 1;
            }
            return -1;
        }
    }
}
