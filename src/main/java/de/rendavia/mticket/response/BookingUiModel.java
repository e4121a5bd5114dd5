/*
 * Immutable value holder for one booking as shown in the UI: a header, an optional pin, a
 * currency, an optional price and time, a sharing status and optional adapter data. Equality and
 * hashing cover all seven fields. isActive derives a flag from the status alone.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Pin;
import com.vallato.core.model.SharingBookingStatus;

public final class BookingUiModel {
    private final AdapterData adapterData;
    private final String currency;
    private final HeaderData headerData;
    /**
     * The price is nullable and kept separate from the currency string. A null price hashes as 0.
     */
    private final Double price;
    private final Pin pin;
    private final String time;
    private final SharingBookingStatus bookingStatus;

    /**
     * headerData, currency and bookingStatus are treated as non-null, since hashCode calls their
     * hashCode directly. The other four arguments may be null.
     */
    public BookingUiModel(HeaderData headerData, Pin pin, String currency, Double price, String time, SharingBookingStatus sharingBookingStatus, AdapterData adapterData) {
        Intrinsics.f(headerData, "headerData");
        Intrinsics.f(currency, "currency");
        Intrinsics.f(sharingBookingStatus, "bookingStatus");
        this.headerData = headerData;
        this.pin = pin;
        this.currency = currency;
        this.price = price;
        this.time = time;
        this.bookingStatus = sharingBookingStatus;
        this.adapterData = adapterData;
    }

    public final AdapterData getAdapterData() {
        return this.adapterData;
    }

    public final SharingBookingStatus getBookingStatus() {
        return this.bookingStatus;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final HeaderData getHeaderData() {
        return this.headerData;
    }

    public final Pin getPin() {
        return this.pin;
    }

    public final Double getPrice() {
        return this.price;
    }

    // true while the booking is neither canceled nor finished
    public final boolean isActive() {
        return !Intrinsics.isAnyOf(this.bookingStatus, SharingBookingStatus.CANCELED, SharingBookingStatus.FINISHED);
    }

    public final String getTime() {
        return this.time;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingUiModel)) {
            return false;
        }
        BookingUiModel bookingUiModel = (BookingUiModel) obj;
        if (!Intrinsics.b(this.headerData, bookingUiModel.headerData)) {
            return false;
        }
        if (!Intrinsics.b(this.pin, bookingUiModel.pin)) {
            return false;
        }
        if (!Intrinsics.b(this.currency, bookingUiModel.currency)) {
            return false;
        }
        if (!Intrinsics.b(this.price, bookingUiModel.price)) {
            return false;
        }
        if (!Intrinsics.b(this.time, bookingUiModel.time)) {
            return false;
        }
        // bookingStatus is compared by reference, not through Intrinsics.b like the other fields.
        if (this.bookingStatus != bookingUiModel.bookingStatus) {
            return false;
        }
        return Intrinsics.b(this.adapterData, bookingUiModel.adapterData);
    }

    public int hashCode() {
        // Uses a 31-multiplier chain in field order: header, pin, currency, price, time, status,
        // adapterData. Each null field adds 0, and int overflow wraps. With every nullable field
        // null the result is ((h*31*31 + c)*31*31*31 + s)*31, where h, c and s are the header,
        // currency and status hashes.
        int hashCode = this.headerData.hashCode() * 31;
        Pin pin = this.pin;
        int hashCode2 = (((hashCode + (pin == null ? 0 : pin.hashCode())) * 31) + this.currency.hashCode()) * 31;
        Double price = this.price;
        int hashCode3 = (hashCode2 + (price == null ? 0 : price.hashCode())) * 31;
        String time = this.time;
        int hashCode4 = (((hashCode3 + (time == null ? 0 : time.hashCode())) * 31) + this.bookingStatus.hashCode()) * 31;
        AdapterData adapterData = this.adapterData;
        return hashCode4 + (adapterData != null ? adapterData.hashCode() : 0);
    }

    /**
     * The text starts with "Ui(" rather than the class name, so logs show this model as Ui.
     */
    public String toString() {
        return "Ui(headerData=" + this.headerData + ", pin=" + this.pin + ", currency=" + this.currency + ", price=" + this.price + ", time=" + this.time + ", bookingStatus=" + this.bookingStatus + ", adapterData=" + this.adapterData + ')';
    }
}
