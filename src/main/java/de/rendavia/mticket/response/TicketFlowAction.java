/*
 * Models the possible outcomes of a ticket-purchase flow as Parcelable actions, so an action can
 * be packed into a Parcel and rebuilt on the other side. The outcomes include buying, fetching a
 * route, meeting provider requirements, reporting success or errors, choosing properties or trip
 * purposes, and dismissing. Each subclass's writeToParcel writes its fields in a fixed order, and
 * its nested Creator reads them back in exactly that order. The two sides must therefore change
 * together. Most subclasses define equals, hashCode and toString over all of their fields. Dismiss
 * and NoOp have no fields and are shared instances that the creator hands back unchanged.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Route;
import com.vallato.core.model.TicketBuyRequestItem;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TripPurpose;
import com.vallato.networking.Status;
import com.vallato.tickets.api.TicketRoute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract base for every action. It carries no state of its own, so each subclass holds all of
 * its own payload and parceling logic.
 */
public abstract class TicketFlowAction implements Parcelable {
    /**
     * The only constructor that does any work; the public overload below forwards here.
     */
    private TicketFlowAction() {
    }

    /**
     * Takes a kotlin.jvm.internal marker argument that it ignores and forwards to the private
     * constructor. Every subclass in this class reaches the base through this overload with
     * super(null).
     */
    public TicketFlowAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Carries everything needed to submit a purchase: the request item, the selected product and
     * group, and optional payment method and trip purpose ids.
     */
    @StabilityInferred(parameters = 0)
    public static final class BuyTickets extends TicketFlowAction {
        /**
         * Android finds this static field by its name CREATOR when readParcelable rebuilds a
         * BuyTickets from the class name stored in the parcel.
         */
        public static final Parcelable.Creator<BuyTickets> CREATOR = new Creator();
        private final TicketProduct currentSelectedProduct;
        private final TicketProductGroup currentSelectedGroup;
        /**
         * May be null, like tripPurposeId below: the constructor does not check either one, and
         * equals and hashCode handle null for both.
         */
        private final String paymentMethodId;
        private final TicketBuyRequestItem ticketBuyRequestItem;
        private final String tripPurposeId;

        private static final class Creator implements Parcelable.Creator<BuyTickets> {
            @Override // android.os.Parcelable.Creator
            public final BuyTickets createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in the same order writeToParcel writes: request item, product, group,
                // payment id, trip purpose id. If a parcel yields null for any of the first three,
                // the constructor's null checks throw and no instance is produced.
                return new BuyTickets((TicketBuyRequestItem) parcel.readParcelable(BuyTickets.class.getClassLoader()), (TicketProduct) parcel.readParcelable(BuyTickets.class.getClassLoader()), (TicketProductGroup) parcel.readParcelable(BuyTickets.class.getClassLoader()), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final BuyTickets[] newArray(int size) {
                return new BuyTickets[size];
            }
        }

        /**
         * The parameter order (request item first) differs from the field declaration order.
         * Positional callers, including the Creator, must follow this signature.
         */
        public BuyTickets(TicketBuyRequestItem ticketBuyRequestItem, TicketProduct ticketProduct, TicketProductGroup ticketProductGroup, String paymentMethodId, String tripPurposeId) {
            super(null);
            // The three model objects are required and null is rejected with an exception here,
            // while the two id strings are left unchecked.
            Intrinsics.checkNotNullParameter(ticketBuyRequestItem, "ticketBuyRequestItem");
            Intrinsics.checkNotNullParameter(ticketProduct, "currentSelectedProduct");
            Intrinsics.checkNotNullParameter(ticketProductGroup, "currentSelectedGroup");
            this.ticketBuyRequestItem = ticketBuyRequestItem;
            this.currentSelectedProduct = ticketProduct;
            this.currentSelectedGroup = ticketProductGroup;
            this.paymentMethodId = paymentMethodId;
            this.tripPurposeId = tripPurposeId;
        }

        public final TicketBuyRequestItem getTicketBuyRequestItem() {
            return this.ticketBuyRequestItem;
        }

        public final String getPaymentMethodId() {
            return this.paymentMethodId;
        }

        public final String getTripPurposeId() {
            return this.tripPurposeId;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The order here is the wire format. Reordering these writes without changing
            // createFromParcel would hand the wrong types to the casts there.
            parcel.writeParcelable(this.ticketBuyRequestItem, flags);
            parcel.writeParcelable(this.currentSelectedProduct, flags);
            parcel.writeParcelable(this.currentSelectedGroup, flags);
            parcel.writeString(this.paymentMethodId);
            parcel.writeString(this.tripPurposeId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BuyTickets)) {
                return false;
            }
            BuyTickets buyTickets = (BuyTickets) other;
            // Intrinsics.areEqual treats two nulls as equal, so two actions whose optional ids are
            // both null still compare equal when the other fields match.
            if (!Intrinsics.areEqual(this.ticketBuyRequestItem, buyTickets.ticketBuyRequestItem) || !Intrinsics.areEqual(this.currentSelectedProduct, buyTickets.currentSelectedProduct) || !Intrinsics.areEqual(this.currentSelectedGroup, buyTickets.currentSelectedGroup) || !Intrinsics.areEqual(this.paymentMethodId, buyTickets.paymentMethodId) || !Intrinsics.areEqual(this.tripPurposeId, buyTickets.tripPurposeId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Multiplies by 31 before each field is added, and a null id adds 0. Example: with
            // object hashes 1, 2 and 3 and both ids null, ((1*31+2)*31+3)*31 = 31806, then
            // (31806+0)*31 = 985986, plus 0 gives 985986. Overflow wraps silently in int
            // arithmetic.
            int result = ((((this.ticketBuyRequestItem.hashCode() * 31) + this.currentSelectedProduct.hashCode()) * 31) + this.currentSelectedGroup.hashCode()) * 31;
            String paymentMethodId = this.paymentMethodId;
            int tripPurposeHash = 0;
            int withPaymentMethod = (result + (paymentMethodId == null ? 0 : paymentMethodId.hashCode())) * 31;
            String tripPurposeId = this.tripPurposeId;
            if (tripPurposeId != null) {
                tripPurposeHash = tripPurposeId.hashCode();
            }
            return withPaymentMethod + tripPurposeHash;
        }

        @Override
        public String toString() {
            return "BuyTickets(ticketBuyRequestItem=" + this.ticketBuyRequestItem + ", currentSelectedProduct=" + this.currentSelectedProduct + ", currentSelectedGroup=" + this.currentSelectedGroup + ", paymentMethodId=" + this.paymentMethodId + ", tripPurposeId=" + this.tripPurposeId + ")";
        }
    }

    /**
     * Asks the flow to load fresh results for the given route; the route is its only field and is
     * required.
     */
    @StabilityInferred(parameters = 0)
    public static final class FetchNewResult extends TicketFlowAction {
        public static final Parcelable.Creator<FetchNewResult> CREATOR = new Creator();
        private final Route route;

        private static final class Creator implements Parcelable.Creator<FetchNewResult> {
            @Override // android.os.Parcelable.Creator
            public final FetchNewResult createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The route is stored with its class name by writeParcelable, so it is rebuilt
                // with this class's loader. A null route from the parcel makes the constructor
                // throw.
                return new FetchNewResult((Route) parcel.readParcelable(FetchNewResult.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public final FetchNewResult[] newArray(int size) {
                return new FetchNewResult[size];
            }
        }

        public FetchNewResult(Route route) {
            super(null);
            // The route is required because hashCode calls route.hashCode() directly without a
            // null check.
            Intrinsics.checkNotNullParameter(route, "route");
            this.route = route;
        }

        public final Route getRoute() {
            return this.route;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.route, flags);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchNewResult) || !Intrinsics.areEqual(this.route, ((FetchNewResult) other).route)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to the route so that equal routes give equal actions and equal hashes,
            // matching equals above.
            return this.route.hashCode();
        }

        @Override
        public String toString() {
            return "FetchNewResult(route=" + this.route + ")";
        }
    }

    /**
     * Wraps a provider together with the requirements that must be met before the flow can
     * continue.
     */
    @StabilityInferred(parameters = 0)
    public static final class FulfillRequirements extends TicketFlowAction {
        public static final Parcelable.Creator<FulfillRequirements> CREATOR = new Creator();
        private final ProviderWithRequirements providerWithRequirements;

        private static final class Creator implements Parcelable.Creator<FulfillRequirements> {
            @Override // android.os.Parcelable.Creator
            public final FulfillRequirements createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Mirrors the single writeParcelable call in writeToParcel. A null result fails
                // the constructor's non-null check.
                return new FulfillRequirements((ProviderWithRequirements) parcel.readParcelable(FulfillRequirements.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public final FulfillRequirements[] newArray(int size) {
                return new FulfillRequirements[size];
            }
        }

        public FulfillRequirements(ProviderWithRequirements providerWithRequirements) {
            super(null);
            Intrinsics.checkNotNullParameter(providerWithRequirements, "providerWithRequirements");
            this.providerWithRequirements = providerWithRequirements;
        }

        public final ProviderWithRequirements getProviderWithRequirements() {
            return this.providerWithRequirements;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.providerWithRequirements, flags);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FulfillRequirements) || !Intrinsics.areEqual(this.providerWithRequirements, ((FulfillRequirements) other).providerWithRequirements)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.providerWithRequirements.hashCode();
        }

        @Override
        public String toString() {
            return "FulfillRequirements(providerWithRequirements=" + this.providerWithRequirements + ")";
        }
    }

    /**
     * Reports a completed purchase, carrying the product id, the product's original name and the
     * route to store for the ticket.
     */
    @StabilityInferred(parameters = 0)
    public static final class SaveTicketRouteAndShowPurchaseSuccess extends TicketFlowAction {
        public static final Parcelable.Creator<SaveTicketRouteAndShowPurchaseSuccess> CREATOR = new Creator();
        private final String originalProductName;
        private final String productId;
        private final TicketRoute ticketRoute;

        private static final class Creator implements Parcelable.Creator<SaveTicketRouteAndShowPurchaseSuccess> {
            @Override // android.os.Parcelable.Creator
            public final SaveTicketRouteAndShowPurchaseSuccess createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the two strings first and then the route through TicketRoute.CREATOR
                // directly. This matches writeToParcel, which writes the route's fields inline
                // with no class name or null marker, so readParcelable could not be used here.
                return new SaveTicketRouteAndShowPurchaseSuccess(parcel.readString(), parcel.readString(), TicketRoute.CREATOR.createFromParcel(parcel));
            }

            @Override // android.os.Parcelable.Creator
            public final SaveTicketRouteAndShowPurchaseSuccess[] newArray(int size) {
                return new SaveTicketRouteAndShowPurchaseSuccess[size];
            }
        }

        /**
         * The parameter order is productId then originalProductName, the same order in which the
         * strings sit in the parcel.
         */
        public SaveTicketRouteAndShowPurchaseSuccess(String productId, String originalProductName, TicketRoute ticketRoute) {
            super(null);
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(originalProductName, "originalProductName");
            Intrinsics.checkNotNullParameter(ticketRoute, "ticketRoute");
            this.productId = productId;
            this.originalProductName = originalProductName;
            this.ticketRoute = ticketRoute;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final String getOriginalProductName() {
            return this.originalProductName;
        }

        public final TicketRoute getTicketRoute() {
            return this.ticketRoute;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.productId);
            parcel.writeString(this.originalProductName);
            // Writes the route through its own writeToParcel instead of writeParcelable. The route
            // therefore must never be null, which the constructor enforces.
            this.ticketRoute.writeToParcel(parcel, flags);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SaveTicketRouteAndShowPurchaseSuccess)) {
                return false;
            }
            SaveTicketRouteAndShowPurchaseSuccess saveTicketRouteAndShowPurchaseSuccess = (SaveTicketRouteAndShowPurchaseSuccess) other;
            if (!Intrinsics.areEqual(this.productId, saveTicketRouteAndShowPurchaseSuccess.productId) || !Intrinsics.areEqual(this.originalProductName, saveTicketRouteAndShowPurchaseSuccess.originalProductName) || !Intrinsics.areEqual(this.ticketRoute, saveTicketRouteAndShowPurchaseSuccess.ticketRoute)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three hashes as ((productId*31)+name)*31+route. No null branch is
            // needed because the constructor rejects null for all three.
            return (((this.productId.hashCode() * 31) + this.originalProductName.hashCode()) * 31) + this.ticketRoute.hashCode();
        }

        @Override
        public String toString() {
            return "SaveTicketRouteAndShowPurchaseSuccess(productId=" + this.productId + ", originalProductName=" + this.originalProductName + ", ticketRoute=" + this.ticketRoute + ")";
        }
    }

    /**
     * Signals an error not tied to a particular product, described only by a networking Status.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowGenericError extends TicketFlowAction {
        public static final Parcelable.Creator<ShowGenericError> CREATOR = new Creator();
        private final Status status;

        private static final class Creator implements Parcelable.Creator<ShowGenericError> {
            @Override // android.os.Parcelable.Creator
            public final ShowGenericError createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The status is read as a full Parcelable with its class name and must come back
                // non-null, or the constructor throws.
                return new ShowGenericError((Status) parcel.readParcelable(ShowGenericError.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public final ShowGenericError[] newArray(int size) {
                return new ShowGenericError[size];
            }
        }

        public ShowGenericError(Status status) {
            super(null);
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
        }

        public final Status getStatus() {
            return this.status;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.status, flags);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowGenericError) || !Intrinsics.areEqual(this.status, ((ShowGenericError) other).status)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.status.hashCode();
        }

        @Override
        public String toString() {
            return "ShowGenericError(status=" + this.status + ")";
        }
    }

    /**
     * Signals a failed purchase of one product; unlike ShowGenericError, the status is optional
     * here.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowPurchaseError extends TicketFlowAction {
        public static final Parcelable.Creator<ShowPurchaseError> CREATOR = new Creator();
        private final String originalProductName;
        private final String productId;
        private final Status status;

        private static final class Creator implements Parcelable.Creator<ShowPurchaseError> {
            @Override // android.os.Parcelable.Creator
            public final ShowPurchaseError createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in write order: status, then productId, then originalProductName. This
                // also matches the constructor's parameter order.
                return new ShowPurchaseError((Status) parcel.readParcelable(ShowPurchaseError.class.getClassLoader()), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final ShowPurchaseError[] newArray(int size) {
                return new ShowPurchaseError[size];
            }
        }

        /**
         * Only the two strings are checked for null; status may be null and is parceled as such by
         * writeParcelable.
         */
        public ShowPurchaseError(Status status, String productId, String originalProductName) {
            super(null);
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(originalProductName, "originalProductName");
            this.status = status;
            this.productId = productId;
            this.originalProductName = originalProductName;
        }

        public final Status getStatus() {
            return this.status;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final String getOriginalProductName() {
            return this.originalProductName;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.status, flags);
            parcel.writeString(this.productId);
            parcel.writeString(this.originalProductName);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowPurchaseError)) {
                return false;
            }
            ShowPurchaseError showPurchaseError = (ShowPurchaseError) other;
            if (!Intrinsics.areEqual(this.status, showPurchaseError.status) || !Intrinsics.areEqual(this.productId, showPurchaseError.productId) || !Intrinsics.areEqual(this.originalProductName, showPurchaseError.originalProductName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            // A null status contributes 0, so the result reduces to (0*31+productId)*31+name.
            return ((((status == null ? 0 : status.hashCode()) * 31) + this.productId.hashCode()) * 31) + this.originalProductName.hashCode();
        }

        @Override
        public String toString() {
            return "ShowPurchaseError(status=" + this.status + ", productId=" + this.productId + ", originalProductName=" + this.originalProductName + ")";
        }
    }

    /**
     * Asks the flow to show property onboarding for a product and group, optionally seeded with
     * default property values keyed by string.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowPropertyOnboardingIfNeeded extends TicketFlowAction {
        public static final Parcelable.Creator<ShowPropertyOnboardingIfNeeded> CREATOR = new Creator();
        /**
         * Null and an empty map are kept apart on the wire: null is written as a single 0, while
         * an empty map is written as 1 followed by a size of 0.
         */
        private final Map<String, String> defaultTicketProperties;
        private final TicketProduct product;
        private final TicketProductGroup productGroup;

        private static final class Creator implements Parcelable.Creator<ShowPropertyOnboardingIfNeeded> {
            @Override // android.os.Parcelable.Creator
            public final ShowPropertyOnboardingIfNeeded createFromParcel(Parcel parcel) {
                Map map;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                TicketProduct ticketProduct = (TicketProduct) parcel.readParcelable(ShowPropertyOnboardingIfNeeded.class.getClassLoader());
                TicketProductGroup ticketProductGroup = (TicketProductGroup) parcel.readParcelable(ShowPropertyOnboardingIfNeeded.class.getClassLoader());
                // The presence flag is read first. A 0 gives a null map, and any other value means
                // a size and that many key/value pairs follow.
                if (parcel.readInt() == 0) {
                    map = null;
                } else {
                    int count = parcel.readInt();
                    // A negative count makes the LinkedHashMap constructor throw before any pair
                    // is read. LinkedHashMap keeps the pairs in the order they were written.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(count);
                    // Each iteration consumes two strings, key then value, which matches the loop
                    // in writeToParcel. A repeated key would overwrite the earlier value.
                    for (int i = 0; i != count; i++) {
                        linkedHashMap.put(parcel.readString(), parcel.readString());
                    }
                    map = linkedHashMap;
                }
                return new ShowPropertyOnboardingIfNeeded(ticketProduct, ticketProductGroup, map);
            }

            @Override // android.os.Parcelable.Creator
            public final ShowPropertyOnboardingIfNeeded[] newArray(int size) {
                return new ShowPropertyOnboardingIfNeeded[size];
            }
        }

        /**
         * No argument is null-checked, so the product, the group and the map may each be null.
         * equals, hashCode and the parcel code all handle null for every field.
         */
        public ShowPropertyOnboardingIfNeeded(TicketProduct ticketProduct, TicketProductGroup ticketProductGroup, Map<String, String> map) {
            super(null);
            this.product = ticketProduct;
            this.productGroup = ticketProductGroup;
            this.defaultTicketProperties = map;
        }

        public final TicketProduct getProduct() {
            return this.product;
        }

        public final TicketProductGroup getProductGroup() {
            return this.productGroup;
        }

        public final Map<String, String> getDefaultTicketProperties() {
            return this.defaultTicketProperties;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.product, flags);
            parcel.writeParcelable(this.productGroup, flags);
            Map<String, String> map = this.defaultTicketProperties;
            // Writes only the 0 flag and returns, so nothing about the map follows in the parcel.
            if (map == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            // The size must come before the pairs because the reader sizes its map and its loop
            // from it. Example: {"k"->"v"} is written as 1, 1, "k", "v".
            parcel.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowPropertyOnboardingIfNeeded)) {
                return false;
            }
            ShowPropertyOnboardingIfNeeded showPropertyOnboardingIfNeeded = (ShowPropertyOnboardingIfNeeded) other;
            if (!Intrinsics.areEqual(this.product, showPropertyOnboardingIfNeeded.product) || !Intrinsics.areEqual(this.productGroup, showPropertyOnboardingIfNeeded.productGroup) || !Intrinsics.areEqual(this.defaultTicketProperties, showPropertyOnboardingIfNeeded.defaultTicketProperties)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields contribute 0. An empty map also hashes to 0, so a null map and an empty
            // map give the same hash even though equals tells them apart.
            TicketProduct ticketProduct = this.product;
            int mapHash = 0;
            int result = (ticketProduct == null ? 0 : ticketProduct.hashCode()) * 31;
            TicketProductGroup ticketProductGroup = this.productGroup;
            int withGroup = (result + (ticketProductGroup == null ? 0 : ticketProductGroup.hashCode())) * 31;
            Map<String, String> map = this.defaultTicketProperties;
            if (map != null) {
                mapHash = map.hashCode();
            }
            return withGroup + mapHash;
        }

        @Override
        public String toString() {
            return "ShowPropertyOnboardingIfNeeded(product=" + this.product + ", productGroup=" + this.productGroup + ", defaultTicketProperties=" + this.defaultTicketProperties + ")";
        }
    }

    /**
     * Presents one ticket property for selection: its id, display name, the available choices and
     * a position.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowProperty extends TicketFlowAction {
        public static final Parcelable.Creator<ShowProperty> CREATOR = new Creator();
        private final List<TicketProductProperty> choices;
        /**
         * A primitive int, so it is parceled with writeInt and compared with != rather than
         * areEqual.
         */
        private final int position;
        private final String propertyId;
        private final String propertyName;

        private static final class Creator implements Parcelable.Creator<ShowProperty> {
            @Override // android.os.Parcelable.Creator
            public final ShowProperty createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The position comes first in the parcel even though the strings appear last in
                // the constructor.
                int position = parcel.readInt();
                int count = parcel.readInt();
                // The list is presized from the count, and a negative count makes ArrayList throw.
                // Each element is read as a Parcelable with this class's loader to match the
                // per-element writeParcelable calls.
                ArrayList arrayList = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    arrayList.add(parcel.readParcelable(ShowProperty.class.getClassLoader()));
                }
                return new ShowProperty(position, arrayList, parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final ShowProperty[] newArray(int size) {
                return new ShowProperty[size];
            }
        }

        /**
         * The choices list is stored as given, not copied. Changes made through the caller's list
         * reference are visible in this action and in its equals and hashCode.
         */
        public ShowProperty(int position, List<TicketProductProperty> choices, String propertyId, String propertyName) {
            super(null);
            Intrinsics.checkNotNullParameter(choices, "choices");
            Intrinsics.checkNotNullParameter(propertyId, "propertyId");
            Intrinsics.checkNotNullParameter(propertyName, "propertyName");
            this.position = position;
            this.choices = choices;
            this.propertyId = propertyId;
            this.propertyName = propertyName;
        }

        public final int getPosition() {
            return this.position;
        }

        public final List<TicketProductProperty> getChoices() {
            return this.choices;
        }

        public final String getPropertyId() {
            return this.propertyId;
        }

        public final String getPropertyName() {
            return this.propertyName;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.position);
            // The element count is written before the elements so the reader knows how many
            // readParcelable calls to make.
            List<TicketProductProperty> list = this.choices;
            parcel.writeInt(list.size());
            for (TicketProductProperty ticketProductProperty : list) {
                parcel.writeParcelable(ticketProductProperty, flags);
            }
            parcel.writeString(this.propertyId);
            parcel.writeString(this.propertyName);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowProperty)) {
                return false;
            }
            ShowProperty showProperty = (ShowProperty) other;
            if (this.position != showProperty.position || !Intrinsics.areEqual(this.choices, showProperty.choices) || !Intrinsics.areEqual(this.propertyId, showProperty.propertyId) || !Intrinsics.areEqual(this.propertyName, showProperty.propertyName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with position 2 and field hashes c, p and n, the result is
            // ((2*31+c)*31+p)*31+n = 59582 + 961c + 31p + n, wrapped to int.
            return (((((this.position * 31) + this.choices.hashCode()) * 31) + this.propertyId.hashCode()) * 31) + this.propertyName.hashCode();
        }

        @Override
        public String toString() {
            return "ShowProperty(position=" + this.position + ", choices=" + this.choices + ", propertyId=" + this.propertyId + ", propertyName=" + this.propertyName + ")";
        }
    }

    /**
     * Shows informational text about a product together with its id and its current and original
     * titles.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowTicketProductInfo extends TicketFlowAction {
        public static final Parcelable.Creator<ShowTicketProductInfo> CREATOR = new Creator();
        private final String info;
        private final String productId;
        private final String ticketOriginalTitle;
        private final String ticketTitle;

        private static final class Creator implements Parcelable.Creator<ShowTicketProductInfo> {
            @Override // android.os.Parcelable.Creator
            public final ShowTicketProductInfo createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four strings are read in the same order the constructor takes them. Any that
                // comes back null makes the matching check throw.
                return new ShowTicketProductInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final ShowTicketProductInfo[] newArray(int size) {
                return new ShowTicketProductInfo[size];
            }
        }

        /**
         * The parameter order (info, productId, ticketTitle, ticketOriginalTitle) differs from the
         * field declaration order. The parcel follows the parameter order.
         */
        public ShowTicketProductInfo(String info, String productId, String ticketTitle, String ticketOriginalTitle) {
            super(null);
            Intrinsics.checkNotNullParameter(info, "info");
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(ticketTitle, "ticketTitle");
            Intrinsics.checkNotNullParameter(ticketOriginalTitle, "ticketOriginalTitle");
            this.info = info;
            this.productId = productId;
            this.ticketTitle = ticketTitle;
            this.ticketOriginalTitle = ticketOriginalTitle;
        }

        public final String getInfo() {
            return this.info;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final String getTicketTitle() {
            return this.ticketTitle;
        }

        public final String getTicketOriginalTitle() {
            return this.ticketOriginalTitle;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The write order must stay in step with the four readString calls in
            // createFromParcel, because strings carry no field names.
            parcel.writeString(this.info);
            parcel.writeString(this.productId);
            parcel.writeString(this.ticketTitle);
            parcel.writeString(this.ticketOriginalTitle);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowTicketProductInfo)) {
                return false;
            }
            ShowTicketProductInfo showTicketProductInfo = (ShowTicketProductInfo) other;
            if (!Intrinsics.areEqual(this.info, showTicketProductInfo.info) || !Intrinsics.areEqual(this.productId, showTicketProductInfo.productId) || !Intrinsics.areEqual(this.ticketTitle, showTicketProductInfo.ticketTitle) || !Intrinsics.areEqual(this.ticketOriginalTitle, showTicketProductInfo.ticketOriginalTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (((((this.info.hashCode() * 31) + this.productId.hashCode()) * 31) + this.ticketTitle.hashCode()) * 31) + this.ticketOriginalTitle.hashCode();
        }

        @Override
        public String toString() {
            return "ShowTicketProductInfo(info=" + this.info + ", productId=" + this.productId + ", ticketTitle=" + this.ticketTitle + ", ticketOriginalTitle=" + this.ticketOriginalTitle + ")";
        }
    }

    /**
     * Offers trip-purpose selection, holding the current purpose and the list of purposes to
     * choose from.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowTripPurposesSelection extends TicketFlowAction {
        public static final Parcelable.Creator<ShowTripPurposesSelection> CREATOR = new Creator();
        private final List<TripPurpose> methodTripPurposes;
        private final TripPurpose tripPurpose;

        private static final class Creator implements Parcelable.Creator<ShowTripPurposesSelection> {
            @Override // android.os.Parcelable.Creator
            public final ShowTripPurposesSelection createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The single current purpose is read before the list count, mirroring
                // writeToParcel.
                TripPurpose tripPurpose = (TripPurpose) parcel.readParcelable(ShowTripPurposesSelection.class.getClassLoader());
                int count = parcel.readInt();
                ArrayList arrayList = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    arrayList.add(parcel.readParcelable(ShowTripPurposesSelection.class.getClassLoader()));
                }
                return new ShowTripPurposesSelection(tripPurpose, arrayList);
            }

            @Override // android.os.Parcelable.Creator
            public final ShowTripPurposesSelection[] newArray(int size) {
                return new ShowTripPurposesSelection[size];
            }
        }

        /**
         * Both arguments are required. The list is kept by reference, and an empty list is
         * accepted and parceled as a count of 0.
         */
        public ShowTripPurposesSelection(TripPurpose tripPurpose, List<TripPurpose> methodTripPurposes) {
            super(null);
            Intrinsics.checkNotNullParameter(tripPurpose, "tripPurpose");
            Intrinsics.checkNotNullParameter(methodTripPurposes, "methodTripPurposes");
            this.tripPurpose = tripPurpose;
            this.methodTripPurposes = methodTripPurposes;
        }

        public final TripPurpose getTripPurpose() {
            return this.tripPurpose;
        }

        public final List<TripPurpose> getMethodTripPurposes() {
            return this.methodTripPurposes;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes the current purpose, then the count, then each list element as its own
            // Parcelable.
            parcel.writeParcelable(this.tripPurpose, flags);
            List<TripPurpose> list = this.methodTripPurposes;
            parcel.writeInt(list.size());
            for (TripPurpose purpose : list) {
                parcel.writeParcelable(purpose, flags);
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowTripPurposesSelection)) {
                return false;
            }
            ShowTripPurposesSelection showTripPurposesSelection = (ShowTripPurposesSelection) other;
            if (!Intrinsics.areEqual(this.tripPurpose, showTripPurposesSelection.tripPurpose) || !Intrinsics.areEqual(this.methodTripPurposes, showTripPurposesSelection.methodTripPurposes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.tripPurpose.hashCode() * 31) + this.methodTripPurposes.hashCode();
        }

        @Override
        public String toString() {
            return "ShowTripPurposesSelection(tripPurpose=" + this.tripPurpose + ", methodTripPurposes=" + this.methodTripPurposes + ")";
        }
    }

    /**
     * Carries a product group to be shown in a debug view; the group is required.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowProductDebugMode extends TicketFlowAction {
        public static final Parcelable.Creator<ShowProductDebugMode> CREATOR = new Creator();
        private final TicketProductGroup productGroup;

        private static final class Creator implements Parcelable.Creator<ShowProductDebugMode> {
            @Override // android.os.Parcelable.Creator
            public final ShowProductDebugMode createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A single Parcelable read mirrors the single write. A null group makes the
                // constructor throw.
                return new ShowProductDebugMode((TicketProductGroup) parcel.readParcelable(ShowProductDebugMode.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public final ShowProductDebugMode[] newArray(int size) {
                return new ShowProductDebugMode[size];
            }
        }

        public ShowProductDebugMode(TicketProductGroup ticketProductGroup) {
            super(null);
            Intrinsics.checkNotNullParameter(ticketProductGroup, "productGroup");
            this.productGroup = ticketProductGroup;
        }

        public final TicketProductGroup getProductGroup() {
            return this.productGroup;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.productGroup, flags);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowProductDebugMode) || !Intrinsics.areEqual(this.productGroup, ((ShowProductDebugMode) other).productGroup)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.productGroup.hashCode();
        }

        @Override
        public String toString() {
            return "ShowProductDebugMode(productGroup=" + this.productGroup + ")";
        }
    }

    /**
     * A fieldless action that ends the flow. Everything outside this class uses the shared
     * instance.
     */
    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends TicketFlowAction {
        public static final Parcelable.Creator<Dismiss> CREATOR = new Creator();
        /**
         * The private constructor allows no other instance, and createFromParcel returns this one.
         * Reference comparison therefore works even after a parcel round trip, which is why equals
         * is not overridden.
         */
        public static final Dismiss instance = new Dismiss();

        private static final class Creator implements Parcelable.Creator<Dismiss> {
            @Override // android.os.Parcelable.Creator
            public final Dismiss createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads and discards the placeholder int that writeToParcel wrote, so the parcel
                // position stays aligned for whatever follows.
                parcel.readInt();
                return Dismiss.instance;
            }

            @Override // android.os.Parcelable.Creator
            public final Dismiss[] newArray(int size) {
                return new Dismiss[size];
            }
        }

        /**
         * Private so that the static instance stays the only Dismiss created by this class.
         */
        private Dismiss() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The value is only a placeholder, but exactly one int must be written because the
            // creator always consumes one.
            parcel.writeInt(1);
        }
    }

    /**
     * A fieldless action that requests no change. It follows the same shared-instance pattern as
     * Dismiss.
     */
    @StabilityInferred(parameters = 0)
    public static final class NoOp extends TicketFlowAction {
        public static final Parcelable.Creator<NoOp> CREATOR = new Creator();
        public static final NoOp instance = new NoOp();

        private static final class Creator implements Parcelable.Creator<NoOp> {
            @Override // android.os.Parcelable.Creator
            public final NoOp createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the one placeholder int and returns the shared instance rather than
                // building a new one.
                parcel.readInt();
                return NoOp.instance;
            }

            @Override // android.os.Parcelable.Creator
            public final NoOp[] newArray(int size) {
                return new NoOp[size];
            }
        }

        /**
         * Private so that instance remains the single NoOp in use.
         */
        private NoOp() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Keep this single write in step with the single readInt in the creator.
            parcel.writeInt(1);
        }
    }
}
