/*
 * Immutable value describing a map marker: position, icon, flatness, z-index, anchors, rotation,
 * alpha and optional clustering settings, read through getters and always reporting Type.MARKER. A
 * mask-taking constructor fills in defaults for trailing parameters. copy$default builds a
 * modified copy whose mask bits choose which fields keep their current values. equals and hashCode
 * cover the same twelve fields, so models with equal values compare equal and hash alike.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapFeature.Type;
import com.vallato.map.MapFeature.MapFeatureOptions;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkerModel implements MapFeatureOptions {
  /**
   * Fixed for every instance and left out of equals, hashCode and toString.
   */
  private final Type markerType = Type.MARKER;

  @NonNull
  private final LatLng position;

  /**
   * Held as a plain Object, so equality and hashing depend on the icon type's own equals and
   * hashCode.
   */
  @NonNull
  private final Object icon;

  private final boolean flat;

  private final float zIndex;

  private final float anchorX;

  private final float anchorY;

  private final float infoAnchorX;

  private final float infoAnchorY;

  private final float rotation;

  private final float alpha;

  /**
   * clusterGroup and clusterRadius both default to null when the mask constructor's bits 0x400 and
   * 0x800 are set.
   */
  @Nullable
  private final String clusterGroup;

  @Nullable
  private final Integer clusterRadius;

  /**
   * Checks latLng and icon with Intrinsics.checkNotNullParameter, then stores every argument as
   * given, with no range checks on anchors, alpha or rotation.
   */
  public MarkerModel(@NonNull LatLng latLng, @NonNull Object icon, boolean flat, float zIndex,
      float anchorX, float anchorY, float infoAnchorX, float infoAnchorY, float rotation, float alpha,
      @Nullable String clusterGroup, @Nullable Integer clusterRadius) {
    Intrinsics.checkNotNullParameter(latLng, "latLng");
    Intrinsics.checkNotNullParameter(icon, "icon");
    this.position = latLng;
    this.icon = icon;
    this.flat = flat;
    this.zIndex = zIndex;
    this.anchorX = anchorX;
    this.anchorY = anchorY;
    this.infoAnchorX = infoAnchorX;
    this.infoAnchorY = infoAnchorY;
    this.rotation = rotation;
    this.alpha = alpha;
    this.clusterGroup = clusterGroup;
    this.clusterRadius = clusterRadius;
  }

  @Override
  @NonNull
  public Type getMarkerType() {
    return markerType;
  }

  @NonNull
  public final LatLng getPosition() {
    return position;
  }

  @NonNull
  public final Object getIcon() {
    return icon;
  }

  public final boolean isFlat() {
    return flat;
  }

  public final float getZIndex() {
    return zIndex;
  }

  public final float getAnchorX() {
    return anchorX;
  }

  public final float getAnchorY() {
    return anchorY;
  }

  public final float getInfoAnchorX() {
    return infoAnchorX;
  }

  public final float getInfoAnchorY() {
    return infoAnchorY;
  }

  public final float getRotation() {
    return rotation;
  }

  public final float getAlpha() {
    return alpha;
  }

  @Nullable
  public final String getClusterGroup() {
    return clusterGroup;
  }

  @Nullable
  public final Integer getClusterRadius() {
    return clusterRadius;
  }

  // Applies the default values for the parameters whose bits are set in the mask
  public MarkerModel(LatLng latLng, Object icon, boolean flat, float zIndex, float anchorX, float anchorY,
      float infoAnchorX, float infoAnchorY, float rotation, float alpha, String clusterGroup,
      Integer clusterRadius, int mask, DefaultConstructorMarker marker) {
    // Bits 0x10 through 0x800 select defaults in order: anchorX 0.5, anchorY 0.5, infoAnchorX 0.5,
    // infoAnchorY 0, rotation 0, alpha 1, clusterGroup null, clusterRadius null. Bits below 0x10
    // are ignored, so latLng, icon, flat and zIndex are always taken from the arguments. For
    // example, mask 0x30 uses 0.5 for both anchors and passes everything else through.
    this(latLng, icon, flat, zIndex, (mask & 0x10) != 0 ? 0.5F : anchorX, (mask & 0x20) != 0 ? 0.5F : anchorY,
        (mask & 0x40) != 0 ? 0.5F : infoAnchorX, (mask & 0x80) != 0 ? 0.0F : infoAnchorY,
        (mask & 0x100) != 0 ? 0.0F : rotation, (mask & 0x200) != 0 ? 1.0F : alpha,
        (mask & 0x400) != 0 ? null : clusterGroup, (mask & 0x800) != 0 ? null : clusterRadius);
  }

  /**
   * Each parameter has one mask bit by position, 1 for latLng up to 0x800 for clusterRadius; a set
   * bit keeps this model's value and a clear bit takes the argument. For example, mask 0xFFE keeps
   * every field except position, which comes from latLng. The last parameter is not read.
   */
  public static MarkerModel copy$default(MarkerModel markerModel,
      LatLng latLng, Object icon, boolean flat, float zIndex, float anchorX, float anchorY, float infoAnchorX, float infoAnchorY, float rotation, float alpha, String clusterGroup, Integer clusterRadius, int mask, Object marker) {
    return markerModel.copy((mask & 1) != 0 ? markerModel.position : latLng, (mask & 2) != 0 ? markerModel.icon : icon,
        (mask & 4) != 0 ? markerModel.flat : flat, (mask & 8) != 0 ? markerModel.zIndex : zIndex,
        (mask & 0x10) != 0 ? markerModel.anchorX : anchorX, (mask & 0x20) != 0 ? markerModel.anchorY : anchorY,
        (mask & 0x40) != 0 ? markerModel.infoAnchorX : infoAnchorX, (mask & 0x80) != 0 ? markerModel.infoAnchorY : infoAnchorY,
        (mask & 0x100) != 0 ? markerModel.rotation : rotation, (mask & 0x200) != 0 ? markerModel.alpha : alpha,
        (mask & 0x400) != 0 ? markerModel.clusterGroup : clusterGroup, (mask & 0x800) != 0 ? markerModel.clusterRadius : clusterRadius);
  }

  /**
   * Always builds a new instance and leaves the receiver unchanged; the same null checks as the
   * constructor apply.
   */
  @NotNull
  public final MarkerModel copy(@NonNull LatLng latLng, @NonNull Object icon, boolean flat, float zIndex,
      float anchorX, float anchorY,
      float infoAnchorX, float infoAnchorY,
      float rotation, float alpha,
      @Nullable String clusterGroup, @Nullable Integer clusterRadius) {
    Intrinsics.checkNotNullParameter(latLng, "latLng");
    Intrinsics.checkNotNullParameter(icon, "icon");
    MarkerModel markerModel = new MarkerModel(latLng, icon, flat, zIndex, anchorX, anchorY, infoAnchorX, infoAnchorY, rotation, alpha, clusterGroup, clusterRadius);
    return markerModel;
  }

  @Override
  @NotNull
  public String toString() {
    // Output begins with the label MarkerOptions and prints position under the name latLng,
    // followed by every other field in declaration order.
    StringBuilder argumentList = new StringBuilder();
    argumentList.append("MarkerOptions");
    argumentList.append("(");
    argumentList.append("latLng=");
    argumentList.append(this.position);
    argumentList.append(", ");
    argumentList.append("icon=");
    argumentList.append(this.icon);
    argumentList.append(", ");
    argumentList.append("flat=");
    argumentList.append(this.flat);
    argumentList.append(", ");
    argumentList.append("zIndex=");
    argumentList.append(this.zIndex);
    argumentList.append(", ");
    argumentList.append("anchorX=");
    argumentList.append(this.anchorX);
    argumentList.append(", ");
    argumentList.append("anchorY=");
    argumentList.append(this.anchorY);
    argumentList.append(", ");
    argumentList.append("infoAnchorX=");
    argumentList.append(this.infoAnchorX);
    argumentList.append(", ");
    argumentList.append("infoAnchorY=");
    argumentList.append(this.infoAnchorY);
    argumentList.append(", ");
    argumentList.append("rotation=");
    argumentList.append(this.rotation);
    argumentList.append(", ");
    argumentList.append("alpha=");
    argumentList.append(this.alpha);
    argumentList.append(", ");
    argumentList.append("clusterGroup=");
    argumentList.append(this.clusterGroup);
    argumentList.append(", ");
    argumentList.append("clusterRadius=");
    argumentList.append(this.clusterRadius);
    argumentList.append(")");
    return argumentList.toString();
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with factor 31; floats go through
    // Float.floatToIntBits, and null cluster fields contribute 0.
    int result = this.position.hashCode();
    result = result * 31 + this.icon.hashCode();
    result = result * 31 + (this.flat ? 1 : 0);
    result = result * 31 + Float.floatToIntBits(this.zIndex);
    result = result * 31 + Float.floatToIntBits(this.anchorX);
    result = result * 31 + Float.floatToIntBits(this.anchorY);
    result = result * 31 + Float.floatToIntBits(this.infoAnchorX);
    result = result * 31 + Float.floatToIntBits(this.infoAnchorY);
    result = result * 31 + Float.floatToIntBits(this.rotation);
    result = result * 31 + Float.floatToIntBits(this.alpha);
    result = result * 31 + (this.clusterGroup == null ? 0 : this.clusterGroup.hashCode());
    result = result * 31 + (this.clusterRadius == null ? 0 : this.clusterRadius.hashCode());
    return result;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    // Same instance returns true at once; any non-MarkerModel, null included, is unequal.
    if (this == obj)
      return true;

    if (!(obj instanceof MarkerModel))
      return false;

    // Fields are compared in the same order hashCode folds them, returning false at the first
    // mismatch.
    if (!Intrinsics.areEqual(this.position, ((MarkerModel)obj).position))
      return false;

    if (!Intrinsics.areEqual(this.icon, ((MarkerModel)obj).icon))
      return false;

    if (this.flat != ((MarkerModel)obj).flat)
      return false;

    if (!Intrinsics.areEqual(this.zIndex, ((MarkerModel)obj).zIndex))
      return false;

    if (!Intrinsics.areEqual(this.anchorX, ((MarkerModel)obj).anchorX))
      return false;

    if (!Intrinsics.areEqual(this.anchorY, ((MarkerModel)obj).anchorY))
      return false;

    if (!Intrinsics.areEqual(this.infoAnchorX, ((MarkerModel)obj).infoAnchorX))
      return false;

    if (!Intrinsics.areEqual(this.infoAnchorY, ((MarkerModel)obj).infoAnchorY))
      return false;

    if (!Intrinsics.areEqual(this.rotation, ((MarkerModel)obj).rotation))
      return false;

    if (!Intrinsics.areEqual(this.alpha, ((MarkerModel)obj).alpha))
      return false;

    if (!Intrinsics.areEqual(this.clusterGroup, ((MarkerModel)obj).clusterGroup))
      return false;

    if (!Intrinsics.areEqual(this.clusterRadius, ((MarkerModel)obj).clusterRadius))
      return false;

    return true;
  }
}
