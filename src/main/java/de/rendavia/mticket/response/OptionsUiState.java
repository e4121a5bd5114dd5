/*
 * Models the states of a ride-hailing options screen as subclasses of one abstract base. One state
 * is a selected option with content, two wheelchair flags, pricing and FAQ. Two message states
 * carry a status and a product name, two more carry only a status, and NoOptions is a field-free
 * singleton. Every field-carrying state defines equals and hashCode over all of its fields, so
 * equal contents compare equal. The toString labels differ from the class names.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import com.vallato.ridehailing.options.RideHailingOption;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OptionsUiState {

    /**
     * Subclasses reach this private constructor through the marker constructor below, passing
     * null.
     */
    private OptionsUiState() {
    }

    /**
     * The marker argument is ignored; it only gives the nested subclasses a constructor they can
     * call.
     */
    public OptionsUiState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * content is required, while pricing and faq may be null.
     */
    public static final class OptionSelected extends OptionsUiState {
        private final RideHailingState content;
        private final boolean wheelchairAccessible;
        private final boolean wheelchairAccessibleOnly;
        private final RideHailingOption pricing;
        private final PricingAndFaq faq;

        public OptionSelected(RideHailingState content, boolean wheelchairAccessible, boolean wheelchairAccessibleOnly, RideHailingOption pricing, PricingAndFaq faq) {
            super(null);
            // A null content fails here, before any field is assigned.
            Intrinsics.checkNotNullParameter(content, "content");
            this.content = content;
            this.wheelchairAccessible = wheelchairAccessible;
            this.wheelchairAccessibleOnly = wheelchairAccessibleOnly;
            this.pricing = pricing;
            this.faq = faq;
        }

        public final RideHailingState getContent() {
            return this.content;
        }

        public final boolean getWheelchairAccessible() {
            return this.wheelchairAccessible;
        }

        public final boolean getWheelchairAccessibleOnly() {
            return this.wheelchairAccessibleOnly;
        }

        public final RideHailingOption getPricing() {
            return this.pricing;
        }

        public final PricingAndFaq getFaq() {
            return this.faq;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OptionSelected)) {
                return false;
            }
            OptionSelected optionSelected = (OptionSelected) other;
            // All five fields must match, the same set that hashCode folds in, so equal states
            // always hash alike.
            return Intrinsics.areEqual(this.content, optionSelected.content) && this.wheelchairAccessible == optionSelected.wheelchairAccessible && this.wheelchairAccessibleOnly == optionSelected.wheelchairAccessibleOnly && Intrinsics.areEqual(this.pricing, optionSelected.pricing) && Intrinsics.areEqual(this.faq, optionSelected.faq);
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31; a flag adds 1 or 0 and a null pricing or faq
            // adds 0. Example: content hash 1, both flags true, both nullable fields null gives
            // 31, then 992, then 30783, then 954273. Large hashes wrap silently on int overflow.
            int hashCode = this.content.hashCode() * 31;
            int i2 = (hashCode + (this.wheelchairAccessible ? 1 : 0)) * 31;
            int i3 = (i2 + (this.wheelchairAccessibleOnly ? 1 : 0)) * 31;
            RideHailingOption rideHailingOption = this.pricing;
            int hashCode2 = (i3 + (rideHailingOption == null ? 0 : rideHailingOption.hashCode())) * 31;
            PricingAndFaq pricingAndFaq = this.faq;
            return hashCode2 + (pricingAndFaq != null ? pricingAndFaq.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The text labels this state "Options", not OptionSelected, so logs show that name.
            return "Options(content=" + this.content + ", wheelchairAccessible=" + this.wheelchairAccessible + ", wheelchairAccessibleOnly=" + this.wheelchairAccessibleOnly + ", pricing=" + this.pricing + ", faq=" + this.faq + ")";
        }
    }

    /**
     * status may be null; productName is required and checked below.
     */
    public static final class ErrorMessage extends OptionsUiState {
        private final Status status;
        private final String productName;

        public ErrorMessage(Status status, String productName) {
            super(null);
            Intrinsics.checkNotNullParameter(productName, "productName");
            this.status = status;
            this.productName = productName;
        }

        public final Status getStatus() {
            return this.status;
        }

        public final String getProductName() {
            return this.productName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorMessage)) {
                return false;
            }
            ErrorMessage errorMessage = (ErrorMessage) other;
            return Intrinsics.areEqual(this.status, errorMessage.status) && Intrinsics.areEqual(this.productName, errorMessage.productName);
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            // A null status contributes 0. Example: null status and a productName hashing to 7
            // gives 0 * 31 + 7 = 7.
            return ((status == null ? 0 : status.hashCode()) * 31) + this.productName.hashCode();
        }

        @Override
        public String toString() {
            // Printed as "PickupError" rather than the class name.
            return "PickupError(status=" + this.status + ", productName=" + this.productName + ")";
        }
    }

    /**
     * Same fields as ErrorMessage but a separate type, so the instanceof check stops the two from
     * ever being equal, even with identical fields.
     */
    public static final class RestrictedMessage extends OptionsUiState {
        private final Status status;
        private final String productName;

        public RestrictedMessage(Status status, String productName) {
            super(null);
            Intrinsics.checkNotNullParameter(productName, "productName");
            this.status = status;
            this.productName = productName;
        }

        public final Status getStatus() {
            return this.status;
        }

        public final String getProductName() {
            return this.productName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RestrictedMessage)) {
                return false;
            }
            RestrictedMessage restrictedMessage = (RestrictedMessage) other;
            return Intrinsics.areEqual(this.status, restrictedMessage.status) && Intrinsics.areEqual(this.productName, restrictedMessage.productName);
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            return ((status == null ? 0 : status.hashCode()) * 31) + this.productName.hashCode();
        }

        @Override
        public String toString() {
            // Printed as "DropoffError" rather than the class name.
            return "DropoffError(status=" + this.status + ", productName=" + this.productName + ")";
        }
    }

    /**
     * Holds only a status, which may be null.
     */
    public static final class ErrorState extends OptionsUiState {
        private final Status status;

        public ErrorState(Status status) {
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
            if (!(other instanceof ErrorState)) {
                return false;
            }
            ErrorState errorState = (ErrorState) other;
            return Intrinsics.areEqual(this.status, errorState.status);
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            // A null status hashes to 0.
            return status == null ? 0 : status.hashCode();
        }

        @Override
        public String toString() {
            // Printed as "PickupAndDestinationTooCloseError" rather than the class name.
            return "PickupAndDestinationTooCloseError(status=" + this.status + ")";
        }
    }

    /**
     * Has no fields and does not override equals, so comparison is by identity; use INSTANCE,
     * because the constructor is private.
     */
    public static final class NoOptions extends OptionsUiState {
        public static final NoOptions INSTANCE = new NoOptions();

        private NoOptions() {
            super(null);
        }
    }

    /**
     * Same shape as ErrorState but a separate type, so the two never compare equal.
     */
    public static final class Unavailable extends OptionsUiState {
        private final Status status;

        public Unavailable(Status status) {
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
            if (!(other instanceof Unavailable)) {
                return false;
            }
            Unavailable unavailable = (Unavailable) other;
            return Intrinsics.areEqual(this.status, unavailable.status);
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            return status == null ? 0 : status.hashCode();
        }

        @Override
        public String toString() {
            // Printed as "Error" rather than the class name.
            return "Error(status=" + this.status + ")";
        }
    }
}
