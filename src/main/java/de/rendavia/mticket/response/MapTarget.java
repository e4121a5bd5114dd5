package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

import java.util.List;

/**
 * Where a map camera should go: a point at a zoom, or an area that the camera fits.
 */
public abstract class MapTarget {
    private MapTarget() {
    }

    public static final class LocationTarget extends MapTarget {
        private final LatLng latLng;
        private final float zoom;

        public LocationTarget(LatLng latLng, float zoom) {
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            this.latLng = latLng;
            this.zoom = zoom;
        }

        public final LatLng getLatLng() {
            return this.latLng;
        }

        public final float getZoom() {
            return this.zoom;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocationTarget)) {
                return false;
            }
            LocationTarget that = (LocationTarget) other;
            return Intrinsics.areEqual(this.latLng, that.latLng) && Float.compare(this.zoom, that.zoom) == 0;
        }

        @Override
        public int hashCode() {
            return this.latLng.hashCode() * 31 + Float.hashCode(this.zoom);
        }

        @Override
        public String toString() {
            return "LocationTarget(latLng=" + this.latLng + ", zoom=" + this.zoom + ")";
        }
    }

    public static final class AreaTarget extends MapTarget {
        private final List<LatLng> latLngs;

        public AreaTarget(List<LatLng> latLngs) {
            Intrinsics.checkNotNullParameter(latLngs, "latLngs");
            this.latLngs = latLngs;
        }

        public final List<LatLng> getLatLngs() {
            return this.latLngs;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof AreaTarget && Intrinsics.areEqual(this.latLngs, ((AreaTarget) other).latLngs));
        }

        @Override
        public int hashCode() {
            return this.latLngs.hashCode();
        }

        @Override
        public String toString() {
            return "AreaTarget(latLngs=" + this.latLngs + ")";
        }
    }
}
