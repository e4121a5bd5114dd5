/*
 * Parcelable value carrying the inputs of one ticket activation: the ticket, its activation
 * product, an optional group id and departure stop, and how many valid tickets there are. CREATOR
 * and writeToParcel form a matched pair that moves it between screens, so both must list the
 * fields in one order. copy and copy$default build changed instances through the constructor, so
 * the ticket and product checks apply to every copy. equals and hashCode compare all five fields,
 * which lets two instances built from the same data count as one.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Stop;
import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketActivationProduct;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ActivateTicketUiData implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order alone
     * corrupts the decoded object.
     */
    public static final Parcelable.Creator<ActivateTicketUiData> CREATOR = new Parcelable.Creator<ActivateTicketUiData>() {
        @Override
        public final ActivateTicketUiData createFromParcel(Parcel parcel) {
            Intrinsics.f(parcel, "parcel");
            // The arguments are read in constructor order; each readParcelable uses this class's
            // loader so the nested model classes can be found.
            return new ActivateTicketUiData(
                    parcel.readString(),
                    (Ticket) parcel.readParcelable(ActivateTicketUiData.class.getClassLoader()),
                    (TicketActivationProduct) parcel.readParcelable(ActivateTicketUiData.class.getClassLoader()),
                    parcel.readInt(),
                    (Stop) parcel.readParcelable(ActivateTicketUiData.class.getClassLoader())
            );
        }

        @Override
        public final ActivateTicketUiData[] newArray(int size) {
            return new ActivateTicketUiData[size];
        }
    };
    /**
     * May be null; writeString and readString carry a null through the parcel unchanged.
     */
    private final String groupId;
    private final Ticket ticket;
    private final TicketActivationProduct product;
    /**
     * Defaults to 1 when callers omit it through the defaults constructor.
     */
    private final int validTicketCount;
    private final Stop departureStop;

    /**
     * groupId and departureStop may be null; ticket and product are rejected if null.
     */
    public ActivateTicketUiData(String groupId, Ticket ticket, TicketActivationProduct product, int validTicketCount, Stop departureStop) {
        Intrinsics.f(ticket, "ticket");
        Intrinsics.f(product, "product");
        this.groupId = groupId;
        this.ticket = ticket;
        this.product = product;
        this.validTicketCount = validTicketCount;
        this.departureStop = departureStop;
    }

    /**
     * A single ticket to activate, with no departure stop chosen yet.
     */
    public ActivateTicketUiData(String groupId, Ticket ticket, TicketActivationProduct product) {
        this(groupId, ticket, product, 1, null);
    }

    /**
     * Defaults helper: bit 8 of mask substitutes 1 for validTicketCount and bit 16 substitutes
     * null for departureStop, e.g. mask 24 applies both.
     */
    public /* synthetic */ ActivateTicketUiData(String str, Ticket ticket, TicketActivationProduct ticketActivationProduct, int validTicketCount, Stop stop, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Worked example: mask 8 with validTicketCount 5 yields a count of 1, while mask 0 keeps 5
        // and the given stop.
        this(str, ticket, ticketActivationProduct, (mask & 8) != 0 ? 1 : validTicketCount, (mask & 16) != 0 ? null : stop);
    }

    /**
     * Each mask bit (1, 2, 4, 8, 16 for the five fields in order) keeps that field from the
     * receiver instead of the passed value; mask 0 uses every argument as given.
     */
    public static /* synthetic */ ActivateTicketUiData copy$default(ActivateTicketUiData uiData3, String str, Ticket ticket, TicketActivationProduct ticketActivationProduct, int validTicketCount, Stop stop, int mask, Object obj) {
        // Worked example: mask 6 keeps the receiver's ticket and product and takes groupId, count
        // and stop from the arguments.
        if ((mask & 1) != 0) {
            str = uiData3.groupId;
        }
        if ((mask & 2) != 0) {
            ticket = uiData3.ticket;
        }
        Ticket resolvedTicket = ticket;
        if ((mask & 4) != 0) {
            ticketActivationProduct = uiData3.product;
        }
        TicketActivationProduct resolvedProduct = ticketActivationProduct;
        if ((mask & 8) != 0) {
            validTicketCount = uiData3.validTicketCount;
        }
        int resolvedCount = validTicketCount;
        if ((mask & 16) != 0) {
            stop = uiData3.departureStop;
        }
        // Routes through copy, so a null ticket or product that was not replaced by the mask is
        // still rejected.
        return uiData3.copy(str, resolvedTicket, resolvedProduct, resolvedCount, stop);
    }

    public final ActivateTicketUiData copy(String groupId, Ticket ticket, TicketActivationProduct product, int validTicketCount, Stop departureStop) {
        Intrinsics.f(ticket, "ticket");
        Intrinsics.f(product, "product");
        return new ActivateTicketUiData(groupId, ticket, product, validTicketCount, departureStop);
    }

    @Override
    // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Field-by-field value equality; null groupId or departureStop compare equal only to null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActivateTicketUiData) {
                ActivateTicketUiData uiData3 = (ActivateTicketUiData) other;
                if (!Intrinsics.b(this.groupId, uiData3.groupId)) {
                    return false;
                }
                if (!Intrinsics.b(this.ticket, uiData3.ticket)) {
                    return false;
                }
                if (!Intrinsics.b(this.product, uiData3.product)) {
                    return false;
                }
                if (this.validTicketCount != uiData3.validTicketCount) {
                    return false;
                }
                if (!Intrinsics.b(this.departureStop, uiData3.departureStop)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final Stop getDepartureStop() {
        return this.departureStop;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final TicketActivationProduct getProduct() {
        return this.product;
    }

    public final Ticket getTicket() {
        return this.ticket;
    }

    public final int getValidTicketCount() {
        return this.validTicketCount;
    }

    /**
     * Standard 31-multiplier combination over all five fields; null groupId or departureStop
     * contribute 0, keeping it consistent with equals.
     */
    public int hashCode() {
        String str = this.groupId;
        // Folds groupId, ticket, product and count in turn, multiplying by 31 between fields; the
        // departure stop is added last.
        int hashCode = (((((((str == null ? 0 : str.hashCode()) * 31) + this.ticket.hashCode()) * 31) + this.product.hashCode()) * 31) + Integer.hashCode(this.validTicketCount)) * 31;
        Stop stop = this.departureStop;
        return hashCode + (stop != null ? stop.hashCode() : 0);
    }

    public String toString() {
        String str = this.groupId;
        Ticket ticket = this.ticket;
        TicketActivationProduct ticketActivationProduct = this.product;
        int count = this.validTicketCount;
        Stop stop = this.departureStop;
        // The label reads "UiData" rather than the class name.
        StringBuilder builder = new StringBuilder("UiData(groupId=");
        builder.append(str);
        builder.append(", ticket=");
        builder.append(ticket);
        builder.append(", product=");
        builder.append(ticketActivationProduct);
        builder.append(", validTicketCount=");
        builder.append(count);
        builder.append(", departureStop=");
        builder.append(stop);
        builder.append(")");
        return builder.toString();
    }

    @Override
    // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.f(out, "out");
        // Order here must match createFromParcel: string, ticket, product, int, stop.
        out.writeString(this.groupId);
        out.writeParcelable(this.ticket, flags);
        out.writeParcelable(this.product, flags);
        out.writeInt(this.validTicketCount);
        // A null departureStop is written as a null parcelable and read back as null.
        out.writeParcelable(this.departureStop, flags);
    }
}
