/*
 * Models the events of a ride-hailing price flow as subclasses of one abstract type, so a handler
 * can branch on the concrete class. Four variants carry data and compare by value through their
 * own equals and hashCode; the five without data exist as shared INSTANCE objects and, with no
 * equals of their own, compare by identity. The private no-argument constructor is reached by
 * subclasses through the constructor taking a DefaultConstructorMarker, to which each passes null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.User;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RideHailingPriceEvent {
    private RideHailingPriceEvent() {
    }

    /**
     * Only bridges to the private constructor; the marker argument is never read.
     */
    public RideHailingPriceEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class UserUpdated extends RideHailingPriceEvent {
        /**
         * May be null; equals and hashCode handle that case.
         */
        private final User user;

        public UserUpdated(User user) {
            super(null);
            this.user = user;
        }

        public final User getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserUpdated)) {
                return false;
            }
            UserUpdated userUpdated = (UserUpdated) other;
            // areEqual tolerates nulls, so two events with null users are equal.
            return Intrinsics.areEqual(this.user, userUpdated.user);
        }

        @Override
        public int hashCode() {
            User user = this.user;
            // A null user hashes to 0, consistent with equals treating two null users as equal.
            if (user == null) {
                return 0;
            }
            return user.hashCode();
        }

        @Override
        public String toString() {
            return "UserUpdated(user=" + this.user + ")";
        }
    }

    public static final class BookingUpdated extends RideHailingPriceEvent {
        /**
         * Nullable like the user in UserUpdated, with the same null handling in equals and
         * hashCode.
         */
        private final RideHailingBooking booking;

        public BookingUpdated(RideHailingBooking rideHailingBooking) {
            super(null);
            this.booking = rideHailingBooking;
        }

        public final RideHailingBooking getBooking() {
            return this.booking;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BookingUpdated)) {
                return false;
            }
            BookingUpdated bookingUpdated = (BookingUpdated) other;
            return Intrinsics.areEqual(this.booking, bookingUpdated.booking);
        }

        @Override
        public int hashCode() {
            RideHailingBooking rideHailingBooking = this.booking;
            if (rideHailingBooking == null) {
                return 0;
            }
            return rideHailingBooking.hashCode();
        }

        @Override
        public String toString() {
            return "BookingUpdated(booking=" + this.booking + ")";
        }
    }

    public static final class PaymentSucceeded extends RideHailingPriceEvent {
        private final RideHailingBooking booking;

        public PaymentSucceeded(RideHailingBooking booking) {
            super(null);
            // Unlike BookingUpdated, a booking is required here; null fails at construction.
            Intrinsics.checkNotNullParameter(booking, "booking");
            this.booking = booking;
        }

        public final RideHailingBooking getBooking() {
            return this.booking;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PaymentSucceeded)) {
                return false;
            }
            PaymentSucceeded paymentSucceeded = (PaymentSucceeded) other;
            return Intrinsics.areEqual(this.booking, paymentSucceeded.booking);
        }

        @Override
        public int hashCode() {
            // No null check is needed here, as the constructor rejects a null booking.
            return this.booking.hashCode();
        }

        @Override
        public String toString() {
            return "PaymentSucceeded(booking=" + this.booking + ")";
        }
    }

    public static final class ProviderPaymentMethodSelected extends RideHailingPriceEvent {
        private final String paymentMethodId;

        public ProviderPaymentMethodSelected(String paymentMethodId) {
            super(null);
            // Rejecting null here is what lets hashCode call the id directly.
            Intrinsics.checkNotNullParameter(paymentMethodId, "paymentMethodId");
            this.paymentMethodId = paymentMethodId;
        }

        public final String getPaymentMethodId() {
            return this.paymentMethodId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderPaymentMethodSelected)) {
                return false;
            }
            ProviderPaymentMethodSelected providerPaymentMethodSelected = (ProviderPaymentMethodSelected) other;
            return Intrinsics.areEqual(this.paymentMethodId, providerPaymentMethodSelected.paymentMethodId);
        }

        @Override
        public int hashCode() {
            return this.paymentMethodId.hashCode();
        }

        @Override
        public String toString() {
            return "ProviderPaymentMethodSelected(paymentMethodId=" + this.paymentMethodId + ")";
        }
    }

    public static final class Confirmed extends RideHailingPriceEvent {
        /**
         * Shared instance; with no equals override, events of this kind compare by identity, so
         * use it rather than constructing another.
         */
        public static final RideHailingPriceEvent.Confirmed INSTANCE = new RideHailingPriceEvent.Confirmed();

        private Confirmed() {
            super(null);
        }
    }

    public static final class Retry extends RideHailingPriceEvent {
        /**
         * Same shared-instance pattern as Confirmed.
         */
        public static final RideHailingPriceEvent.Retry INSTANCE = new RideHailingPriceEvent.Retry();

        private Retry() {
            super(null);
        }
    }

    public static final class Cancelled extends RideHailingPriceEvent {
        /**
         * Same shared-instance pattern as Confirmed.
         */
        public static final RideHailingPriceEvent.Cancelled INSTANCE = new RideHailingPriceEvent.Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    public static final class Dismissed extends RideHailingPriceEvent {
        /**
         * Same shared-instance pattern as Confirmed.
         */
        public static final RideHailingPriceEvent.Dismissed INSTANCE = new RideHailingPriceEvent.Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    public static final class Idle extends RideHailingPriceEvent {
        /**
         * Same shared-instance pattern as Confirmed.
         */
        public static final RideHailingPriceEvent.Idle INSTANCE = new RideHailingPriceEvent.Idle();

        private Idle() {
            super(null);
        }
    }
}
