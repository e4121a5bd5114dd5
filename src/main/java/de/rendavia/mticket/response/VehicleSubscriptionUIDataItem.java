/*
 * Immutable value that pairs an id with a vehicle subscription status and vehicle information for
 * display. All three fields are checked for null in the constructor and take part in equality,
 * hashing and toString.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class VehicleSubscriptionUIDataItem {
    private final String id;
    private final VehicleInformation vehicleInformationData;
    private final TicketState vehicleSubscriptionStatus;

    /**
     * The parameter order is id, status, information, which differs from the field declaration
     * order; callers must follow this order.
     */
    public VehicleSubscriptionUIDataItem(String id, TicketState vehicleSubscriptionStatus, VehicleInformation vehicleInformationData) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(vehicleSubscriptionStatus, "vehicleSubscriptionStatus");
        Intrinsics.checkNotNullParameter(vehicleInformationData, "vehicleInformationData");
        this.id = id;
        this.vehicleSubscriptionStatus = vehicleSubscriptionStatus;
        this.vehicleInformationData = vehicleInformationData;
    }

    public final String getId() {
        return this.id;
    }

    public final VehicleInformation getVehicleInformationData() {
        return this.vehicleInformationData;
    }

    public final TicketState getVehicleSubscriptionStatus() {
        return this.vehicleSubscriptionStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleSubscriptionUIDataItem)) {
            return false;
        }
        VehicleSubscriptionUIDataItem vehicleSubscriptionUIDataItem = (VehicleSubscriptionUIDataItem) other;
        if (!Intrinsics.areEqual(this.id, vehicleSubscriptionUIDataItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicleSubscriptionStatus, vehicleSubscriptionUIDataItem.vehicleSubscriptionStatus)) {
            return false;
        }
        // Equality is decided by the id, status and information together, so two items with the
        // same id but different status are not equal.
        return Intrinsics.areEqual(this.vehicleInformationData, vehicleSubscriptionUIDataItem.vehicleInformationData);
    }

    @Override
    public int hashCode() {
        // Combines the three fields in the same order as equals, so equal items produce the same
        // hash.
        return (((this.id.hashCode() * 31) + this.vehicleSubscriptionStatus.hashCode()) * 31) + this.vehicleInformationData.hashCode();
    }

    @Override
    public String toString() {
        return "VehicleSubscriptionUIDataItem(id=" + this.id + ", vehicleSubscriptionStatus=" + this.vehicleSubscriptionStatus + ", vehicleInformationData=" + this.vehicleInformationData + ')';
    }
}
