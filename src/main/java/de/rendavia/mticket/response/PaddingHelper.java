package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

/**
 * Default edge drawing: a straight line along the edge.
 */
public class PaddingHelper {

  /**
   * Draws a straight line to {@code width}; the other values are not used here.
   *
   * @param path Path the line is added to.
   */
  public void applyPadding(
      float width, float maxHeight, float height, @NonNull ArcPathBuilder path) {
    // The line stays at y 0, so the default edge is flat from the current point to width.
    path.lineTo(width, 0);
  }

  /**
   * @return false by default.
   */
  boolean isEnabled() {
    return false;
  }
}
