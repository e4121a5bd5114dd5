/*
 * Immutable value describing a route screen: pickup and dropoff waypoints, an optional passenger
 * count, map annotations, point-of-interest coordinates and the options sheet content. Every field
 * except passengerCount is required at construction. equals, hashCode and toString cover all six
 * fields, so states built from equal parts compare equal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.routesearch.model.RouteWaypoint;

import java.util.List;

public final class RouteUiState {
    private final List<Object> annotations;
    private final RouteWaypoint dropoff;
    /**
     * Boxed Integer so that an unknown count can be null; hashCode maps null to 0.
     */
    private final Integer passengerCount;
    private final RouteWaypoint pickup;
    private final List<LatLng> poiLatLngs;
    private final OptionsUiState sheetContent;

    public RouteUiState(RouteWaypoint pickup, RouteWaypoint dropoff, Integer passengerCount, List<? extends Object> annotations, List<LatLng> poiLatLngs, OptionsUiState sheetContent) {
        Intrinsics.checkNotNull(pickup, "pickup");
        Intrinsics.checkNotNull(dropoff, "dropoff");
        Intrinsics.checkNotNull(annotations, "annotations");
        Intrinsics.checkNotNull(poiLatLngs, "poiLatLngs");
        Intrinsics.checkNotNull(sheetContent, "sheetContent");
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.passengerCount = passengerCount;
        // The cast only changes the static type; the same list object is kept, so later changes to
        // the caller's list show here.
        this.annotations = (List<Object>) annotations;
        this.poiLatLngs = poiLatLngs;
        this.sheetContent = sheetContent;
    }

    public final List<Object> getAnnotations() {
        return this.annotations;
    }

    public final RouteWaypoint getDropoff() {
        return this.dropoff;
    }

    public final Integer getPassengerCount() {
        return this.passengerCount;
    }

    public final RouteWaypoint getPickup() {
        return this.pickup;
    }

    public final List<LatLng> getPoiLatLngs() {
        return this.poiLatLngs;
    }

    public final OptionsUiState getSheetContent() {
        return this.sheetContent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteUiState)) {
            return false;
        }
        RouteUiState that = (RouteUiState) other;
        if (!Intrinsics.areEqual(this.pickup, that.pickup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dropoff, that.dropoff)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passengerCount, that.passengerCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.annotations, that.annotations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poiLatLngs, that.poiLatLngs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sheetContent, that.sheetContent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in constructor order with multiplier 31. Example: pickup and dropoff hashes
        // of 1 give (1*31+1)*31 = 992 before passengerCount; a null count adds 0, while a count of
        // 2 adds 2, since an Integer hashes to its value.
        int result = ((this.pickup.hashCode() * 31) + this.dropoff.hashCode()) * 31;
        Integer num = this.passengerCount;
        return ((((((result + (num == null ? 0 : num.hashCode())) * 31) + this.annotations.hashCode()) * 31) + this.poiLatLngs.hashCode()) * 31) + this.sheetContent.hashCode();
    }

    @Override
    public String toString() {
        return "Ui(pickup=" + this.pickup + ", dropoff=" + this.dropoff + ", passengerCount=" + this.passengerCount + ", annotations=" + this.annotations + ", poiLatLngs=" + this.poiLatLngs + ", sheetContent=" + this.sheetContent + ")";
    }
}
