/*
 * Keeps the route tickets screen's selection as one immutable value and moves it through a Parcel.
 * writeToParcel writes the eight fields, and the CREATOR built in the static block reads them
 * back. New states come from copying: copy$default decides per mask bit whether to take each
 * argument or keep the current field, then hands all eight to create, which builds a fresh
 * instance. The masked constructor fills defaults the same way, and the no-argument constructor
 * uses it with every bit set. equals, hashCode and toString each cover all eight fields.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TripPurpose;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Parcelable UI state. createFromParcel must read fields in exactly the order writeToParcel writes
 * them: group, product, price, position, payment method, trip purpose, logged-in flag, then the
 * list.
 */
@StabilityInferred(parameters = 0)
public final class TicketsByRouteUiData implements Parcelable {

    /**
     * Android finds this static field by name when unparcelling; the static block assigns it once.
     */
    public static final Parcelable.Creator<TicketsByRouteUiData> CREATOR;

    private final String currentFormattedPrice;

    private final TicketProduct currentSelectedProduct;

    private final TicketProductGroup currentSelectedGroup;
    /**
     * Defaults to 0; nothing in this class checks its range.
     */
    private final int currentSelectedProductPosition;
    private final boolean isUserLoggedIn;

    private final PaymentMethod selectedPaymentMethod;

    private final TripPurpose selectedTripPurpose;

    /**
     * Kept as given, without copying, so a mutable list passed in stays shared with whoever passed
     * it.
     */
    private final List<TripPurpose> tripPurposes;

    static {
        // Declared inside the static initializer, so exactly one creator object exists and it is
        // the one stored in CREATOR.
        final class UiDataCreator implements Parcelable.Creator<TicketsByRouteUiData> {
            @Override
            public final TicketsByRouteUiData createFromParcel(Parcel parcel) {
                Intrinsics.f(parcel, "parcel");
                // Uses this class's loader so the nested parcelables can be resolved.
                TicketProductGroup group = (TicketProductGroup) parcel.readParcelable(TicketsByRouteUiData.class.getClassLoader());
                TicketProduct product = (TicketProduct) parcel.readParcelable(TicketsByRouteUiData.class.getClassLoader());
                // readString returns null where writeString stored null, so a missing price
                // round-trips as null.
                String price = parcel.readString();
                int position = parcel.readInt();
                PaymentMethod paymentMethod = (PaymentMethod) parcel.readParcelable(TicketsByRouteUiData.class.getClassLoader());
                TripPurpose tripPurpose = (TripPurpose) parcel.readParcelable(TicketsByRouteUiData.class.getClassLoader());
                int loggedInFlag = parcel.readInt();
                // Loop counter declared ahead of the branch; only the non-null case uses it.
                int i = 0;
                // Any non-zero int means logged in. The writer only writes 1 or 0.
                boolean isUserLoggedIn = loggedInFlag != 0;
                ArrayList list;
                // a leading 0 marks a null list
                if (parcel.readInt() == 0) {
                    list = null;
                } else {
                    // The size follows the presence marker. For example, 1, 2, a, b reads as a
                    // two-element list.
                    int size = parcel.readInt();
                    // Capacity comes from the written count; a negative count from a malformed
                    // parcel makes the ArrayList constructor throw IllegalArgumentException.
                    list = new ArrayList<>(size);
                    // A size of 0 gives an empty list, not null, so an empty list and a null list
                    // survive the round trip as distinct values.
                    for (; i != size; i++) {
                        // Each element is read as a parcelable and added without a type check.
                        list.add(parcel.readParcelable(TicketsByRouteUiData.class.getClassLoader()));
                    }
                }
                // The read order equals the constructor's parameter order, so each value lands in
                // the field it was written from.
                return new TicketsByRouteUiData(group, product, price, position, paymentMethod, tripPurpose, isUserLoggedIn, list);
            }

            @Override
            public final TicketsByRouteUiData[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new TicketsByRouteUiData[size];
            }
        }
        CREATOR = new UiDataCreator();
    }

    /**
     * Stores every argument as it is; no reference field is checked for null.
     */
    public TicketsByRouteUiData(TicketProductGroup ticketProductGroup, TicketProduct currentSelectedProduct, String str, int i, PaymentMethod paymentMethod, TripPurpose tripPurpose, boolean z, List<TripPurpose> list) {
        this.currentSelectedGroup = ticketProductGroup;
        this.currentSelectedProduct = currentSelectedProduct;
        this.currentFormattedPrice = str;
        this.currentSelectedProductPosition = i;
        this.selectedPaymentMethod = paymentMethod;
        this.selectedTripPurpose = tripPurpose;
        this.isUserLoggedIn = z;
        this.tripPurposes = list;
    }

    public final TicketProductGroup getCurrentSelectedGroup() {
        return this.currentSelectedGroup;
    }

    public final TicketProduct getCurrentSelectedProduct() {
        return this.currentSelectedProduct;
    }

    public final int getCurrentSelectedProductPosition() {
        return this.currentSelectedProductPosition;
    }

    public final PaymentMethod getSelectedPaymentMethod() {
        return this.selectedPaymentMethod;
    }

    public final TripPurpose getSelectedTripPurpose() {
        return this.selectedTripPurpose;
    }

    public final List<TripPurpose> getTripPurposes() {
        return this.tripPurposes;
    }

    public final boolean isUserLoggedIn() {
        return this.isUserLoggedIn;
    }

    /**
     * For example, a mask of 6 sets bits 2 and 4, so the product and the price become null and the
     * other six arguments are kept.
     */
    public TicketsByRouteUiData(TicketProductGroup ticketProductGroup, TicketProduct ticketProduct, String str, int i, PaymentMethod paymentMethod, TripPurpose tripPurpose, boolean z, List list, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 through 128 select defaults field by field. All fields default to null, 0 or
        // false, except the list, which defaults to CollectionsKt.i().
        this((i2 & 1) != 0 ? null : ticketProductGroup, (i2 & 2) != 0 ? null : ticketProduct, (i2 & 4) != 0 ? null : str, (i2 & 8) != 0 ? 0 : i, (i2 & 16) != 0 ? null : paymentMethod, (i2 & 32) != 0 ? null : tripPurpose, (i2 & 64) != 0 ? false : z, (i2 & 128) != 0 ? CollectionsKt.i() : list);
    }

    /**
     * Yields a blank state: no group, product, price, payment method or trip purpose, position 0,
     * and logged out.
     */
    public TicketsByRouteUiData() {
        // Mask 255 sets all eight bits, so every field takes its default.
        this(null, null, null, 0, null, null, false, null, 255, null);
    }

    /**
     * Each set bit in i2 keeps the current field, using the same bit order as the defaults
     * constructor.
     */
    public static TicketsByRouteUiData copy$default(TicketsByRouteUiData uiData2, TicketProductGroup ticketProductGroup, TicketProduct ticketProduct, String str, int i, PaymentMethod paymentMethod, TripPurpose tripPurpose, boolean z, List list, int i2, Object obj) {
        // For example, i2 = 253 has every bit set except 2, so only the product comes from the
        // argument and the other seven fields come from uiData2.
        if ((i2 & 1) != 0) {
            ticketProductGroup = uiData2.currentSelectedGroup;
        }
        if ((i2 & 2) != 0) {
            ticketProduct = uiData2.currentSelectedProduct;
        }
        if ((i2 & 4) != 0) {
            str = uiData2.currentFormattedPrice;
        }
        if ((i2 & 8) != 0) {
            i = uiData2.currentSelectedProductPosition;
        }
        if ((i2 & 16) != 0) {
            paymentMethod = uiData2.selectedPaymentMethod;
        }
        if ((i2 & 32) != 0) {
            tripPurpose = uiData2.selectedTripPurpose;
        }
        if ((i2 & 64) != 0) {
            z = uiData2.isUserLoggedIn;
        }
        if ((i2 & 128) != 0) {
            list = uiData2.tripPurposes;
        }
        // Going through create means a new object is returned even when every field is kept.
        return uiData2.create(ticketProductGroup, ticketProduct, str, i, paymentMethod, tripPurpose, z, list);
    }

    /**
     * Takes all eight values with no mask; copy$default has already chosen between each argument
     * and the current field before calling it.
     */
    public final TicketsByRouteUiData create(TicketProductGroup currentSelectedGroup, TicketProduct currentSelectedProduct, String currentFormattedPrice, int currentSelectedProductPosition, PaymentMethod selectedPaymentMethod, TripPurpose selectedTripPurpose, boolean isUserLoggedIn, List<TripPurpose> tripPurposes) {
        return new TicketsByRouteUiData(currentSelectedGroup, currentSelectedProduct, currentFormattedPrice, currentSelectedProductPosition, selectedPaymentMethod, selectedTripPurpose, isUserLoggedIn, tripPurposes);
    }

    @Override
    public int describeContents() {
        // None of the written fields is a file descriptor, so no special contents are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketsByRouteUiData)) {
            return false;
        }
        TicketsByRouteUiData uiData2 = (TicketsByRouteUiData) other;
        // The first differing field ends the check with false; position and the logged-in flag are
        // compared directly as primitives.
        if (!Intrinsics.b(this.currentSelectedGroup, uiData2.currentSelectedGroup) || !Intrinsics.b(this.currentSelectedProduct, uiData2.currentSelectedProduct) || !Intrinsics.b(this.currentFormattedPrice, uiData2.currentFormattedPrice) || this.currentSelectedProductPosition != uiData2.currentSelectedProductPosition || !Intrinsics.b(this.selectedPaymentMethod, uiData2.selectedPaymentMethod) || !Intrinsics.b(this.selectedTripPurpose, uiData2.selectedTripPurpose) || this.isUserLoggedIn != uiData2.isUserLoggedIn || !Intrinsics.b(this.tripPurposes, uiData2.tripPurposes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TicketProductGroup ticketProductGroup = this.currentSelectedGroup;
        int i = 0;
        // Each step adds the next field's hash and multiplies by 31, with a null field counting as
        // 0. For example, all fields null, position 0 and logged out give a hash of 0.
        int hashCode = (ticketProductGroup == null ? 0 : ticketProductGroup.hashCode()) * 31;
        TicketProduct ticketProduct = this.currentSelectedProduct;
        int hashCode1 = (hashCode + (ticketProduct == null ? 0 : ticketProduct.hashCode())) * 31;
        String str = this.currentFormattedPrice;
        // The position is added as a plain int, not hashed.
        int hashCode2 = (((hashCode1 + (str == null ? 0 : str.hashCode())) * 31) + this.currentSelectedProductPosition) * 31;
        PaymentMethod paymentMethod = this.selectedPaymentMethod;
        int hashCode3 = (hashCode2 + (paymentMethod == null ? 0 : paymentMethod.hashCode())) * 31;
        TripPurpose tripPurpose = this.selectedTripPurpose;
        int hashCode4 = (hashCode3 + (tripPurpose == null ? 0 : tripPurpose.hashCode())) * 31;
        // Logged in adds 1 to the running hash, logged out adds 0.
        int z = this.isUserLoggedIn ? 1 : 0;
        int i2 = z;
        if (z != 0) {
            i2 = 1;
        }
        int i3 = (hashCode4 + i2) * 31;
        List<TripPurpose> list = this.tripPurposes;
        if (list != null) {
            i = list.hashCode();
        }
        return i3 + i;
    }

    @Override
    public String toString() {
        TicketProductGroup ticketProductGroup = this.currentSelectedGroup;
        TicketProduct ticketProduct = this.currentSelectedProduct;
        String str = this.currentFormattedPrice;
        int i = this.currentSelectedProductPosition;
        PaymentMethod paymentMethod = this.selectedPaymentMethod;
        TripPurpose tripPurpose = this.selectedTripPurpose;
        boolean z = this.isUserLoggedIn;
        List<TripPurpose> list = this.tripPurposes;
        // The text says UiData, not TicketsByRouteUiData.
        return "UiData(currentSelectedGroup=" + ticketProductGroup + ", currentSelectedProduct=" + ticketProduct + ", currentFormattedPrice=" + str + ", currentSelectedProductPosition=" + i + ", selectedPaymentMethod=" + paymentMethod + ", selectedTripPurpose=" + tripPurpose + ", isUserLoggedIn=" + z + ", tripPurposes=" + list + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.f(out, "out");
        // writeParcelable records each nested object's class name ahead of its data, which is why
        // the reader passes a class loader. A null field is written as a null marker and read back
        // as null.
        out.writeParcelable(this.currentSelectedGroup, flags);
        out.writeParcelable(this.currentSelectedProduct, flags);
        out.writeString(this.currentFormattedPrice);
        out.writeInt(this.currentSelectedProductPosition);
        out.writeParcelable(this.selectedPaymentMethod, flags);
        out.writeParcelable(this.selectedTripPurpose, flags);
        out.writeInt(this.isUserLoggedIn ? 1 : 0);
        List<TripPurpose> list = this.tripPurposes;
        // Writes marker 0 and stops. The reader maps this back to a null list.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // Writes marker 1, then the size, then each element, which matches the reader's loop.
        out.writeInt(1);
        // The size is written before the elements, so the list must not change while it is being
        // written, or the count and the elements after it disagree.
        out.writeInt(list.size());
        Iterator<TripPurpose> it = list.iterator();
        while (it.hasNext()) {
            out.writeParcelable(it.next(), flags);
        }
    }
}
