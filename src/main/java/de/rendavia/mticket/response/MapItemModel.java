/*
 * Immutable map point with a location, an int colour and a float z-index, compared by value. The
 * one-argument constructor and the masked constructor both fall back to a z-index of 4.0F, and
 * equals and hashCode cover all three fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.LatLng;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapItemModel {

  private final LatLng location;

  private final int color;

  private final float zIndex;

  public MapItemModel(LatLng location, @ColorInt int color, float zIndex) {
    Intrinsics.checkNotNullParameter(location, "location");
    this.location = location;
    this.color = color;
    this.zIndex = zIndex;
  }

  /**
   * A point with no colour of its own, such as the map reticle's centre (ReticleRenderer draws its
   * own icon); the z-index is the default.
   */
  public MapItemModel(LatLng location) {
    this(location, 0, 4.0F);
  }

  public final int getColor() {
    return color;
  }

  public final LatLng getLocation() {
    return location;
  }

  public final float getZIndex() {
    return zIndex;
  }

  // Bit 4 of the mask selects the default z-index.
  public MapItemModel(LatLng location, int color, float zIndex, int mask, DefaultConstructorMarker marker) {
    // For example, mask 4 with zIndex 9.0F yields 4.0F, while mask 0 keeps 9.0F; the colour passes
    // through either way.
    this(location, color, (mask & 4) != 0 ? 4.0F : zIndex);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MapItemModel)) {
      return false;
    }
    MapItemModel other = (MapItemModel) o;
    if (!Intrinsics.areEqual(location, other.location)) {
      return false;
    }
    if (color != other.color) {
      return false;
    }
    if (!Intrinsics.areEqual(zIndex, other.zIndex)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, a location hash of 7, colour 2 and zIndex 0.0F give (7*31+2)*31+0 = 6789.
    return (location.hashCode() * 31 + color) * 31 + Float.floatToIntBits(zIndex);
  }

  @Override
  public String toString() {
    return "DotAnnotation(location=" + location + ", color=" + color + ", zIndex=" + zIndex + ")";
  }
}
