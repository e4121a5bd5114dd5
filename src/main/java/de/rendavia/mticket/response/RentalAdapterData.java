/*
 * Holds one rental's vehicle, provider, stations, time span and payment choices as a value object.
 * Its equals, hashCode and toString each use all eleven fields. Four fields are passed to
 * Intrinsics.f in the constructor and are dereferenced directly by hashCode. howItWorksData,
 * chosenPaymentMethod and tripPurpose may be null and are handled that way. A new field must be
 * added to equals, hashCode and toString together, so that equal objects keep hashing alike.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.TripPurpose;

import java.util.List;

public final class RentalAdapterData {
    private final RentalVehicle vehicle;
    private final Provider provider;
    /**
     * May be null; hashCode treats a null list as 0.
     */
    private final List<ManualSection> howItWorksData;
    private final RentalStationWithAvailabilities startStation;
    private final RentalStationWithAvailabilities endStation;
    private final long rentalStartDateMillis;
    private final long rentalEndDateMillis;
    private final boolean showPaymentWithTripPurpose;
    /**
     * May be null; equals compares it like any other value, and hashCode adds 0 for null.
     */
    private final PaymentMethodState chosenPaymentMethod;
    private final boolean chosenPaymentMethodCanChange;
    private final TripPurpose tripPurpose;

    /**
     * Only vehicle, provider, startStation and endStation go through Intrinsics.f. The other
     * object arguments are stored even when null.
     */
    public RentalAdapterData(RentalVehicle vehicle, Provider provider, List<ManualSection> howItWorksData, RentalStationWithAvailabilities startStation, RentalStationWithAvailabilities endStation, long rentalStartDateMillis, long rentalEndDateMillis, boolean showPaymentWithTripPurpose, PaymentMethodState chosenPaymentMethod, boolean chosenPaymentMethodCanChange, TripPurpose tripPurpose) {
        Intrinsics.f(vehicle, "vehicle");
        Intrinsics.f(provider, "provider");
        Intrinsics.f(startStation, "startStation");
        Intrinsics.f(endStation, "endStation");
        this.vehicle = vehicle;
        this.provider = provider;
        // The list is stored as given, so it is shared with the caller rather than copied.
        this.howItWorksData = howItWorksData;
        this.startStation = startStation;
        this.endStation = endStation;
        this.rentalStartDateMillis = rentalStartDateMillis;
        this.rentalEndDateMillis = rentalEndDateMillis;
        this.showPaymentWithTripPurpose = showPaymentWithTripPurpose;
        this.chosenPaymentMethod = chosenPaymentMethod;
        this.chosenPaymentMethodCanChange = chosenPaymentMethodCanChange;
        this.tripPurpose = tripPurpose;
    }

    public final PaymentMethodState getChosenPaymentMethod() {
        return this.chosenPaymentMethod;
    }

    public final boolean getChosenPaymentMethodCanChange() {
        return this.chosenPaymentMethodCanChange;
    }

    public final RentalStationWithAvailabilities getStartStation() {
        return this.startStation;
    }

    public final RentalStationWithAvailabilities getEndStation() {
        return this.endStation;
    }

    public final List<ManualSection> getHowItWorksData() {
        return this.howItWorksData;
    }

    public final Provider getProvider() {
        return this.provider;
    }

    /**
     * Compares every field, object fields through Intrinsics.b and primitives with !=, and returns
     * false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RentalAdapterData)) {
            return false;
        }
        RentalAdapterData rentalAdapterData = (RentalAdapterData) obj;
        if (!Intrinsics.b(this.vehicle, rentalAdapterData.vehicle)) {
            return false;
        }
        if (!Intrinsics.b(this.provider, rentalAdapterData.provider)) {
            return false;
        }
        if (!Intrinsics.b(this.howItWorksData, rentalAdapterData.howItWorksData)) {
            return false;
        }
        if (!Intrinsics.b(this.startStation, rentalAdapterData.startStation)) {
            return false;
        }
        if (!Intrinsics.b(this.endStation, rentalAdapterData.endStation)) {
            return false;
        }
        if (this.rentalStartDateMillis != rentalAdapterData.rentalStartDateMillis) {
            return false;
        }
        if (this.rentalEndDateMillis != rentalAdapterData.rentalEndDateMillis) {
            return false;
        }
        if (this.showPaymentWithTripPurpose != rentalAdapterData.showPaymentWithTripPurpose) {
            return false;
        }
        if (!Intrinsics.b(this.chosenPaymentMethod, rentalAdapterData.chosenPaymentMethod)) {
            return false;
        }
        if (this.chosenPaymentMethodCanChange != rentalAdapterData.chosenPaymentMethodCanChange) {
            return false;
        }
        if (!Intrinsics.b(this.tripPurpose, rentalAdapterData.tripPurpose)) {
            return false;
        }
        return true;
    }

    public final long getRentalEndDateMillis() {
        return this.rentalEndDateMillis;
    }

    public final long getRentalStartDateMillis() {
        return this.rentalStartDateMillis;
    }

    public final boolean getShowPaymentWithTripPurpose() {
        return this.showPaymentWithTripPurpose;
    }

    /**
     * Combines the fields in declaration order with a multiplier of 31. Null nullable fields add
     * 0, booleans add 1 or 0, and longs go through Long.hashCode, which folds their high and low
     * 32 bits together.
     */
    @Override
    public int hashCode() {
        // vehicle, provider and both stations are dereferenced here without null checks.
        int hashCode = ((this.vehicle.hashCode() * 31) + this.provider.hashCode()) * 31;
        List<ManualSection> list = this.howItWorksData;
        // Each step multiplies the running value by 31 before adding the next field, so moving a
        // field would change the hashes but not equality.
        int hashCode2 = (((((((hashCode + (list == null ? 0 : list.hashCode())) * 31) + this.startStation.hashCode()) * 31) + this.endStation.hashCode()) * 31) + Long.hashCode(this.rentalStartDateMillis)) * 31;
        long endMillis = this.rentalEndDateMillis;
        int hashCode3 = (((hashCode2 + Long.hashCode(endMillis)) * 31) + (this.showPaymentWithTripPurpose ? 1 : 0)) * 31;
        PaymentMethodState paymentMethodState = this.chosenPaymentMethod;
        int hashCode4 = (hashCode3 + (paymentMethodState == null ? 0 : paymentMethodState.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.chosenPaymentMethodCanChange ? 1 : 0)) * 31;
        TripPurpose purpose = this.tripPurpose;
        // The last field is added with no further multiply, so a null tripPurpose leaves hashCode5
        // as the result.
        return hashCode5 + (purpose != null ? purpose.hashCode() : 0);
    }

    public final TripPurpose getTripPurpose() {
        return this.tripPurpose;
    }

    public final RentalVehicle getVehicle() {
        return this.vehicle;
    }

    /**
     * Lists all fields in declaration order under the label AdapterData rather than the class
     * name.
     */
    @Override
    public String toString() {
        return "AdapterData(vehicle=" + this.vehicle + ", provider=" + this.provider + ", howItWorksData=" + this.howItWorksData + ", startStation=" + this.startStation + ", endStation=" + this.endStation + ", rentalStartDateMillis=" + this.rentalStartDateMillis + ", rentalEndDateMillis=" + this.rentalEndDateMillis + ", showPaymentWithTripPurpose=" + this.showPaymentWithTripPurpose + ", chosenPaymentMethod=" + this.chosenPaymentMethod + ", chosenPaymentMethodCanChange=" + this.chosenPaymentMethodCanChange + ", tripPurpose=" + this.tripPurpose + ')';
    }
}
