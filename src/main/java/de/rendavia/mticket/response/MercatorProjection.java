/*
 * Converts between latitude/longitude and world coordinates on a square of side worldSize using
 * spherical Mercator. Here x grows eastward and y grows southward.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.maps.model.LatLng;

public class MercatorProjection {
   final double worldSize;

   public MercatorProjection(double worldSize) {
      this.worldSize = worldSize;
   }

   // inverse spherical Mercator: world coordinates to latitude/longitude
   public LatLng toLatLng(Point2D worldPoint) {
      double x = worldPoint.x;
      double worldSize = this.worldSize;
      double latitude = 90.0 - Math.toDegrees(Math.atan(Math.exp(-(0.5 - worldPoint.y / worldSize) * 2.0 * 3.141592653589793)) * 2.0);
      return new LatLng(latitude, (x / worldSize - 0.5) * 360.0);
   }

   // spherical Mercator: latitude/longitude to world coordinates
   public WorldPoint toWorldPoint(LatLng latLng) {
      // With worldSize 256, latitude 0 and longitude 0 give (128, 128), and longitude 180 gives x
      // 256. Latitude ±90 makes y infinite.
      double x = latLng.longitude / 360.0 + 0.5;
      double sin = Math.sin(Math.toRadians(latLng.latitude));
      double y = Math.log((sin + 1.0) / (1.0 - sin)) * 0.5 / -6.283185307179586 + 0.5;
      double worldSize = this.worldSize;
      return new WorldPoint(x * worldSize, y * worldSize);
   }
}
