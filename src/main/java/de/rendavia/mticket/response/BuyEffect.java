/*
 * Holds the outcomes of a ticket purchase flow as immutable value objects that can travel through
 * an Android Parcel. An abstract root with no state has one nested final subtype per outcome.
 * Subtypes that carry data (a buy request, products, statuses, picker bounds, trip purposes, a
 * payment method) compare and hash by their fields, while the dataless ones exist as one shared
 * instance each. Every subtype writes its state, or for the shared instances one placeholder int,
 * in a fixed order and reads it back through its own static CREATOR in that same order, so a
 * type's write and read methods must change together. Constructors reject null for required
 * references, and those checks also run when an object is rebuilt from a parcel.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketBuyRequestItem;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TripPurpose;
import com.vallato.networking.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Root of the effect family. It holds no fields, so all state and all equality, hashing and parcel
 * logic live in the nested subtypes.
 */
@StabilityInferred(parameters = 0)
public abstract class BuyEffect {

    /**
     * The real no-argument constructor. It is private, so code outside this class reaches it only
     * through the marker overload below.
     */
    private BuyEffect() {
    }

    /**
     * Every nested subtype calls this with null. The marker argument is ignored; it only makes
     * this overload distinct from the private one it delegates to.
     */
    public BuyEffect(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Carries everything needed to submit a purchase: the request item, tracking data, and an
     * optional payment method id and trip purpose id. Equality and hashing cover all four fields.
     */
    @StabilityInferred(parameters = 0)
    public static final class BuyTickets extends BuyEffect implements Parcelable {

        /**
         * Parcel entry point for this type. Its read order must mirror writeToParcel: request
         * item, tracking data, payment method id, trip purpose id.
         */
        public static final Parcelable.Creator<BuyTickets> CREATOR = new BuyTicketsCreator();
        /**
         * Required; the constructor rejects null, and it is written as a nested Parcelable with
         * its class name.
         */
        private final TicketBuyRequestItem requestItem;
        /**
         * Required. Unlike the request item, it is written inline through its own writeToParcel
         * and read back directly through its CREATOR, so no class name is stored for it.
         */
        private final TrackTicketData trackTicketData;
        /**
         * Optional; may be null, which equals and hashCode both handle.
         */
        private final String paymentMethodId;
        /**
         * Optional, like the payment method id; a null value is written and read back as a null
         * string.
         */
        private final String tripPurposeId;

        private static final class BuyTicketsCreator implements Parcelable.Creator<BuyTickets> {
            public BuyTicketsCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public BuyTickets createFromParcel(Parcel parcel) {
                // Fails fast with an exception naming the parameter if the parcel argument is
                // null.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, which matches the write order. A null
                // request item read from the parcel still reaches the constructor, whose null
                // check then throws.
                return new BuyTickets((TicketBuyRequestItem) parcel.readParcelable(BuyTickets.class.getClassLoader()), TrackTicketData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public BuyTickets[] newArray(int size) {
                // Used by the platform to size arrays of this type; elements start as null.
                return new BuyTickets[size];
            }
        }

        public BuyTickets(TicketBuyRequestItem requestItem, TrackTicketData trackTicketData, String paymentMethodId, String tripPurposeId) {
            super(null);
            // Both required references are checked before any field is set, so a failed check
            // leaves no partly built object visible.
            Intrinsics.checkNotNullParameter(requestItem, "requestItem");
            Intrinsics.checkNotNullParameter(trackTicketData, "trackTicketData");
            this.requestItem = requestItem;
            this.trackTicketData = trackTicketData;
            this.paymentMethodId = paymentMethodId;
            this.tripPurposeId = tripPurposeId;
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

        @Override
        public boolean equals(Object other) {
            // Identity short-circuit; a reference compared with itself is equal without checking
            // fields.
            if (this == other) {
                return true;
            }
            // Rejects null and any other subtype, so two different effect kinds are never equal
            // even when both carry matching data.
            if (!(other instanceof BuyTickets)) {
                return false;
            }
            BuyTickets buyTickets = (BuyTickets) other;
            // areEqual is null-safe: two null ids count as equal, and a null against a non-null id
            // does not. All four fields must match.
            return Intrinsics.areEqual(this.requestItem, buyTickets.requestItem) && Intrinsics.areEqual(this.trackTicketData, buyTickets.trackTicketData) && Intrinsics.areEqual(this.paymentMethodId, buyTickets.paymentMethodId) && Intrinsics.areEqual(this.tripPurposeId, buyTickets.tripPurposeId);
        }

        public final TrackTicketData getTrackTicketData() {
            return this.trackTicketData;
        }

        public final TicketBuyRequestItem getRequestItem() {
            return this.requestItem;
        }

        @Override
        public int hashCode() {
            // Standard 31-based field hash. With a request item hash of 1, a tracking hash of 2
            // and both ids null: (1*31+2)*31 = 1023, then (1023+0)*31 = 31713, then 31713+0 =
            // 31713.
            int hashCode = ((this.requestItem.hashCode() * 31) + this.trackTicketData.hashCode()) * 31;
            String str = this.paymentMethodId;
            // A null payment method id adds 0, so it hashes the same as a string whose hashCode is
            // 0.
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.tripPurposeId;
            return hashCode2 + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Lists all four fields, including null ids, which appear as the text null.
            return "BuyTickets(requestItem=" + this.requestItem + ", trackTicketData=" + this.trackTicketData + ", paymentMethodId=" + this.paymentMethodId + ", tripPurposeId=" + this.tripPurposeId + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The flags are passed on so nested Parcelables see the same write context as this
            // object.
            out.writeParcelable(this.requestItem, flags);
            // Written inline instead of through writeParcelable, which is why the reader calls
            // TrackTicketData.CREATOR directly rather than readParcelable.
            this.trackTicketData.writeToParcel(out, flags);
            // These two strings must stay last and in this order to match the two readString calls
            // in the creator.
            out.writeString(this.paymentMethodId);
            out.writeString(this.tripPurposeId);
        }
    }

    /**
     * Dataless effect with one shared instance. Equality is inherited reference identity, which
     * works because the creator always returns that instance.
     */
    @StabilityInferred(parameters = 0)
    public static final class DismissTicketFlow extends BuyEffect implements Parcelable {

        /**
         * The only instance; the private constructor keeps any other from being made in this code.
         */
        public static final DismissTicketFlow INSTANCE = new DismissTicketFlow();

        /**
         * Declared after INSTANCE. Both are set during class initialization, before the creator
         * can run.
         */
        public static final Parcelable.Creator<DismissTicketFlow> CREATOR = new DismissTicketFlowCreator();

        private static final class DismissTicketFlowCreator implements Parcelable.Creator<DismissTicketFlow> {
            public DismissTicketFlowCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public DismissTicketFlow createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The placeholder int written by writeToParcel is read and discarded so the parcel
                // position stays aligned for whatever follows.
                parcel.readInt();
                // Returning the shared instance rather than a new object keeps identity-based
                // equality valid after a round trip.
                return DismissTicketFlow.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public DismissTicketFlow[] newArray(int size) {
                return new DismissTicketFlow[size];
            }
        }

        /**
         * Private, so INSTANCE is the only object of this type.
         */
        private DismissTicketFlow() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes a fixed 1 as the whole payload. The value carries no meaning, but the reader
            // must consume exactly one int to stay in step.
            out.writeInt(1);
        }
    }

    /**
     * Carries a provider together with its requirements. Equality, hashing and parceling all rest
     * on that one required field.
     */
    @StabilityInferred(parameters = 0)
    public static final class FulfillRequirements extends BuyEffect implements Parcelable {

        /**
         * Reads back the single nested Parcelable that writeToParcel writes.
         */
        public static final Parcelable.Creator<FulfillRequirements> CREATOR = new FulfillRequirementsCreator();
        private final ProviderWithRequirements providerWithRequirements;

        private static final class FulfillRequirementsCreator implements Parcelable.Creator<FulfillRequirements> {
            public FulfillRequirementsCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public FulfillRequirements createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The class loader of this type is used to find the nested Parcelable's class. If
                // the parcel holds null, the constructor check throws.
                return new FulfillRequirements((ProviderWithRequirements) parcel.readParcelable(FulfillRequirements.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public FulfillRequirements[] newArray(int size) {
                return new FulfillRequirements[size];
            }
        }

        public FulfillRequirements(ProviderWithRequirements providerWithRequirements) {
            super(null);
            // Rejects null both on direct construction and when rebuilding from a parcel.
            Intrinsics.checkNotNullParameter(providerWithRequirements, "providerWithRequirements");
            this.providerWithRequirements = providerWithRequirements;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any other type, including other effect subtypes and null, is never equal.
            if (!(other instanceof FulfillRequirements)) {
                return false;
            }
            // Equality delegates entirely to the provider object's own equals.
            return Intrinsics.areEqual(this.providerWithRequirements, ((FulfillRequirements) other).providerWithRequirements);
        }

        public final ProviderWithRequirements getProviderWithRequirements() {
            return this.providerWithRequirements;
        }

        @Override
        public int hashCode() {
            // Matches equals: the hash is exactly the provider's hash, so equal effects hash
            // alike.
            return this.providerWithRequirements.hashCode();
        }

        @Override
        public String toString() {
            return "FulfillRequirements(providerWithRequirements=" + this.providerWithRequirements + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Written with its class name so readParcelable can rebuild the right concrete type.
            out.writeParcelable(this.providerWithRequirements, flags);
        }
    }

    /**
     * Dataless shared-instance effect; its parcel scheme is the same one-int placeholder used by
     * the other singletons here.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowBack extends BuyEffect implements Parcelable {

        public static final ShowBack INSTANCE = new ShowBack();

        public static final Parcelable.Creator<ShowBack> CREATOR = new ShowBackCreator();

        private static final class ShowBackCreator implements Parcelable.Creator<ShowBack> {
            public ShowBackCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowBack createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the placeholder int before returning the shared instance, keeping the
                // parcel aligned.
                parcel.readInt();
                return ShowBack.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public ShowBack[] newArray(int size) {
                return new ShowBack[size];
            }
        }

        /**
         * Private, so no second ShowBack object can be made in this code.
         */
        private ShowBack() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The placeholder is the whole payload; the reader skips exactly this one int.
            out.writeInt(1);
        }
    }

    /**
     * Another dataless shared-instance effect, parceled as a single placeholder int and compared
     * by identity.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowClose extends BuyEffect implements Parcelable {

        public static final ShowClose INSTANCE = new ShowClose();

        public static final Parcelable.Creator<ShowClose> CREATOR = new ShowCloseCreator();

        private static final class ShowCloseCreator implements Parcelable.Creator<ShowClose> {
            public ShowCloseCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowClose createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads and drops the placeholder so later reads start at the right position.
                parcel.readInt();
                return ShowClose.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public ShowClose[] newArray(int size) {
                return new ShowClose[size];
            }
        }

        private ShowClose() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Must stay a single int write to pair with the single readInt in the creator.
            out.writeInt(1);
        }
    }

    /**
     * Carries a start time in milliseconds and a day limit. Neither is range-checked here, so zero
     * or negative values are stored as given.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowDatePicker extends BuyEffect implements Parcelable {
        /**
         * Stored as given; no bound is enforced on it in this class.
         */
        private final int daysLimit;

        public static final Parcelable.Creator<ShowDatePicker> CREATOR = new ShowDatePickerCreator();

        private static final class ShowDatePickerCreator implements Parcelable.Creator<ShowDatePicker> {
            public ShowDatePickerCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowDatePicker createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads a long then an int, matching writeToParcel. Swapping the order would mix
                // bytes of the two values instead of failing.
                return new ShowDatePicker(parcel.readLong(), parcel.readInt());
            }

            @Override // android.os.Parcelable.Creator
            public ShowDatePicker[] newArray(int size) {
                return new ShowDatePicker[size];
            }
        }

        public ShowDatePicker(long validFromMillis, int daysLimit) {
            super(null);
            // Primitive fields need no null checks, so this constructor cannot fail.
            this.validFromMillis = validFromMillis;
            this.daysLimit = daysLimit;
        }

        public final int getDaysLimit() {
            return this.daysLimit;
        }

        public final long getValidFromMillis() {
            return this.validFromMillis;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowDatePicker)) {
                return false;
            }
            ShowDatePicker showDatePicker = (ShowDatePicker) other;
            // Both primitives are compared directly; no null cases exist for this type.
            return this.validFromMillis == showDatePicker.validFromMillis && this.daysLimit == showDatePicker.daysLimit;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits. For validFromMillis 1000 and daysLimit
            // 7: Long.hashCode(1000) = 1000, then 1000*31 + 7 = 31007.
            return (Long.hashCode(this.validFromMillis) * 31) + this.daysLimit;
        }

        @Override
        public String toString() {
            return "ShowDatePicker(validFromMillis=" + this.validFromMillis + ", daysLimit=" + this.daysLimit + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The long goes first; the creator's readLong must stay ahead of its readInt.
            out.writeLong(this.validFromMillis);
            out.writeInt(this.daysLimit);
        }

        /**
         * Declared below the methods but still final and set once in the constructor.
         */
        private final long validFromMillis;
    }

    @StabilityInferred(parameters = 0)
    public static final class ShowEmpty extends BuyEffect implements Parcelable {

        public static final ShowEmpty INSTANCE = new ShowEmpty();

        public static final Parcelable.Creator<ShowEmpty> CREATOR = new ShowEmptyCreator();

        private static final class ShowEmptyCreator implements Parcelable.Creator<ShowEmpty> {
            public ShowEmptyCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowEmpty createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ShowEmpty.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public ShowEmpty[] newArray(int size) {
                return new ShowEmpty[size];
            }
        }

        private ShowEmpty() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }
    }

    /**
     * Wraps a required networking status. Equality, hashing and parceling all delegate to that
     * status object.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowGenericError extends BuyEffect implements Parcelable {

        public static final Parcelable.Creator<ShowGenericError> CREATOR = new ShowGenericErrorCreator();
        /**
         * Required; the constructor rejects null.
         */
        private final Status status;

        private static final class ShowGenericErrorCreator implements Parcelable.Creator<ShowGenericError> {
            public ShowGenericErrorCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowGenericError createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rebuilds the status via its own Parcelable support. A null read makes the
                // constructor throw.
                return new ShowGenericError((Status) parcel.readParcelable(ShowGenericError.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public ShowGenericError[] newArray(int size) {
                return new ShowGenericError[size];
            }
        }

        public ShowGenericError(Status status) {
            super(null);
            // Enforced for both direct construction and unparceling.
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowGenericError)) {
                return false;
            }
            // Compares only the status, through its own equals.
            return Intrinsics.areEqual(this.status, ((ShowGenericError) other).status);
        }

        public final Status getStatus() {
            return this.status;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, since both use the status alone.
            return this.status.hashCode();
        }

        @Override
        public String toString() {
            return "ShowGenericError(status=" + this.status + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Written with its class name so the reader can restore the concrete status type.
            out.writeParcelable(this.status, flags);
        }
    }

    /**
     * Carries four required strings: a ticket title, a product id, an original ticket title and an
     * info text, all compared, hashed and parceled in that order.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowInfo extends BuyEffect implements Parcelable {

        /**
         * Reads four strings in the same order as the constructor parameters and writeToParcel.
         */
        public static final Parcelable.Creator<ShowInfo> CREATOR = new ShowInfoCreator();
        /**
         * Fields are declared alphabetically, but the constructor, equals, hash and parcel order
         * is title, product id, original title, info.
         */
        private final String info;
        private final String productId;
        private final String ticketOriginalTitle;
        private final String ticketTitle;

        private static final class ShowInfoCreator implements Parcelable.Creator<ShowInfo> {
            public ShowInfoCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowInfo createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Argument order here must match the write order. A null string read from the
                // parcel makes the matching constructor check throw.
                return new ShowInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public ShowInfo[] newArray(int size) {
                return new ShowInfo[size];
            }
        }

        public ShowInfo(String ticketTitle, String productId, String ticketOriginalTitle, String info) {
            super(null);
            // All four strings are required; any null throws before fields are assigned.
            Intrinsics.checkNotNullParameter(ticketTitle, "ticketTitle");
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(ticketOriginalTitle, "ticketOriginalTitle");
            Intrinsics.checkNotNullParameter(info, "info");
            this.ticketTitle = ticketTitle;
            this.productId = productId;
            this.ticketOriginalTitle = ticketOriginalTitle;
            this.info = info;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowInfo)) {
                return false;
            }
            ShowInfo showInfo = (ShowInfo) other;
            // All four fields must match; they are never null, so areEqual acts as plain equals
            // here.
            return Intrinsics.areEqual(this.ticketTitle, showInfo.ticketTitle) && Intrinsics.areEqual(this.productId, showInfo.productId) && Intrinsics.areEqual(this.ticketOriginalTitle, showInfo.ticketOriginalTitle) && Intrinsics.areEqual(this.info, showInfo.info);
        }

        public final String getInfo() {
            return this.info;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final String getTicketOriginalTitle() {
            return this.ticketOriginalTitle;
        }

        public final String getTicketTitle() {
            return this.ticketTitle;
        }

        @Override
        public int hashCode() {
            // Fields fold in the order title, product id, original title, info. With one-letter
            // strings a, b, c, d (hashes 97 to 100): ((97*31+98)*31+99)*31+100 = 2987074.
            return (((((this.ticketTitle.hashCode() * 31) + this.productId.hashCode()) * 31) + this.ticketOriginalTitle.hashCode()) * 31) + this.info.hashCode();
        }

        @Override
        public String toString() {
            return "ShowInfo(ticketTitle=" + this.ticketTitle + ", productId=" + this.productId + ", ticketOriginalTitle=" + this.ticketOriginalTitle + ", info=" + this.info + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The write order is title, product id, original title, info; the creator reads four
            // strings positionally in that same order.
            out.writeString(this.ticketTitle);
            out.writeString(this.productId);
            out.writeString(this.ticketOriginalTitle);
            out.writeString(this.info);
        }
    }

    /**
     * Dataless shared-instance effect, parceled as one placeholder int and compared by identity.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowLoading extends BuyEffect implements Parcelable {

        public static final ShowLoading INSTANCE = new ShowLoading();

        public static final Parcelable.Creator<ShowLoading> CREATOR = new ShowLoadingCreator();

        private static final class ShowLoadingCreator implements Parcelable.Creator<ShowLoading> {
            public ShowLoadingCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowLoading createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the placeholder written below, then returns the shared instance.
                parcel.readInt();
                return ShowLoading.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public ShowLoading[] newArray(int size) {
                return new ShowLoading[size];
            }
        }

        /**
         * Private, so INSTANCE stays the only object.
         */
        private ShowLoading() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Single placeholder int, paired with the single readInt in the creator.
            out.writeInt(1);
        }
    }

    /**
     * Dataless shared-instance effect, parceled with the same one-int placeholder scheme.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowNoInternet extends BuyEffect implements Parcelable {

        public static final ShowNoInternet INSTANCE = new ShowNoInternet();

        public static final Parcelable.Creator<ShowNoInternet> CREATOR = new ShowNoInternetCreator();

        private static final class ShowNoInternetCreator implements Parcelable.Creator<ShowNoInternet> {
            public ShowNoInternetCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowNoInternet createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Discards the placeholder so the parcel position matches what was written.
                parcel.readInt();
                return ShowNoInternet.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public ShowNoInternet[] newArray(int size) {
                return new ShowNoInternet[size];
            }
        }

        private ShowNoInternet() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes the one int the creator expects to skip.
            out.writeInt(1);
        }
    }

    /**
     * Carries a position, a list of property choices, and a required property id and name.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowProperty extends BuyEffect implements Parcelable {
        /**
         * Required; may be empty. It is stored as the reference passed in.
         */
        private final List<TicketProductProperty> choices;
        /**
         * Stored as given; no range check ties it to the size of the choices list.
         */
        private final int position;

        public static final Parcelable.Creator<ShowProperty> CREATOR = new ShowPropertyCreator();

        private static final class ShowPropertyCreator implements Parcelable.Creator<ShowProperty> {
            public ShowPropertyCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowProperty createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout is position, choice count, each choice as a Parcelable, property id,
                // property name.
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                // The list is pre-sized to the stored count. A count of zero yields an empty list
                // and skips the loop.
                ArrayList arrayList = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i++) {
                    // Each element is read with this class's class loader; the order of choices is
                    // kept exactly as written.
                    arrayList.add(parcel.readParcelable(ShowProperty.class.getClassLoader()));
                }
                // The two strings are read after the list, so they must stay after the loop in
                // writeToParcel too.
                return new ShowProperty(readInt, arrayList, parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public ShowProperty[] newArray(int size) {
                return new ShowProperty[size];
            }
        }

        public ShowProperty(int position, List<TicketProductProperty> choices, String propertyId, String propertyName) {
            super(null);
            // The list, id and name are required; the position is a primitive and cannot be null.
            Intrinsics.checkNotNullParameter(choices, "choices");
            Intrinsics.checkNotNullParameter(propertyId, "propertyId");
            Intrinsics.checkNotNullParameter(propertyName, "propertyName");
            this.position = position;
            this.choices = choices;
            this.propertyId = propertyId;
            this.propertyName = propertyName;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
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
            // Position is compared first as a primitive, then the list by element-wise equals,
            // then id and name.
            return this.position == showProperty.position && Intrinsics.areEqual(this.choices, showProperty.choices) && Intrinsics.areEqual(this.propertyId, showProperty.propertyId) && Intrinsics.areEqual(this.propertyName, showProperty.propertyName);
        }

        public final List<TicketProductProperty> getChoices() {
            return this.choices;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getPropertyId() {
            return this.propertyId;
        }

        public final String getPropertyName() {
            return this.propertyName;
        }

        @Override
        public int hashCode() {
            // List hashing follows the List contract, where an empty list hashes to 1. With
            // position 2, no choices, id a (97) and name b (98): ((2*31+1)*31+97)*31+98 = 63648.
            return (((((this.position * 31) + this.choices.hashCode()) * 31) + this.propertyId.hashCode()) * 31) + this.propertyName.hashCode();
        }

        @Override
        public String toString() {
            return "ShowProperty(position=" + this.position + ", choices=" + this.choices + ", propertyId=" + this.propertyId + ", propertyName=" + this.propertyName + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.position);
            List<TicketProductProperty> list = this.choices;
            // The size is written before the elements so the reader knows how many readParcelable
            // calls to make.
            out.writeInt(list.size());
            for (TicketProductProperty property : list) {
                // Each choice is written with its class name, so the reader can restore each
                // element's concrete type.
                out.writeParcelable(property, flags);
            }
            // Id and name come after the list, matching the creator's order.
            out.writeString(this.propertyId);
            out.writeString(this.propertyName);
        }

        /**
         * Declared below the methods but still final and set once in the constructor.
         */
        private final String propertyId;

        private final String propertyName;
    }

    /**
     * Carries a product, its product group and a map of default ticket properties. All three are
     * required.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowPropertyOnboardingIfNeeded extends BuyEffect implements Parcelable {
        /**
         * Required string-to-string map; an empty map is allowed and parcels as a zero count.
         */
        private final Map<String, String> defaultTicketProperties;

        public static final Parcelable.Creator<ShowPropertyOnboardingIfNeeded> CREATOR = new ShowPropertyOnboardingIfNeededCreator();

        private static final class ShowPropertyOnboardingIfNeededCreator implements Parcelable.Creator<ShowPropertyOnboardingIfNeeded> {
            public ShowPropertyOnboardingIfNeededCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowPropertyOnboardingIfNeeded createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout is product, product group, entry count, then a key and value string per
                // entry.
                TicketProduct ticketProduct = (TicketProduct) parcel.readParcelable(ShowPropertyOnboardingIfNeeded.class.getClassLoader());
                TicketProductGroup ticketProductGroup = (TicketProductGroup) parcel.readParcelable(ShowPropertyOnboardingIfNeeded.class.getClassLoader());
                int readInt = parcel.readInt();
                // A LinkedHashMap keeps insertion order, so entries come back in the order they
                // were written.
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(readInt);
                for (int i = 0; i != readInt; i++) {
                    // Key then value, matching the write loop. If a key repeated in the parcel,
                    // put would keep only its last value.
                    linkedHashMap.put(parcel.readString(), parcel.readString());
                }
                // Null product or group values read from the parcel make the constructor checks
                // throw.
                return new ShowPropertyOnboardingIfNeeded(ticketProduct, ticketProductGroup, linkedHashMap);
            }

            @Override // android.os.Parcelable.Creator
            public ShowPropertyOnboardingIfNeeded[] newArray(int size) {
                return new ShowPropertyOnboardingIfNeeded[size];
            }
        }

        public ShowPropertyOnboardingIfNeeded(TicketProduct product, TicketProductGroup productGroup, Map<String, String> defaultTicketProperties) {
            super(null);
            Intrinsics.checkNotNullParameter(product, "product");
            Intrinsics.checkNotNullParameter(productGroup, "productGroup");
            // The map itself is checked for null, but its keys and values are not.
            Intrinsics.checkNotNullParameter(defaultTicketProperties, "defaultTicketProperties");
            this.product = product;
            this.productGroup = productGroup;
            this.defaultTicketProperties = defaultTicketProperties;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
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
            // Map equality compares entries regardless of order, so two maps with the same pairs
            // in different orders are equal.
            return Intrinsics.areEqual(this.product, showPropertyOnboardingIfNeeded.product) && Intrinsics.areEqual(this.productGroup, showPropertyOnboardingIfNeeded.productGroup) && Intrinsics.areEqual(this.defaultTicketProperties, showPropertyOnboardingIfNeeded.defaultTicketProperties);
        }

        public final Map<String, String> getDefaultTicketProperties() {
            return this.defaultTicketProperties;
        }

        public final TicketProduct getProduct() {
            return this.product;
        }

        public final TicketProductGroup getProductGroup() {
            return this.productGroup;
        }

        @Override
        public int hashCode() {
            // Map hashing sums entry hashes, so an empty map contributes 0 and entry order does
            // not change the result.
            return (((this.product.hashCode() * 31) + this.productGroup.hashCode()) * 31) + this.defaultTicketProperties.hashCode();
        }

        @Override
        public String toString() {
            return "ShowPropertyOnboardingIfNeeded(product=" + this.product + ", productGroup=" + this.productGroup + ", defaultTicketProperties=" + this.defaultTicketProperties + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(this.product, flags);
            // Product group follows product; the creator reads them in this same order before the
            // count.
            out.writeParcelable(this.productGroup, flags);
            Map<String, String> map = this.defaultTicketProperties;
            // The count comes before the pairs so the reader's loop knows when to stop.
            out.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Each key is written right before its value; keeping the pair order is required
                // for the reader's put calls.
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }

        /**
         * Declared below the methods; final and set once in the constructor like the other fields.
         */
        private final TicketProduct product;

        private final TicketProductGroup productGroup;
    }

    /**
     * Carries an optional status plus a required product id and original product name.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowPurchaseError extends BuyEffect implements Parcelable {
        private final String originalProductName;
        private final String productId;
        /**
         * May be null; the constructor does not check it, and equals and hashCode allow for that.
         */
        private final Status status;

        public static final Parcelable.Creator<ShowPurchaseError> CREATOR = new ShowPurchaseErrorCreator();

        private static final class ShowPurchaseErrorCreator implements Parcelable.Creator<ShowPurchaseError> {
            public ShowPurchaseErrorCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowPurchaseError createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Status first, then product id, then original name, matching writeToParcel. A
                // null status parcels through as null.
                return new ShowPurchaseError((Status) parcel.readParcelable(ShowPurchaseError.class.getClassLoader()), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public ShowPurchaseError[] newArray(int size) {
                return new ShowPurchaseError[size];
            }
        }

        public ShowPurchaseError(Status status, String productId, String originalProductName) {
            super(null);
            // Only the two strings are checked; the status is left nullable on purpose of the
            // shown code's handling below.
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(originalProductName, "originalProductName");
            this.status = status;
            this.productId = productId;
            this.originalProductName = originalProductName;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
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
            // areEqual treats two null statuses as equal, so two errors without a status match
            // when their strings match.
            return Intrinsics.areEqual(this.status, showPurchaseError.status) && Intrinsics.areEqual(this.productId, showPurchaseError.productId) && Intrinsics.areEqual(this.originalProductName, showPurchaseError.originalProductName);
        }

        public final String getOriginalProductName() {
            return this.originalProductName;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final Status getStatus() {
            return this.status;
        }

        @Override
        public int hashCode() {
            Status status = this.status;
            // A null status counts as 0. With product id p (112) and name n (110):
            // (0*31+112)*31+110 = 3582.
            return ((((status == null ? 0 : status.hashCode()) * 31) + this.productId.hashCode()) * 31) + this.originalProductName.hashCode();
        }

        @Override
        public String toString() {
            return "ShowPurchaseError(status=" + this.status + ", productId=" + this.productId + ", originalProductName=" + this.originalProductName + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // writeParcelable accepts a null status, and readParcelable then yields null for it.
            out.writeParcelable(this.status, flags);
            out.writeString(this.productId);
            out.writeString(this.originalProductName);
        }
    }

    /**
     * Carries the list of bought tickets plus a required product id and original product name.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowPurchaseSuccess extends BuyEffect implements Parcelable {
        private final String originalProductName;
        private final String productId;
        /**
         * Required list; may be empty. It has no getter here, but it still takes part in equals,
         * hashCode, toString and parceling.
         */
        private final List<Ticket> tickets;

        public static final Parcelable.Creator<ShowPurchaseSuccess> CREATOR = new ShowPurchaseSuccessCreator();

        private static final class ShowPurchaseSuccessCreator implements Parcelable.Creator<ShowPurchaseSuccess> {
            public ShowPurchaseSuccessCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowPurchaseSuccess createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout is ticket count, each ticket as a Parcelable, then product id and
                // original name.
                int readInt = parcel.readInt();
                // Pre-sized to the stored count; a count of zero gives an empty list and skips the
                // loop.
                ArrayList arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(parcel.readParcelable(ShowPurchaseSuccess.class.getClassLoader()));
                }
                // The strings are read after the list, matching writeToParcel.
                return new ShowPurchaseSuccess(arrayList, parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public ShowPurchaseSuccess[] newArray(int size) {
                return new ShowPurchaseSuccess[size];
            }
        }

        public ShowPurchaseSuccess(List<Ticket> tickets, String productId, String originalProductName) {
            super(null);
            // All three references are required; null in any throws before fields are set.
            Intrinsics.checkNotNullParameter(tickets, "tickets");
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(originalProductName, "originalProductName");
            this.tickets = tickets;
            this.productId = productId;
            this.originalProductName = originalProductName;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowPurchaseSuccess)) {
                return false;
            }
            ShowPurchaseSuccess showPurchaseSuccess = (ShowPurchaseSuccess) other;
            // Tickets are compared element by element in order, so the same tickets in another
            // order are not equal.
            return Intrinsics.areEqual(this.tickets, showPurchaseSuccess.tickets) && Intrinsics.areEqual(this.productId, showPurchaseSuccess.productId) && Intrinsics.areEqual(this.originalProductName, showPurchaseSuccess.originalProductName);
        }

        public final String getOriginalProductName() {
            return this.originalProductName;
        }

        public final String getProductId() {
            return this.productId;
        }

        @Override
        public int hashCode() {
            // List hashing is order-sensitive, matching the order-sensitive equals above.
            return (((this.tickets.hashCode() * 31) + this.productId.hashCode()) * 31) + this.originalProductName.hashCode();
        }

        @Override
        public String toString() {
            return "ShowPurchaseSuccess(tickets=" + this.tickets + ", productId=" + this.productId + ", originalProductName=" + this.originalProductName + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            List<Ticket> list = this.tickets;
            // The count is written before the tickets so the reader knows how many to read.
            out.writeInt(list.size());
            for (Ticket ticket : list) {
                out.writeParcelable(ticket, flags);
            }
            // Product id then original name, after the list, as the creator expects.
            out.writeString(this.productId);
            out.writeString(this.originalProductName);
        }
    }

    /**
     * Carries only a start time in milliseconds; no range is enforced on it.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowTimePicker extends BuyEffect implements Parcelable {
        private final long validFromMillis;

        public static final Parcelable.Creator<ShowTimePicker> CREATOR = new ShowTimePickerCreator();

        private static final class ShowTimePickerCreator implements Parcelable.Creator<ShowTimePicker> {
            public ShowTimePickerCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowTimePicker createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The single long written by writeToParcel is the whole payload.
                return new ShowTimePicker(parcel.readLong());
            }

            @Override // android.os.Parcelable.Creator
            public ShowTimePicker[] newArray(int size) {
                return new ShowTimePicker[size];
            }
        }

        public ShowTimePicker(long validFromMillis) {
            super(null);
            // Primitive field, so construction cannot fail.
            this.validFromMillis = validFromMillis;
        }

        public final long getValidFromMillis() {
            return this.validFromMillis;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Combines the type check and field comparison; null and other subtypes fall through
            // to false.
            return (other instanceof ShowTimePicker) && this.validFromMillis == ((ShowTimePicker) other).validFromMillis;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds high and low halves; for 1000 the result is 1000.
            return Long.hashCode(this.validFromMillis);
        }

        @Override
        public String toString() {
            return "ShowTimePicker(validFromMillis=" + this.validFromMillis + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The only value written; the creator reads exactly one long back.
            out.writeLong(this.validFromMillis);
        }
    }

    /**
     * Carries one trip purpose and a list of trip purposes, both required.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowTripPurposesSelection extends BuyEffect implements Parcelable {
        /**
         * Required; may be empty. Its order is kept through parceling.
         */
        private final List<TripPurpose> methodTripPurposes;
        private final TripPurpose tripPurpose;

        public static final Parcelable.Creator<ShowTripPurposesSelection> CREATOR = new ShowTripPurposesSelectionCreator();

        private static final class ShowTripPurposesSelectionCreator implements Parcelable.Creator<ShowTripPurposesSelection> {
            public ShowTripPurposesSelectionCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowTripPurposesSelection createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout is the single trip purpose, then the list count, then each list element.
                TripPurpose tripPurpose = (TripPurpose) parcel.readParcelable(ShowTripPurposesSelection.class.getClassLoader());
                int readInt = parcel.readInt();
                // Pre-sized to the stored count; zero skips the loop and yields an empty list.
                ArrayList arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(parcel.readParcelable(ShowTripPurposesSelection.class.getClassLoader()));
                }
                // A null trip purpose read from the parcel makes the constructor check throw.
                return new ShowTripPurposesSelection(tripPurpose, arrayList);
            }

            @Override // android.os.Parcelable.Creator
            public ShowTripPurposesSelection[] newArray(int size) {
                return new ShowTripPurposesSelection[size];
            }
        }

        public ShowTripPurposesSelection(TripPurpose tripPurpose, List<TripPurpose> methodTripPurposes) {
            super(null);
            // Both references are checked; list elements are not.
            Intrinsics.checkNotNullParameter(tripPurpose, "tripPurpose");
            Intrinsics.checkNotNullParameter(methodTripPurposes, "methodTripPurposes");
            this.tripPurpose = tripPurpose;
            this.methodTripPurposes = methodTripPurposes;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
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
            // The single purpose and the list must both match; list equality is element by element
            // in order.
            return Intrinsics.areEqual(this.tripPurpose, showTripPurposesSelection.tripPurpose) && Intrinsics.areEqual(this.methodTripPurposes, showTripPurposesSelection.methodTripPurposes);
        }

        public final List<TripPurpose> getMethodTripPurposes() {
            return this.methodTripPurposes;
        }

        public final TripPurpose getTripPurpose() {
            return this.tripPurpose;
        }

        @Override
        public int hashCode() {
            // Order-sensitive like equals, since the list hash depends on element order.
            return (this.tripPurpose.hashCode() * 31) + this.methodTripPurposes.hashCode();
        }

        @Override
        public String toString() {
            return "ShowTripPurposesSelection(tripPurpose=" + this.tripPurpose + ", methodTripPurposes=" + this.methodTripPurposes + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The single purpose goes first, matching the creator's first readParcelable.
            out.writeParcelable(this.tripPurpose, flags);
            List<TripPurpose> list = this.methodTripPurposes;
            // The count precedes the elements so the read loop knows when to stop.
            out.writeInt(list.size());
            for (TripPurpose purpose : list) {
                out.writeParcelable(purpose, flags);
            }
        }
    }

    /**
     * Wraps one required payment method; equality, hashing and parceling all delegate to it.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowTrialEndedPaymentMethodDetails extends BuyEffect implements Parcelable {

        public static final Parcelable.Creator<ShowTrialEndedPaymentMethodDetails> CREATOR = new ShowTrialEndedPaymentMethodDetailsCreator();
        /**
         * Required; the constructor rejects null.
         */
        private final PaymentMethod method;

        private static final class ShowTrialEndedPaymentMethodDetailsCreator implements Parcelable.Creator<ShowTrialEndedPaymentMethodDetails> {
            public ShowTrialEndedPaymentMethodDetailsCreator() {
            }

            @Override // android.os.Parcelable.Creator
            public ShowTrialEndedPaymentMethodDetails createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rebuilds the payment method through its own Parcelable support; a null read
                // makes the constructor throw.
                return new ShowTrialEndedPaymentMethodDetails((PaymentMethod) parcel.readParcelable(ShowTrialEndedPaymentMethodDetails.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public ShowTrialEndedPaymentMethodDetails[] newArray(int size) {
                return new ShowTrialEndedPaymentMethodDetails[size];
            }
        }

        public ShowTrialEndedPaymentMethodDetails(PaymentMethod method) {
            super(null);
            // Applied both on direct construction and when rebuilding from a parcel.
            Intrinsics.checkNotNullParameter(method, "method");
            this.method = method;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowTrialEndedPaymentMethodDetails)) {
                return false;
            }
            // Compares only the payment method, through its own equals.
            return Intrinsics.areEqual(this.method, ((ShowTrialEndedPaymentMethodDetails) other).method);
        }

        public final PaymentMethod getMethod() {
            return this.method;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, since both rely on the payment method alone.
            return this.method.hashCode();
        }

        @Override
        public String toString() {
            return "ShowTrialEndedPaymentMethodDetails(method=" + this.method + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Written with its class name so the reader can restore the concrete payment method
            // type.
            out.writeParcelable(this.method, flags);
        }
    }

}
