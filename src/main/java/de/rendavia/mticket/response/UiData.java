/*
 * Immutable, parcelable record of ticket data: a product group and product, counts of valid
 * tickets and of tickets to buy, a validity start in milliseconds, optional departure and
 * destination stops, default ticket properties, a login flag, and a payment-method list that stays
 * null until loaded. Changes are made by building new instances through copy or through
 * copyWithDefaults, whose bit mask picks which old values to keep. equals, hashCode and toString
 * cover all ten fields. writeToParcel and ParcelCreator write and read those fields in one fixed
 * order.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Stop;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class UiData implements Parcelable {
    /**
     * Android looks up this creator by the static field name CREATOR when unparcelling. It reads
     * the fields back in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<UiData> CREATOR = new ParcelCreator();
    private final int buyTicketCount;
    private final Map<String, String> defaultTicketProperties;
    private final Stop departureStop;
    private final Stop destinationStop;
    private final TicketProductGroup group;
    private final boolean isLoggedIn;
    /**
     * Null means not yet loaded, as isLoaded reports; an empty list still counts as loaded.
     */
    private final List<PaymentMethod> paymentMethods;
    private final TicketProduct product;
    private final int validTicketCount;
    private final long validFromMillis;

    /**
     * Only group, product and defaultTicketProperties go through the null checks; the stops and
     * paymentMethods may be null. The map and list are stored as the given references, so later
     * changes made by the caller show through.
     */
    public UiData(TicketProductGroup group, TicketProduct product, int validTicketCount, int buyTicketCount, long validFromMillis, Stop departureStop, Stop destinationStop, Map<String, String> defaultTicketProperties, boolean isLoggedIn, List<PaymentMethod> paymentMethods) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(defaultTicketProperties, "defaultTicketProperties");
        this.group = group;
        this.product = product;
        this.validTicketCount = validTicketCount;
        this.buyTicketCount = buyTicketCount;
        this.validFromMillis = validFromMillis;
        this.departureStop = departureStop;
        this.destinationStop = destinationStop;
        this.defaultTicketProperties = defaultTicketProperties;
        this.isLoggedIn = isLoggedIn;
        this.paymentMethods = paymentMethods;
    }

    // Bits 0x100 and 0x200 of mask select the defaults for isLoggedIn and paymentMethods.
    public UiData(TicketProductGroup group, TicketProduct product, int validTicketCount, int buyTicketCount, long validFromMillis, Stop departureStop, Stop destinationStop, Map<String, String> defaultTicketProperties, boolean isLoggedIn, List<PaymentMethod> paymentMethods, int mask, DefaultConstructorMarker marker) {
        // Bits other than 0x100 and 0x200 are ignored, and the marker is never read. Example: mask
        // 0x300 yields isLoggedIn false and paymentMethods null, an unloaded instance, whatever
        // values were passed.
        this(group, product, validTicketCount, buyTicketCount, validFromMillis, departureStop, destinationStop, defaultTicketProperties, (mask & 0x100) != 0 ? false : isLoggedIn, (mask & 0x200) != 0 ? null : paymentMethods);
    }

    /**
     * True once the user's payment methods are in (see {@link ProductUtils#withUser}).
     */
    public final boolean isLoaded() {
        // An empty list counts as loaded; only null means not loaded.
        return this.paymentMethods != null;
    }

    public final int getValidTicketCount() {
        return this.validTicketCount;
    }

    public final boolean isLoggedIn() {
        return this.isLoggedIn;
    }

    public final int getBuyTicketCount() {
        return this.buyTicketCount;
    }

    public final Map<String, String> getDefaultTicketProperties() {
        return this.defaultTicketProperties;
    }

    public final Stop getDepartureStop() {
        return this.departureStop;
    }

    public final Stop getDestinationStop() {
        return this.destinationStop;
    }

    public final TicketProductGroup getGroup() {
        return this.group;
    }

    public final List<PaymentMethod> getPaymentMethods() {
        return this.paymentMethods;
    }

    public final TicketProduct getProduct() {
        return this.product;
    }

    public final long getValidFromMillis() {
        return this.validFromMillis;
    }

    /**
     * Builds a new instance with every field given explicitly; this object is only the receiver,
     * and none of its fields is read.
     */
    public final UiData copy(TicketProductGroup group, TicketProduct product, int validTicketCount, int buyTicketCount, long validFromMillis, Stop departureStop, Stop destinationStop, Map<String, String> defaultTicketProperties, boolean isLoggedIn, List<PaymentMethod> paymentMethods) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(defaultTicketProperties, "defaultTicketProperties");
        return new UiData(group, product, validTicketCount, buyTicketCount, validFromMillis, departureStop, destinationStop, defaultTicketProperties, isLoggedIn, paymentMethods);
    }

    // Each set bit of mask keeps the corresponding value of uiData instead of the given one.
    public static UiData copyWithDefaults(UiData uiData, TicketProductGroup newGroup, TicketProduct newProduct, int newValidTicketCount, int newBuyTicketCount, long newValidFromMillis, Stop newDepartureStop, Stop newDestinationStop, Map newDefaultTicketProperties, boolean newIsLoggedIn, List newPaymentMethods, int mask, Object marker) {
        TicketProductGroup group;
        TicketProduct product;
        int validTicketCount;
        int buyTicketCount;
        long validFromMillis;
        Stop departureStop;
        Stop destinationStop;
        Map defaultTicketProperties;
        boolean isLoggedIn;
        List paymentMethods;
        // The bits follow the constructor's parameter order: 1 group, 2 product, 4
        // validTicketCount, 8 buyTicketCount, 16 validFromMillis, 32 departureStop, 64
        // destinationStop, 128 defaultTicketProperties, 256 isLoggedIn, 512 paymentMethods.
        // Example: mask 0x3FF (1023) keeps every field and returns an equal copy. Mask 1023 - 8 =
        // 1015 replaces only buyTicketCount with newBuyTicketCount.
        if ((mask & 1) != 0) {
            group = uiData.group;
        } else {
            group = newGroup;
        }
        if ((mask & 2) != 0) {
            product = uiData.product;
        } else {
            product = newProduct;
        }
        if ((mask & 4) != 0) {
            validTicketCount = uiData.validTicketCount;
        } else {
            validTicketCount = newValidTicketCount;
        }
        if ((mask & 8) != 0) {
            buyTicketCount = uiData.buyTicketCount;
        } else {
            buyTicketCount = newBuyTicketCount;
        }
        if ((mask & 16) != 0) {
            validFromMillis = uiData.validFromMillis;
        } else {
            validFromMillis = newValidFromMillis;
        }
        if ((mask & 32) != 0) {
            departureStop = uiData.departureStop;
        } else {
            departureStop = newDepartureStop;
        }
        if ((mask & 64) != 0) {
            destinationStop = uiData.destinationStop;
        } else {
            destinationStop = newDestinationStop;
        }
        if ((mask & 128) != 0) {
            defaultTicketProperties = uiData.defaultTicketProperties;
        } else {
            defaultTicketProperties = newDefaultTicketProperties;
        }
        if ((mask & 256) != 0) {
            isLoggedIn = uiData.isLoggedIn;
        } else {
            isLoggedIn = newIsLoggedIn;
        }
        if ((mask & 512) != 0) {
            paymentMethods = uiData.paymentMethods;
        } else {
            paymentMethods = newPaymentMethods;
        }
        // uiData is dereferenced here even when mask is 0. The chosen values go through copy's
        // null checks whether they were kept or newly given. The raw Map and List parameters are
        // passed on unchecked, and marker is never read.
        return uiData.copy(group, product, validTicketCount, buyTicketCount, validFromMillis, departureStop, destinationStop, defaultTicketProperties, isLoggedIn, paymentMethods);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiData)) {
            return false;
        }
        UiData uiData = (UiData) obj;
        // Numeric and boolean fields are compared with != and object fields through
        // Intrinsics.areEqual. These are the same ten fields that hashCode mixes, which keeps the
        // two methods consistent.
        if (!Intrinsics.areEqual(this.group, uiData.group) || !Intrinsics.areEqual(this.product, uiData.product) || this.validTicketCount != uiData.validTicketCount || this.buyTicketCount != uiData.buyTicketCount || this.validFromMillis != uiData.validFromMillis || !Intrinsics.areEqual(this.departureStop, uiData.departureStop) || !Intrinsics.areEqual(this.destinationStop, uiData.destinationStop) || !Intrinsics.areEqual(this.defaultTicketProperties, uiData.defaultTicketProperties) || this.isLoggedIn != uiData.isLoggedIn || !Intrinsics.areEqual(this.paymentMethods, uiData.paymentMethods)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in field order. group, product and defaultTicketProperties are
        // hashed without null checks, while a null stop or payment list adds 0. Example: with
        // every other term 0, a true isLoggedIn adds 1 before the last *31, so it contributes 31.
        int result = (((((((((this.group.hashCode() * 31) + this.product.hashCode()) * 31) + this.validTicketCount) * 31) + this.buyTicketCount) * 31) + Long.hashCode(this.validFromMillis)) * 31) + 0;
        Stop departure = this.departureStop;
        int withDeparture = (result + (departure == null ? 0 : departure.hashCode())) * 31;
        Stop destination = this.destinationStop;
        int withProperties = (((withDeparture + (destination == null ? 0 : destination.hashCode())) * 31) + this.defaultTicketProperties.hashCode()) * 31;
        int withLoggedIn = (withProperties + (this.isLoggedIn ? 1 : 0)) * 31;
        List<PaymentMethod> list = this.paymentMethods;
        int paymentMethodsHash = 0;
        if (list != null) {
            paymentMethodsHash = list.hashCode();
        }
        return withLoggedIn + paymentMethodsHash;
    }

    @Override
    public String toString() {
        TicketProductGroup ticketProductGroup = this.group;
        TicketProduct ticketProduct = this.product;
        int validTickets = this.validTicketCount;
        int buyTickets = this.buyTicketCount;
        long validFrom = this.validFromMillis;
        Stop departure = this.departureStop;
        Stop destination = this.destinationStop;
        Map<String, String> map = this.defaultTicketProperties;
        boolean loggedIn = this.isLoggedIn;
        List<PaymentMethod> list = this.paymentMethods;
        return "UiData(group=" + ticketProductGroup + ", product=" + ticketProduct + ", validTicketCount=" + validTickets + ", buyTicketCount=" + buyTickets + ", validFromMillis=" + validFrom + ", departureStop=" + departure + ", destinationStop=" + destination + ", defaultTicketProperties=" + map + ", isLoggedIn=" + loggedIn + ", paymentMethods=" + list + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is the wire format: group, product, the two counts, validFromMillis,
        // both stops, the map, isLoggedIn, then the payment list. createFromParcel reads in
        // exactly this order, so the two methods must change together.
        out.writeParcelable(this.group, flags);
        out.writeParcelable(this.product, flags);
        out.writeInt(this.validTicketCount);
        out.writeInt(this.buyTicketCount);
        out.writeLong(this.validFromMillis);
        out.writeParcelable(this.departureStop, flags);
        out.writeParcelable(this.destinationStop, flags);
        Map<String, String> map = this.defaultTicketProperties;
        // The map goes out as its size, followed by key/value string pairs in the map's iteration
        // order.
        out.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
        // The boolean is written as 1 or 0, and any nonzero int is read back as true.
        out.writeInt(this.isLoggedIn ? 1 : 0);
        List<PaymentMethod> list = this.paymentMethods;
        // A presence flag keeps null apart from an empty list. A null list writes a single 0,
        // while a two-element list writes 1, then 2, then both parcelables. This keeps isLoaded
        // the same across parcelling.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(list.size());
        for (PaymentMethod paymentMethod : list) {
            out.writeParcelable(paymentMethod, flags);
        }
    }

    private static final class ParcelCreator implements Parcelable.Creator<UiData> {
        ParcelCreator() {
        }

        @Override // android.os.Parcelable.Creator
        public final UiData createFromParcel(Parcel parcel) {
            boolean isLoggedIn;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each parcelable is read with UiData's class loader, and the casts depend on the
            // writer's field order.
            TicketProductGroup ticketProductGroup = (TicketProductGroup) parcel.readParcelable(UiData.class.getClassLoader());
            TicketProduct ticketProduct = (TicketProduct) parcel.readParcelable(UiData.class.getClassLoader());
            int validTicketCount = parcel.readInt();
            int buyTicketCount = parcel.readInt();
            long validFromMillis = parcel.readLong();
            Stop departureStop = (Stop) parcel.readParcelable(UiData.class.getClassLoader());
            Stop destinationStop = (Stop) parcel.readParcelable(UiData.class.getClassLoader());
            int propertyCount = parcel.readInt();
            // A LinkedHashMap keeps the entries in the order they were written and is sized from
            // the stored count. The rebuilt map is a LinkedHashMap whatever map type was
            // parcelled.
            LinkedHashMap linkedHashMap = new LinkedHashMap(propertyCount);
            // i counts the payment-method loop below; the map loop uses its own entryIndex.
            int i = 0;
            for (int entryIndex = 0; entryIndex != propertyCount; entryIndex++) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
            if (parcel.readInt() != 0) {
                isLoggedIn = true;
            } else {
                isLoggedIn = false;
            }
            ArrayList arrayList = null;
            // A zero flag leaves the list null, so an instance parcelled before its payment
            // methods were set still reports isLoaded as false.
            if (parcel.readInt() != 0) {
                int paymentMethodCount = parcel.readInt();
                arrayList = new ArrayList(paymentMethodCount);
                while (i != paymentMethodCount) {
                    arrayList.add(parcel.readParcelable(UiData.class.getClassLoader()));
                    i++;
                }
            }
            return new UiData(ticketProductGroup, ticketProduct, validTicketCount, buyTicketCount, validFromMillis, departureStop, destinationStop, linkedHashMap, isLoggedIn, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final UiData[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects.
            return new UiData[size];
        }
    }
}
