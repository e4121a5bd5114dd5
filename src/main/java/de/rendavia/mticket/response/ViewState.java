/*
 * Describes screen state as a small set of nested subclasses: the Idle and Hidden singletons,
 * Message with a string resource id, and Products with product lists and the current selections.
 * The private no-argument constructor is reached through a public one that takes a
 * DefaultConstructorMarker, and every subclass here passes null to it. Message and Products
 * compare by value, so two equal states built separately are interchangeable wherever equals
 * decides.
 */
package de.rendavia.mticket.response;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductsForRouteSegments;
import com.vallato.core.model.TripPurpose;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState {
    private ViewState() {
    }

    /**
     * The marker argument is ignored. It only gives the subclasses a visible constructor that
     * chains to the private one.
     */
    public ViewState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class Idle extends ViewState {
        /**
         * Shared instance. The constructor is private, so comparing this state by identity works.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Hidden extends ViewState {
        /**
         * Shared instance, as with Idle. Hidden defines no equals, so it compares by identity.
         */
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Message extends ViewState {
        private final int messageRes;

        public Message(@StringRes int messageRes) {
            super(null);
            this.messageRes = messageRes;
        }

        public final int getMessageRes() {
            return this.messageRes;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two messages are equal exactly when their resource ids match, whatever those
            // resources contain.
            return (obj instanceof Message) && this.messageRes == ((Message) obj).messageRes;
        }

        @Override
        public int hashCode() {
            // The id itself is the hash, which stays consistent with equals because equal messages
            // share the same id.
            return this.messageRes;
        }

        @Override
        public String toString() {
            return "Message(messageRes=" + this.messageRes + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Products extends ViewState {
        /**
         * This map is nullable, and so are the group, product, trip purpose and payment method.
         * Both hashCode and equals handle null for each of these.
         */
        private final Map<String, String> defaultTicketProperties;
        private final boolean isPurchasing;
        /**
         * This is the only reference field the constructor checks for null, which is why hashCode
         * calls its hashCode without a null test.
         */
        private final List<TicketProductsForRouteSegments> productsForRoutesSegments;
        private final int selectedPosition;
        private final PaymentMethod selectedPaymentMethod;
        private final TripPurpose selectedTripPurpose;
        private final TicketProductGroup selectedGroup;
        private final TicketProduct selectedProduct;
        private final boolean shouldShowPaymentMethodAndTripBottomBar;

        /**
         * The argument order differs from the field declaration order. Callers must follow this
         * parameter list, and it also sets the order used by equals, hashCode and toString.
         */
        public Products(Map<String, String> defaultTicketProperties, List<TicketProductsForRouteSegments> productsForRoutesSegments, int selectedPosition, TicketProductGroup selectedGroup, TicketProduct selectedProduct, boolean isPurchasing, boolean shouldShowPaymentMethodAndTripBottomBar, TripPurpose selectedTripPurpose, PaymentMethod selectedPaymentMethod) {
            super(null);
            // Rejects a null product list at construction. Every other reference argument may be
            // null.
            Intrinsics.checkNotNullParameter(productsForRoutesSegments, "productsForRoutesSegments");
            this.defaultTicketProperties = defaultTicketProperties;
            this.productsForRoutesSegments = productsForRoutesSegments;
            this.selectedPosition = selectedPosition;
            this.selectedGroup = selectedGroup;
            this.selectedProduct = selectedProduct;
            this.isPurchasing = isPurchasing;
            this.shouldShowPaymentMethodAndTripBottomBar = shouldShowPaymentMethodAndTripBottomBar;
            this.selectedTripPurpose = selectedTripPurpose;
            this.selectedPaymentMethod = selectedPaymentMethod;
        }

        public final Map<String, String> getDefaultTicketProperties() {
            return this.defaultTicketProperties;
        }

        public final List<TicketProductsForRouteSegments> getProductsForRoutesSegments() {
            return this.productsForRoutesSegments;
        }

        public final TicketProductGroup getSelectedGroup() {
            return this.selectedGroup;
        }

        public final PaymentMethod getSelectedPaymentMethod() {
            return this.selectedPaymentMethod;
        }

        public final int getSelectedPosition() {
            return this.selectedPosition;
        }

        public final TicketProduct getSelectedProduct() {
            return this.selectedProduct;
        }

        public final TripPurpose getSelectedTripPurpose() {
            return this.selectedTripPurpose;
        }

        public final boolean shouldShowPaymentMethodAndTripBottomBar() {
            return this.shouldShowPaymentMethodAndTripBottomBar;
        }

        public final boolean isPurchasing() {
            return this.isPurchasing;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Products)) {
                return false;
            }
            Products other = (Products) obj;
            // Compares all nine fields, using null-safe areEqual for objects. Adding a field means
            // updating equals, hashCode and toString together.
            return Intrinsics.areEqual(this.defaultTicketProperties, other.defaultTicketProperties) && Intrinsics.areEqual(this.productsForRoutesSegments, other.productsForRoutesSegments) && this.selectedPosition == other.selectedPosition && Intrinsics.areEqual(this.selectedGroup, other.selectedGroup) && Intrinsics.areEqual(this.selectedProduct, other.selectedProduct) && this.isPurchasing == other.isPurchasing && this.shouldShowPaymentMethodAndTripBottomBar == other.shouldShowPaymentMethodAndTripBottomBar && Intrinsics.areEqual(this.selectedTripPurpose, other.selectedTripPurpose) && Intrinsics.areEqual(this.selectedPaymentMethod, other.selectedPaymentMethod);
        }

        @Override
        public int hashCode() {
            Map<String, String> map = this.defaultTicketProperties;
            // A 31-multiplier chain over the fields in constructor order, with null counted as 0
            // and booleans as 1 or 0. Int overflow wraps. Example: an empty list (hash 1),
            // position 0, all nullable fields null and both flags false give 961 here. The chain
            // then goes to 29791, 923521, 28629151 and 887503681, and the last multiply wraps to
            // 1742810335 before the payment method's 0 is added.
            int hashCode = ((((map == null ? 0 : map.hashCode()) * 31) + this.productsForRoutesSegments.hashCode()) * 31 + this.selectedPosition) * 31;
            TicketProductGroup group = this.selectedGroup;
            int i2 = (hashCode + (group == null ? 0 : group.hashCode())) * 31;
            TicketProduct product = this.selectedProduct;
            int i3 = (i2 + (product == null ? 0 : product.hashCode())) * 31;
            int i4 = (i3 + (this.isPurchasing ? 1 : 0)) * 31;
            int i5 = (i4 + (this.shouldShowPaymentMethodAndTripBottomBar ? 1 : 0)) * 31;
            TripPurpose tripPurpose = this.selectedTripPurpose;
            int i6 = (i5 + (tripPurpose == null ? 0 : tripPurpose.hashCode())) * 31;
            PaymentMethod paymentMethod = this.selectedPaymentMethod;
            return i6 + (paymentMethod != null ? paymentMethod.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Lists every field by name, in the same order as equals and hashCode.
            return "Products(defaultTicketProperties=" + this.defaultTicketProperties + ", productsForRoutesSegments=" + this.productsForRoutesSegments + ", selectedPosition=" + this.selectedPosition + ", selectedGroup=" + this.selectedGroup + ", selectedProduct=" + this.selectedProduct + ", isPurchasing=" + this.isPurchasing + ", shouldShowPaymentMethodAndTripBottomBar=" + this.shouldShowPaymentMethodAndTripBottomBar + ", selectedTripPurpose=" + this.selectedTripPurpose + ", selectedPaymentMethod=" + this.selectedPaymentMethod + ")";
        }
    }
}
