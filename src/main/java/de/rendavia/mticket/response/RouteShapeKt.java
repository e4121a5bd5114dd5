/*
 * Turns a Path or WalkPath into a WalkingPathAnnotation holding its shape and a color. The
 * $default variants fill in the color first when bit 0 of the mask is set.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.Path;
import com.vallato.core.model.WalkPath;

public final class RouteShapeKt {
  public static final WalkingPathAnnotation toPolylineOptions(Path path, @ColorInt int color) {
    Intrinsics.checkNotNullParameter(path, "<this>");
    // The shape is passed as returned by getShape; a null receiver fails the preceding check
    // first.
    return new WalkingPathAnnotation(path.getShape(), color);
  }

  // Uses black when no color is given.
  public static WalkingPathAnnotation toPolylineOptions$default(Path path, int color, int mask, Object marker) {
    WalkingPathAnnotation annotation;
    // Only bit 0 of mask is read, and marker is never used.
    if ((mask & 1) != 0) {
      color = -16777216;
    }

    annotation = toPolylineOptions(path, color);
    return annotation;
  }

  public static final WalkingPathAnnotation toPolylineOptions(WalkPath path, @ColorInt int color) {
    Intrinsics.checkNotNullParameter(path, "<this>");
    return new WalkingPathAnnotation(path.getShape(), color);
  }

  // Uses black when no color is given.
  public static WalkingPathAnnotation toPolylineOptions$default(WalkPath path, int color, int mask, Object marker) {
    WalkingPathAnnotation annotation;
    // Same mask rule as the Path variant: bit 0 replaces color, and marker is ignored.
    if ((mask & 1) != 0) {
      color = -16777216;
    }

    annotation = toPolylineOptions(path, color);
    return annotation;
  }
}
