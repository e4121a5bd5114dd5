/*
 * Value types that describe where a map should point: a single coordinate with a zoom level, or a
 * list of coordinates that make up an area. Each type bases equals, hashCode and toString on all
 * of its fields, so two targets with the same data are interchangeable.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

import java.util.List;

public interface MapTarget {

    final class LocationTarget implements MapTarget {

        /**
         * Required; the constructor rejects null.
         */
        private final LatLng latLng;

        private final float zoom;

        public LocationTarget(LatLng latLng, float zoom) {
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            this.latLng = latLng;
            this.zoom = zoom;
        }

        public final LatLng getLatLng() {
            return latLng;
        }

        public final float getZoom() {
            return zoom;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LocationTarget)) return false;
            LocationTarget other = (LocationTarget) o;
            if (!Intrinsics.areEqual(latLng, other.latLng)) return false;
            if (!Intrinsics.areEqual(zoom, other.zoom)) return false;
            return true;
        }

        @Override public int hashCode() {
            // Combines the two hashes with multiplier 31. For example, a latLng hash of 2 with
            // zoom bits z gives 62 + z.
            return latLng.hashCode() * 31 + Float.floatToIntBits(zoom);
        }

        @Override public String toString() {
            return "Location(latLng=" + latLng + ", zoom=" + zoom + ")";
        }
    }

    final class AreaTarget implements MapTarget {

        private final List<LatLng> latLngs;

        public AreaTarget(List<LatLng> latLngs) {
            Intrinsics.checkNotNullParameter(latLngs, "latLngs");
            // Keeps the caller's list reference, so later changes to that list also change this
            // target's equality and hash.
            this.latLngs = latLngs;
        }

        public final List<LatLng> getLatLngs() {
            return latLngs;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AreaTarget)) return false;
            AreaTarget other = (AreaTarget) o;
            // List equality compares elements in order, so the same points listed in a different
            // order make a different area.
            if (!Intrinsics.areEqual(latLngs, other.latLngs)) return false;
            return true;
        }

        @Override public int hashCode() {
            return latLngs.hashCode();
        }

        @Override public String toString() {
            return "Area(latLngs=" + latLngs + ")";
        }
    }
}
