/*
 * Holds an axis-aligned rectangle given by its min and max X and Y, with the centre computed once
 * in the constructor. It answers containment and overlap queries against raw coordinates, Points
 * and other boxes. Containment counts the edges as inside, but overlap uses strict comparisons, so
 * boxes that only share an edge do not overlap.
 */
package de.rendavia.mticket.response;

import com.google.maps.android.geometry.Point;

public class BoundingBox {
   public final double maxX;
   public final double maxY;
   public final double minX;
   public final double minY;
   public final double centerX;
   public final double centerY;

   public BoundingBox(double minX, double maxX, double minY, double maxY) {
      this.minX = minX;
      this.minY = minY;
      this.maxX = maxX;
      this.maxY = maxY;
      // The centre is the midpoint on each axis; for example, minX 2 and maxX 6 give centerX 4.
      // Because the fields are final, the centre always matches the bounds.
      this.centerX = (minX + maxX) / 2.0D;
      this.centerY = (minY + maxY) / 2.0D;
   }

   public boolean containsPoint(double x, double y) {
      boolean contains;
      if (this.minX <= x && x <= this.maxX && this.minY <= y && y <= this.maxY) {
         contains = true;
      } else {
         contains = false;
      }

      return contains;
   }

   public boolean containsBox(BoundingBox box) {
      boolean contains;
      // All four sides are inclusive, so a box equal to this one counts as contained.
      if (box.minX >= this.minX && box.maxX <= this.maxX && box.minY >= this.minY && box.maxY <= this.maxY) {
         contains = true;
      } else {
         contains = false;
      }

      return contains;
   }

   public boolean containsLocation(Point location) {
      return this.containsPoint(location.x, location.y);
   }

   public boolean overlaps(double minX, double maxX, double minY, double maxY) {
      boolean overlapping;
      // The strict '<' makes touching edges count as apart. With this box spanning 0..10 on X and
      // an argument minX of 10, the first test fails and the result is false.
      if (!(minX < this.maxX) || !(this.minX < maxX) || !(minY < this.maxY) || !(this.minY < maxY)) {
         overlapping = false;
      } else {
         overlapping = true;
      }

      return overlapping;
   }

   public boolean overlapsBox(BoundingBox box) {
      return this.overlaps(box.minX, box.maxX, box.minY, box.maxY);
   }
}
