/*
 * Holds a complete set of colours, a shape and an enabled flag as Compose snapshot state, so
 * composables that read a value recompose when it changes. Each property lives in its own
 * MutableState, created with structural equality, so writing a value equal to the current one does
 * not invalidate readers. Colours are stored boxed as Color and handed out unboxed as long. The
 * setters are private, so assignFrom is the only public way to change an existing scheme, and it
 * overwrites every property from another scheme.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Stable
public final class ColorScheme {

  /**
   * Each colour field holds a boxed Color; a getter unboxes it back to the packed long that the
   * constructor takes.
   */
  private final MutableState contentColor;

  private final MutableState secondaryColor;

  private final MutableState tertiaryColor;

  private final MutableState disabledColor;

  private final MutableState backgroundColor;

  private final MutableState borderColor;

  private final MutableState highlightColor;

  private final MutableState iconColor;

  private final MutableState shadowColor;

  private final MutableState overlayColor;

  private final MutableState focusColor;

  private final MutableState rippleColor;

  /**
   * Shape and enabled flag are kept as snapshot state like the colours, so switching them also
   * reaches readers during recomposition.
   */
  private final MutableState shape;

  private final MutableState enabled;

  /**
   * The argument order here must match the order of the public constructor, because that
   * constructor forwards its arguments positionally.
   */
  private ColorScheme(long contentColor, long secondaryColor, long tertiaryColor, long disabledColor, long backgroundColor, long borderColor, long highlightColor, long iconColor, long shadowColor, long overlayColor, long focusColor, long rippleColor, ShapeType shape, boolean enabled) {
    // Every state uses the structural equality policy; for example, setting contentColor to the
    // colour it already holds notifies no reader.
    this.contentColor = SnapshotStateKt.mutableStateOf(Color.box_impl(contentColor), SnapshotStateKt.structuralEqualityPolicy());
    this.secondaryColor = SnapshotStateKt.mutableStateOf(Color.box_impl(secondaryColor), SnapshotStateKt.structuralEqualityPolicy());
    this.tertiaryColor = SnapshotStateKt.mutableStateOf(Color.box_impl(tertiaryColor), SnapshotStateKt.structuralEqualityPolicy());
    this.disabledColor = SnapshotStateKt.mutableStateOf(Color.box_impl(disabledColor), SnapshotStateKt.structuralEqualityPolicy());
    this.backgroundColor = SnapshotStateKt.mutableStateOf(Color.box_impl(backgroundColor), SnapshotStateKt.structuralEqualityPolicy());
    this.borderColor = SnapshotStateKt.mutableStateOf(Color.box_impl(borderColor), SnapshotStateKt.structuralEqualityPolicy());
    this.highlightColor = SnapshotStateKt.mutableStateOf(Color.box_impl(highlightColor), SnapshotStateKt.structuralEqualityPolicy());
    this.iconColor = SnapshotStateKt.mutableStateOf(Color.box_impl(iconColor), SnapshotStateKt.structuralEqualityPolicy());
    this.shadowColor = SnapshotStateKt.mutableStateOf(Color.box_impl(shadowColor), SnapshotStateKt.structuralEqualityPolicy());
    this.overlayColor = SnapshotStateKt.mutableStateOf(Color.box_impl(overlayColor), SnapshotStateKt.structuralEqualityPolicy());
    this.focusColor = SnapshotStateKt.mutableStateOf(Color.box_impl(focusColor), SnapshotStateKt.structuralEqualityPolicy());
    this.rippleColor = SnapshotStateKt.mutableStateOf(Color.box_impl(rippleColor), SnapshotStateKt.structuralEqualityPolicy());
    this.shape = SnapshotStateKt.mutableStateOf(shape, SnapshotStateKt.structuralEqualityPolicy());
    this.enabled = SnapshotStateKt.mutableStateOf(enabled, SnapshotStateKt.structuralEqualityPolicy());
  }

  /**
   * All setters box the long colour back into Color so the stored type stays the same as what the
   * constructor wrote.
   */
  private final void setDisabledColor(long color) {
    this.disabledColor.setValue(Color.box_impl(color));
  }

  private final void setBorderColor(long color) {
    this.borderColor.setValue(Color.box_impl(color));
  }

  private final void setBackgroundColor(long color) {
    this.backgroundColor.setValue(Color.box_impl(color));
  }

  private final void setHighlightColor(long color) {
    this.highlightColor.setValue(Color.box_impl(color));
  }

  private final void setShape(ShapeType shape) {
    this.shape.setValue(shape);
  }

  private final void setEnabled(boolean enabled) {
    this.enabled.setValue(enabled);
  }

  private final void setOverlayColor(long color) {
    this.overlayColor.setValue(Color.box_impl(color));
  }

  private final void setRippleColor(long color) {
    this.rippleColor.setValue(Color.box_impl(color));
  }

  private final void setIconColor(long color) {
    this.iconColor.setValue(Color.box_impl(color));
  }

  private final void setShadowColor(long color) {
    this.shadowColor.setValue(Color.box_impl(color));
  }

  private final void setFocusColor(long color) {
    this.focusColor.setValue(Color.box_impl(color));
  }

  private final void setContentColor(long color) {
    this.contentColor.setValue(Color.box_impl(color));
  }

  private final void setSecondaryColor(long color) {
    this.secondaryColor.setValue(Color.box_impl(color));
  }

  private final void setTertiaryColor(long color) {
    this.tertiaryColor.setValue(Color.box_impl(color));
  }

  /**
   * Copies all fourteen properties one state at a time, so a snapshot observer may see a mix of
   * old and new values between writes unless the call runs inside a single snapshot.
   */
  public final void assignFrom(ColorScheme other) {
    Intrinsics.checkNotNullParameter(other, "other");
    this.setContentColor(other.getContentColor());
    this.setSecondaryColor(other.getSecondaryColor());
    this.setTertiaryColor(other.getTertiaryColor());
    this.setDisabledColor(other.getDisabledColor());
    this.setBackgroundColor(other.getBackgroundColor());
    this.setBorderColor(other.getBorderColor());
    this.setHighlightColor(other.getHighlightColor());
    this.setIconColor(other.getIconColor());
    this.setShadowColor(other.getShadowColor());
    this.setOverlayColor(other.getOverlayColor());
    this.setFocusColor(other.getFocusColor());
    this.setRippleColor(other.getRippleColor());
    // Shape and enabled are copied last, after the twelve colours.
    this.setShape(other.getShape());
    this.setEnabled(other.isEnabled());
  }

  /**
   * Getters read the snapshot state, so calling one inside composition registers that composition
   * as a reader of the property.
   */
  public final long getBackgroundColor() {
    return ((Color) this.backgroundColor.getValue()).unbox_impl();
  }


  public final long getHighlightColor() {
    return ((Color) this.highlightColor.getValue()).unbox_impl();
  }




  public final ShapeType getShape() {
    return (ShapeType) this.shape.getValue();
  }


  public final long getOverlayColor() {
    return ((Color) this.overlayColor.getValue()).unbox_impl();
  }


  public final long getRippleColor() {
    return ((Color) this.rippleColor.getValue()).unbox_impl();
  }


  public final long getIconColor() {
    return ((Color) this.iconColor.getValue()).unbox_impl();
  }


  public final long getShadowColor() {
    return ((Color) this.shadowColor.getValue()).unbox_impl();
  }


  public final long getFocusColor() {
    return ((Color) this.focusColor.getValue()).unbox_impl();
  }


  public final long getContentColor() {
    return ((Color) this.contentColor.getValue()).unbox_impl();
  }


  public final long getSecondaryColor() {
    return ((Color) this.secondaryColor.getValue()).unbox_impl();
  }


  public final long getTertiaryColor() {
    return ((Color) this.tertiaryColor.getValue()).unbox_impl();
  }


  public final long getDisabledColor() {
    return ((Color) this.disabledColor.getValue()).unbox_impl();
  }


  public final long getBorderColor() {
    return ((Color) this.borderColor.getValue()).unbox_impl();
  }


  public final boolean isEnabled() {
    // The stored value is a Boolean and is unboxed here; the constructor always stores a non-null
    // boolean, so unboxing cannot meet null.
    return (Boolean) this.enabled.getValue();
  }

  /**
   * Takes the same arguments as the private constructor plus a marker that is ignored, and
   * forwards the rest unchanged.
   */
  public ColorScheme(long contentColor, long secondaryColor, long tertiaryColor, long disabledColor, long backgroundColor, long borderColor, long highlightColor, long iconColor, long shadowColor, long overlayColor, long focusColor, long rippleColor, ShapeType shape, boolean enabled, DefaultConstructorMarker marker) {
    this(contentColor, secondaryColor, tertiaryColor, disabledColor, backgroundColor, borderColor, highlightColor, iconColor, shadowColor, overlayColor, focusColor, rippleColor, shape, enabled);
  }
}
