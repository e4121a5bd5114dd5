/*
 * Immutable value type holding what a shared-vehicle screen shows: header, adapter data, zones,
 * two button states, vehicle location, vehicle annotation and walk path. headerData, adapterData,
 * zones, primaryButtonState and vehicleAnnotation are checked to be non-null in the constructor;
 * secondaryButtonState, vehicleLocation and walkPath may be null. Two methods build lists from the
 * user's location, and equals, hashCode and toString use all eight fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.WalkPath;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;

import java.util.List;

public final class SharedVehicleUiState {
  private final HeaderData headerData;

  private final AdapterData2 adapterData;

  private final List<ZoneAnnotation> zones;

  private final ButtonState primaryButtonState;

  private final ButtonState secondaryButtonState;

  private final LatLng vehicleLocation;

  private final ProviderVehicleAnnotation vehicleAnnotation;

  private final WalkPath walkPath;

  public SharedVehicleUiState(HeaderData headerData, AdapterData2 adapterData, List<ZoneAnnotation> zones, ButtonState primaryButtonState, ButtonState secondaryButtonState, LatLng vehicleLocation, ProviderVehicleAnnotation vehicleAnnotation, WalkPath walkPath) {
    Intrinsics.checkNotNullParameter(headerData, "headerData");
    Intrinsics.checkNotNullParameter(adapterData, "adapterData");
    Intrinsics.checkNotNullParameter(zones, "zones");
    Intrinsics.checkNotNullParameter(primaryButtonState, "primaryButtonState");
    Intrinsics.checkNotNullParameter(vehicleAnnotation, "vehicleAnnotation");
    this.headerData = headerData;
    this.adapterData = adapterData;
    this.zones = zones;
    this.primaryButtonState = primaryButtonState;
    this.secondaryButtonState = secondaryButtonState;
    this.vehicleLocation = vehicleLocation;
    this.vehicleAnnotation = vehicleAnnotation;
    this.walkPath = walkPath;
  }

  /**
   * Always a two-element mutable list with the vehicle first and the user second. Either element
   * can be null, because vehicleLocation is nullable and the parameter is not checked.
   */
  public final List<LatLng> getVehiclePath(LatLng userLocation) {
    LatLng vehicleLocation = this.vehicleLocation;
    return CollectionUtils.mutableListOf(new LatLng[] { vehicleLocation, userLocation });
  }

  public final AdapterData2 getAdapterData() {
    return this.adapterData;
  }

  public final HeaderData getHeaderData() {
    return this.headerData;
  }

  public final ButtonState getPrimaryButtonState() {
    return this.primaryButtonState;
  }

  public final ButtonState getSecondaryButtonState() {
    return this.secondaryButtonState;
  }

  public final List<ZoneAnnotation> getZones() {
    return this.zones;
  }

  /**
   * Walk-path items are built only when both the user location and the walk path exist. Otherwise
   * an empty mutable list takes their place, so minusElementCollection always gets a list together
   * with vehicleAnnotation.
   */
  public final List<Object> getListItems(LatLng userLocation) {
    List<Object> walkPathItems = (userLocation != null && this.walkPath != null) ? WalkPathUtils.walkPathItems(this.walkPath, userLocation) : null;
    return CollectionUtils.minusElementCollection(walkPathItems == null ? CollectionUtils.emptyMutableList() : walkPathItems, this.vehicleAnnotation);
  }

  /**
   * Compares field by field with Intrinsics.areEqual, which also treats two nulls as equal for the
   * nullable fields.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof SharedVehicleUiState))
      return false;
    SharedVehicleUiState ui = (SharedVehicleUiState)other;
    if (!Intrinsics.areEqual(this.headerData, ui.headerData))
      return false;
    if (!Intrinsics.areEqual(this.adapterData, ui.adapterData))
      return false;
    if (!Intrinsics.areEqual(this.zones, ui.zones))
      return false;
    if (!Intrinsics.areEqual(this.primaryButtonState, ui.primaryButtonState))
      return false;
    if (!Intrinsics.areEqual(this.secondaryButtonState, ui.secondaryButtonState))
      return false;
    if (!Intrinsics.areEqual(this.vehicleLocation, ui.vehicleLocation))
      return false;
    if (!Intrinsics.areEqual(this.vehicleAnnotation, ui.vehicleAnnotation))
      return false;
    if (!Intrinsics.areEqual(this.walkPath, ui.walkPath))
      return false;
    return true;
  }

  /**
   * Multiplies by 31 over the same fields in the same order as equals; the nullable fields add 0
   * when null. Any field added to equals must be added here too.
   */
  @Override
  public int hashCode() {
    int result = this.headerData.hashCode();
    result = result * 31 + this.adapterData.hashCode();
    result = result * 31 + this.zones.hashCode();
    result = result * 31 + this.primaryButtonState.hashCode();
    result = result * 31 + ((this.secondaryButtonState == null) ? 0 : this.secondaryButtonState.hashCode());
    result = result * 31 + ((this.vehicleLocation == null) ? 0 : this.vehicleLocation.hashCode());
    result = result * 31 + this.vehicleAnnotation.hashCode();
    result = result * 31 + ((this.walkPath == null) ? 0 : this.walkPath.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // The text starts with "Ui(" rather than the class name.
    return "Ui(headerData=" + this.headerData + ", adapterData=" + this.adapterData + ", zones=" + this.zones + ", primaryButtonState=" + this.primaryButtonState + ", secondaryButtonState=" + this.secondaryButtonState + ", vehicleLocation=" + this.vehicleLocation + ", vehicleAnnotation=" + this.vehicleAnnotation + ", walkPath=" + this.walkPath + ')';
  }
}
