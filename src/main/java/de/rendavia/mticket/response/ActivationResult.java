/*
 * Models the possible results around activating tickets as nested types under one abstract base,
 * and each type can travel through an Android Parcel. ActivateTickets, ShowActivationError,
 * ShowActivationSuccess, ShowGenericError and ShowInfo carry their payload in final fields and
 * define value equality over it. Cancel, Close, Dismiss and Retry carry nothing and exist as
 * single shared instances. For each type, writeToParcel and the matching Creator's
 * createFromParcel must handle the same values in the same order, because a Parcel stores values
 * by position, not by name.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.ActivateTicketRequest;
import com.vallato.core.model.Ticket;
import com.vallato.networking.Status;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class ActivationResult {

    /**
     * This is the real constructor. Subclasses reach it through the public marker constructor
     * below, passing null because the marker value is ignored.
     */
    private ActivationResult() {
    }

    /**
     * Takes an unused marker argument and only delegates to the private constructor. Every nested
     * subclass calls it as super(null).
     */
    public ActivationResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Result carrying the request for ticket activation and the tracking data that goes with it.
     * The constructor requires both to be non-null, so the getters never return null.
     */
    @StabilityInferred(parameters = 0)
    public static final class ActivateTickets extends ActivationResult implements Parcelable {
        /**
         * Android finds this field by its name to rebuild instances from a Parcel, so it must stay
         * public, static and named CREATOR.
         */
        public static final Parcelable.Creator<ActivationResult.ActivateTickets> CREATOR = new ActivationResult.ActivateTickets.ActivateTicketsCreator();
        private final ActivateTicketRequest request;
        private final TrackTicketData trackTicketData;

        static final class ActivateTicketsCreator implements Parcelable.Creator<ActivationResult.ActivateTickets> {
            @Override
            public final ActivationResult.ActivateTickets createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in the order writeToParcel wrote. The request comes first as a
                // class-tagged Parcelable, resolved with this class's loader. The tracking data
                // follows without a class tag, read straight through TrackTicketData.CREATOR.
                // Swapping the two reads would misparse the parcel.
                return new ActivateTickets(
                        (ActivateTicketRequest) parcel.readParcelable(ActivateTickets.class.getClassLoader()),
                        TrackTicketData.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public final ActivationResult.ActivateTickets[] newArray(int size) {
                // Parcelable.Creator needs this to build typed arrays. The returned array has the
                // given size and holds only nulls.
                return new ActivationResult.ActivateTickets[size];
            }
        }

        public ActivateTickets(ActivateTicketRequest request, TrackTicketData trackTicketData) {
            super(null);
            // The Kotlin null checks throw for a null argument before anything is assigned, so no
            // half-built instance exists.
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(trackTicketData, "trackTicketData");
            this.request = request;
            this.trackTicketData = trackTicketData;
        }

        public final ActivateTicketRequest getRequest() {
            return this.request;
        }

        public final TrackTicketData getTrackTicketData() {
            return this.trackTicketData;
        }

        /**
         * Nothing written here is a file descriptor, so no special content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Two ActivateTickets are equal when both their requests and their tracking data are
         * equal. Intrinsics.areEqual also treats two nulls as equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActivationResult.ActivateTickets)) {
                return false;
            }
            ActivationResult.ActivateTickets activateTickets = (ActivationResult.ActivateTickets) obj;
            if (!Intrinsics.areEqual(this.request, activateTickets.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.trackTicketData, activateTickets.trackTicketData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes with multiplier 31, consistent with equals. For a
            // request hash of 2 and a tracking hash of 5 the result is 2*31+5 = 67.
            return (this.request.hashCode() * 31) + this.trackTicketData.hashCode();
        }

        public String toString() {
            return "ActivateTickets(request=" + this.request + ", trackTicketData=" + this.trackTicketData + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // writeParcelable records the request's class name before its data, which is why the
            // reader needs a class loader. The tracking data is written inline right after it,
            // with no class name.
            parcel.writeParcelable(this.request, flags);
            this.trackTicketData.writeToParcel(parcel, flags);
        }
    }

    /**
     * Payload-free result kept as the single INSTANCE. The private constructor stops other code
     * from creating more instances.
     */
    @StabilityInferred(parameters = 0)
    public static final class Cancel extends ActivationResult implements Parcelable {
        public static final de.rendavia.mticket.response.ActivationResult.Cancel INSTANCE;
        public static final Parcelable.Creator<ActivationResult.Cancel> CREATOR;

        static final class CancelCreator implements Parcelable.Creator<de.rendavia.mticket.response.ActivationResult.Cancel> {
            @Override
            public final de.rendavia.mticket.response.ActivationResult.Cancel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the placeholder int and returns the shared INSTANCE, so a parcel round
                // trip preserves reference identity. Cancel does not override equals, so identity
                // is what equality means for it.
                parcel.readInt();
                return de.rendavia.mticket.response.ActivationResult.Cancel.INSTANCE;
            }

            @Override
            public final de.rendavia.mticket.response.ActivationResult.Cancel[] newArray(int i) {
                return new ActivationResult.Cancel[i];
            }
        }

        private Cancel() {
            super(null);
        }

        static {
            // INSTANCE and CREATOR are both set in this static initializer, so both exist as soon
            // as the class is loaded.
            ActivationResult.Cancel instance = new ActivationResult.Cancel();
            INSTANCE = instance;
            CREATOR = new CancelCreator();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes a single placeholder int so the parcel holds a value for createFromParcel to
            // read and discard.
            parcel.writeInt(1);
        }
    }

    /**
     * Uses the same singleton and placeholder-int parcel scheme as Cancel.
     */
    @StabilityInferred(parameters = 0)
    public static final class Close extends ActivationResult implements Parcelable {
        public static final de.rendavia.mticket.response.ActivationResult.Close INSTANCE;
        public static final Parcelable.Creator<ActivationResult.Close> CREATOR;

        static final class CloseCreator implements Parcelable.Creator<de.rendavia.mticket.response.ActivationResult.Close> {
            @Override
            public final de.rendavia.mticket.response.ActivationResult.Close createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The value read is ignored, so any int in that slot yields INSTANCE.
                parcel.readInt();
                return de.rendavia.mticket.response.ActivationResult.Close.INSTANCE;
            }

            @Override
            public final de.rendavia.mticket.response.ActivationResult.Close[] newArray(int i) {
                return new ActivationResult.Close[i];
            }
        }

        private Close() {
            super(null);
        }

        static {
            ActivationResult.Close instance = new ActivationResult.Close();
            INSTANCE = instance;
            CREATOR = new CloseCreator();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(1);
        }
    }

    /**
     * Another payload-free singleton result that follows the Cancel pattern.
     */
    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends ActivationResult implements Parcelable {
        public static final de.rendavia.mticket.response.ActivationResult.Dismiss INSTANCE;
        public static final Parcelable.Creator<ActivationResult.Dismiss> CREATOR;

        static final class DismissCreator implements Parcelable.Creator<de.rendavia.mticket.response.ActivationResult.Dismiss> {
            @Override
            public final de.rendavia.mticket.response.ActivationResult.Dismiss createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reading the int keeps the parcel position aligned for any values that follow it
                // in the same Parcel.
                parcel.readInt();
                return de.rendavia.mticket.response.ActivationResult.Dismiss.INSTANCE;
            }

            @Override
            public final de.rendavia.mticket.response.ActivationResult.Dismiss[] newArray(int i) {
                return new ActivationResult.Dismiss[i];
            }
        }

        private Dismiss() {
            super(null);
        }

        static {
            ActivationResult.Dismiss instance = new ActivationResult.Dismiss();
            INSTANCE = instance;
            CREATOR = new DismissCreator();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(1);
        }
    }

    /**
     * Payload-free singleton result. Its parcel form is one int, and reading it back always yields
     * INSTANCE.
     */
    @StabilityInferred(parameters = 0)
    public static final class Retry extends ActivationResult implements Parcelable {
        public static final de.rendavia.mticket.response.ActivationResult.Retry INSTANCE;
        public static final Parcelable.Creator<ActivationResult.Retry> CREATOR;

        static final class RetryCreator implements Parcelable.Creator<de.rendavia.mticket.response.ActivationResult.Retry> {
            @Override
            public final de.rendavia.mticket.response.ActivationResult.Retry createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return de.rendavia.mticket.response.ActivationResult.Retry.INSTANCE;
            }

            @Override
            public final de.rendavia.mticket.response.ActivationResult.Retry[] newArray(int i) {
                return new ActivationResult.Retry[i];
            }
        }

        private Retry() {
            super(null);
        }

        static {
            ActivationResult.Retry instance = new ActivationResult.Retry();
            INSTANCE = instance;
            CREATOR = new RetryCreator();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The written int must stay paired with the readInt in RetryCreator; dropping either
            // side shifts every later read in the parcel.
            parcel.writeInt(1);
        }
    }

    /**
     * Error result whose Status is not null-checked, unlike ShowGenericError, so status may be
     * null here.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowActivationError extends ActivationResult implements Parcelable {
        public static final Parcelable.Creator<ActivationResult.ShowActivationError> CREATOR = new ActivationResult.ShowActivationError.ShowActivationErrorCreator();
        private final Status status;

        static final class ShowActivationErrorCreator implements Parcelable.Creator<ActivationResult.ShowActivationError> {
            @Override
            public final ActivationResult.ShowActivationError createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // readParcelable returns whatever was written, including null, so a null status
                // survives the round trip.
                return new ActivationResult.ShowActivationError((Status) parcel.readParcelable(ActivationResult.ShowActivationError.class.getClassLoader()));
            }

            @Override
            public final ActivationResult.ShowActivationError[] newArray(int size) {
                return new ActivationResult.ShowActivationError[size];
            }
        }

        public ShowActivationError(Status status) {
            super(null);
            this.status = status;
        }

        public final Status getStatus() {
            return this.status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActivationResult.ShowActivationError)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.status, ((ActivationResult.ShowActivationError) obj).status)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A null status hashes to 0, which agrees with equals, where two null statuses compare
            // equal.
            Status currentStatus = this.status;
            return currentStatus == null ? 0 : currentStatus.hashCode();
        }

        public String toString() {
            return "ShowActivationError(status=" + this.status + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.status, flags);
        }
    }

    /**
     * Success result holding the caller's list reference, not a copy. Changes made to that list
     * later show up in equals, hashCode and the parcel output.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowActivationSuccess extends ActivationResult implements Parcelable {
        public static final Parcelable.Creator<ActivationResult.ShowActivationSuccess> CREATOR = new ActivationResult.ShowActivationSuccess.ShowActivationSuccessCreator();
        private final List<Ticket> tickets;

        static final class ShowActivationSuccessCreator implements Parcelable.Creator<ActivationResult.ShowActivationSuccess> {
            @Override
            public final ActivationResult.ShowActivationSuccess createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The leading int is the ticket count written by writeToParcel, and the loop reads
                // exactly that many class-tagged tickets. A count of 0 gives an empty list. A
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                for (int index = 0; index != readInt; index++) {
                    arrayList.add(parcel.readParcelable(ActivationResult.ShowActivationSuccess.class.getClassLoader()));
                }
                return new ActivationResult.ShowActivationSuccess(arrayList);
            }

            @Override
            public final ActivationResult.ShowActivationSuccess[] newArray(int size) {
                return new ActivationResult.ShowActivationSuccess[size];
            }
        }

        public ShowActivationSuccess(List<Ticket> list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "tickets");
            this.tickets = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActivationResult.ShowActivationSuccess)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tickets, ((ActivationResult.ShowActivationSuccess) obj).tickets)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.tickets.hashCode();
        }

        public String toString() {
            return "ShowActivationSuccess(tickets=" + this.tickets + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            List<Ticket> list = this.tickets;
            // Writes the count first, then each ticket in list order, which is the exact layout
            // the creator expects. For example, the list [A, B] is written as 2, A, B.
            parcel.writeInt(list.size());
            for (Ticket ticket : list) {
                parcel.writeParcelable(ticket, flags);
            }
        }
    }

    /**
     * Error result whose Status is required to be non-null, which lets hashCode call
     * status.hashCode() directly.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowGenericError extends ActivationResult implements Parcelable {
        public static final Parcelable.Creator<ActivationResult.ShowGenericError> CREATOR = new ActivationResult.ShowGenericError.ShowGenericErrorCreator();
        private final Status status;

        static final class ShowGenericErrorCreator implements Parcelable.Creator<ActivationResult.ShowGenericError> {
            @Override
            public final ActivationResult.ShowGenericError createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A parcel holding a null status is rejected here by the constructor's null check.
                return new ActivationResult.ShowGenericError((Status) parcel.readParcelable(ActivationResult.ShowGenericError.class.getClassLoader()));
            }

            @Override
            public final ActivationResult.ShowGenericError[] newArray(int size) {
                return new ActivationResult.ShowGenericError[size];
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

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActivationResult.ShowGenericError)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.status, ((ActivationResult.ShowGenericError) obj).status)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.status.hashCode();
        }

        public String toString() {
            return "ShowGenericError(status=" + this.status + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.status, flags);
        }
    }

    /**
     * Result carrying four required strings: ticketTitle, productId, ticketOriginalTitle and info.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowInfo extends ActivationResult implements Parcelable {
        public static final Parcelable.Creator<ActivationResult.ShowInfo> CREATOR = new ActivationResult.ShowInfo.ShowInfoCreator();
        private final String info;
        private final String productId;
        private final String ticketOriginalTitle;
        private final String ticketTitle;

        static final class ShowInfoCreator implements Parcelable.Creator<ActivationResult.ShowInfo> {
            @Override
            public final ActivationResult.ShowInfo createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the four readString calls map in
                // order to ticketTitle, productId, ticketOriginalTitle and info, the same order
                // writeToParcel uses. A null string from the parcel is rejected by the
                // constructor.
                return new ActivationResult.ShowInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final ActivationResult.ShowInfo[] newArray(int size) {
                return new ActivationResult.ShowInfo[size];
            }
        }

        public ShowInfo(String ticketTitle, String productId, String ticketOriginalTitle, String info) {
            super(null);
            Intrinsics.checkNotNullParameter(ticketTitle, "ticketTitle");
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(ticketOriginalTitle, "ticketOriginalTitle");
            Intrinsics.checkNotNullParameter(info, "info");
            this.ticketTitle = ticketTitle;
            this.productId = productId;
            this.ticketOriginalTitle = ticketOriginalTitle;
            this.info = info;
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
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActivationResult.ShowInfo)) {
                return false;
            }
            ActivationResult.ShowInfo showInfo = (ActivationResult.ShowInfo) obj;
            if (!Intrinsics.areEqual(this.ticketTitle, showInfo.ticketTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.productId, showInfo.productId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ticketOriginalTitle, showInfo.ticketOriginalTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.info, showInfo.info)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the four field hashes in constructor order with multiplier 31. For field
            // hashes 1, 2, 3 and 4 this gives ((1*31+2)*31+3)*31+4 = 31810.
            return (((((this.ticketTitle.hashCode() * 31) + this.productId.hashCode()) * 31) + this.ticketOriginalTitle.hashCode()) * 31) + this.info.hashCode();
        }

        public String toString() {
            return "ShowInfo(ticketTitle=" + this.ticketTitle + ", productId=" + this.productId + ", ticketOriginalTitle=" + this.ticketOriginalTitle + ", info=" + this.info + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The write order must stay ticketTitle, productId, ticketOriginalTitle, info to match
            // the creator's left-to-right reads.
            parcel.writeString(this.ticketTitle);
            parcel.writeString(this.productId);
            parcel.writeString(this.ticketOriginalTitle);
            parcel.writeString(this.info);
        }
    }
}
