/*
 * Holds the data for a rental vehicle view: adapter data, zone annotations, a button state and an
 * optional walk path. equals and hashCode use all four values. Two helpers derive map data on
 * demand from these fields and from a current position the caller passes in. The position is not
 * stored, so one state object can serve as the position changes.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.WalkPath;

import java.util.List;

public final class RentalVehicleUiState {
    private final RentalAdapterData adapterData;
    private final List<ZoneAnnotation> zones;
    private final TitleState buttonState;
    /**
     * The only optional field. When it is null no walk segments are built, and it adds 0 to the
     * hash.
     */
    private final WalkPath walkPath;

    public RentalVehicleUiState(final RentalAdapterData adapterData, final List<ZoneAnnotation> zones, final TitleState buttonState, final WalkPath walkPath) {
	Intrinsics.checkNotNullParameter(adapterData, "adapterData");
	Intrinsics.checkNotNullParameter(zones, "zones");
	Intrinsics.checkNotNullParameter(buttonState, "buttonState");
	this.adapterData = adapterData;
	this.zones = zones;
	this.buttonState = buttonState;
	this.walkPath = walkPath;
    }

    /**
     * Gives the start coordinate, then the end coordinate, then the current position. The array
     * goes through listOfNotNull, which is given a null current position when no location is
     * known.
     */
    public final List<LatLng> routePoints(final LatLng currentLatLng) {
	return CollectionUtils.listOfNotNull(new LatLng[]{this.adapterData.getStartStation().getStation().getLocation().getCoordinate(), this.adapterData.getEndStation().getStation().getLocation().getCoordinate(), currentLatLng});
    }

    public final RentalAdapterData getAdapterData() {
	return this.adapterData;
    }

    public final TitleState getButtonState() {
	return this.buttonState;
    }

    /**
     * Returns an empty list, never null, when the position or the walk path is missing. Otherwise
     * TripUtils.buildWalkSteps produces the steps, and a null result from it also becomes an empty
     * list.
     */
    public final List<Object> getWalkSegments(final LatLng currentLatLng) {
	List<Object> list = null;
	Label_0026:
	{
	    if (currentLatLng != null) {
		final WalkPath walkPath = this.walkPath;
		if (walkPath != null) {
		    list = TripUtils.buildWalkSteps(walkPath, currentLatLng);
		    break Label_0026;
		}
	    }
	    // Reached only when a precondition fails. After a successful build, the labelled break
	    // skips this line.
	    list = null;
	}
	if (list == null) {
	    list = CollectionUtils.emptyList();
	}
	return list;
    }

    @Override
    public boolean equals(final Object other) {
	if (this == other) {
	    return true;
	}
	if (!(other instanceof RentalVehicleUiState)) {
	    return false;
	}
	final RentalVehicleUiState o = (RentalVehicleUiState) other;
	if (!Intrinsics.areEqual(this.adapterData, o.adapterData)) {
	    return false;
	}
	if (!Intrinsics.areEqual(this.zones, o.zones)) {
	    return false;
	}
	if (!Intrinsics.areEqual(this.buttonState, o.buttonState)) {
	    return false;
	}
	if (!Intrinsics.areEqual(this.walkPath, o.walkPath)) {
	    return false;
	}
	return true;
    }

    @Override
    public int hashCode() {
	int result = this.adapterData.hashCode();
	result = result * 31 + this.zones.hashCode();
	result = result * 31 + this.buttonState.hashCode();
	result = result * 31 + (walkPath == null ? 0 : ((Object) walkPath).hashCode());
	return result;
    }

    @Override
    public String toString() {
	// The text label is "Ui", not the class name.
	return "Ui(adapterData=" + this.adapterData + ", zones=" + this.zones + ", buttonState=" + this.buttonState + ", walkPath=" + this.walkPath + ")";
    }
}
