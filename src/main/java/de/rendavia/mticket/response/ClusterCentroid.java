/*
 * Keeps an immutable running average of position and radius for one cluster; merge returns a new
 * centroid instead of changing this one.
 */
package de.rendavia.mticket.response;

import com.google.zxing.ResultPoint;

/**
 * Cluster center point. Keeps track of cluster point count and radius.
 */
public final class ClusterCentroid extends ResultPoint {
  private final float radius;
  private final int count;

  ClusterCentroid(float x, float y, float radius) {
    this(x, y, radius, 1);
  }

  /**
   * The position test uses the candidate's radius, which shadows the field. Size then matches when
   * the radii differ by at most 1 or by at most this radius, so 4 against 7 passes.
   */
  boolean isWithinRange(float radius, float y, float x) {
    if (Math.abs(x - getX()) <= radius && Math.abs(y - getY()) <= radius) {
      float difference = Math.abs(radius - this.radius);
      if (difference <= 1 || difference <= this.radius) {
        return true;
      }
    }
    return false;
  }

  ClusterCentroid merge(float y, float x, float radius) {
    int newCount = this.count + 1;
    // Weighted mean: with count 2 at x 10, merging x 16 gives (20 + 16) / 3 = 12.
    float newX = (this.count * getX() + x) / newCount;
    float newY = (this.count * getY() + y) / newCount;
    float newRadius = (this.count * this.radius + radius) / newCount;

    return new ClusterCentroid(newX, newY, newRadius, newCount);
  }

  int getCount() {
    return count;
  }

  public float getRadius() {
    return radius;
  }

  private ClusterCentroid(float x, float y, float radius, int count) {
    super(x, y);
    this.radius = radius;
    this.count = count;
  }
}
