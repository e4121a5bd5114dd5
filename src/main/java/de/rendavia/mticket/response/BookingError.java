/*
 * Closed family of booking failure cases. Each case carries a Status that may be null, and the two
 * out-of-bounds cases also require a product name. All four cases compare by value: equals and
 * hashCode cover every field, so two errors with equal fields count as the same.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BookingError {
    /**
     * Subclasses reach this private constructor through the public marker constructor, which each
     * of them calls with null.
     */
    private BookingError() {
    }

    public BookingError(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Case holding a Status that may be null and a product name that must not be null.
     */
    public static final class DestinationOutOfBounds extends BookingError {
        private final Status status;
        private final String productName;

        public DestinationOutOfBounds(Status status, String productName) {
            super(null);
            // Only productName is checked; a null status is accepted and stored.
            Intrinsics.checkNotNullParameter(productName, "productName");
            this.status = status;
            this.productName = productName;
        }

        public final String getProductName() {
            return this.productName;
        }

        public final Status getStatus() {
            return this.status;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DestinationOutOfBounds)) {
                return false;
            }
            DestinationOutOfBounds destinationOutOfBounds = (DestinationOutOfBounds) other;
            // Both fields must match, and areEqual treats two null statuses as equal.
            return Intrinsics.areEqual(this.status, destinationOutOfBounds.status) && Intrinsics.areEqual(this.productName, destinationOutOfBounds.productName);
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            // A null status hashes as 0, so the result becomes 0*31 + productName.hashCode(). For
            // example, two instances with null status and the same productName get equal hashes,
            // which agrees with equals.
            return ((status == null ? 0 : status.hashCode()) * 31) + this.productName.hashCode();
        }

        public String toString() {
            return "DestinationOutOfBounds(status=" + this.status + ", productName=" + this.productName + ')';
        }
    }

    /**
     * Case holding only a Status, which may be null.
     */
    public static final class GenericError extends BookingError {
        private final Status status;

        public GenericError(Status status) {
            super(null);
            this.status = status;
        }

        public final Status getStatus() {
            return this.status;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GenericError)) {
                return false;
            }
            GenericError genericError = (GenericError) other;
            // Equal when both statuses are equal or both are null.
            return Intrinsics.areEqual(this.status, genericError.status);
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            // A null status gives 0, which keeps the hash consistent with equals for two null
            // statuses.
            return status == null ? 0 : status.hashCode();
        }

        public String toString() {
            return "GenericError(status=" + this.status + ')';
        }
    }

    /**
     * Case holding only a Status, which may be null; it has the same equality rules as
     * GenericError but is a distinct class, so the two never compare equal.
     */
    public static final class PickupAndDestinationTooClose extends BookingError {
        private final Status status;

        public PickupAndDestinationTooClose(Status status) {
            super(null);
            this.status = status;
        }

        public final Status getStatus() {
            return this.status;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PickupAndDestinationTooClose)) {
                return false;
            }
            PickupAndDestinationTooClose pickupAndDestinationTooClose = (PickupAndDestinationTooClose) other;
            // Equal only to another instance of this class with an equal status or with both
            // statuses null.
            return Intrinsics.areEqual(this.status, pickupAndDestinationTooClose.status);
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            return status == null ? 0 : status.hashCode();
        }

        public String toString() {
            return "PickupAndDestinationTooClose(status=" + this.status + ')';
        }
    }

    /**
     * Case with the same shape as DestinationOutOfBounds: a Status that may be null and a required
     * product name.
     */
    public static final class PickupOutOfBounds extends BookingError {
        private final Status status;
        private final String productName;

        public PickupOutOfBounds(Status status, String productName) {
            super(null);
            // A null productName is rejected here, which is why hashCode can call
            // productName.hashCode() without a check.
            Intrinsics.checkNotNullParameter(productName, "productName");
            this.status = status;
            this.productName = productName;
        }

        public final String getProductName() {
            return this.productName;
        }

        public final Status getStatus() {
            return this.status;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PickupOutOfBounds)) {
                return false;
            }
            PickupOutOfBounds pickupOutOfBounds = (PickupOutOfBounds) other;
            // The instanceof test keeps a DestinationOutOfBounds with identical fields from ever
            // matching this case.
            return Intrinsics.areEqual(this.status, pickupOutOfBounds.status) && Intrinsics.areEqual(this.productName, pickupOutOfBounds.productName);
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            // Same scheme as DestinationOutOfBounds: with status hash 5 and productName hash 7,
            // the result is 5*31+7 = 162.
            return ((status == null ? 0 : status.hashCode()) * 31) + this.productName.hashCode();
        }

        public String toString() {
            return "PickupOutOfBounds(status=" + this.status + ", productName=" + this.productName + ')';
        }
    }
}
