/*
 * Closed set of search requests: the private constructor lets only classes nested here extend it.
 * A handler can branch over ReverseGeocode with a coordinate, OpenDestinationSelection with a
 * start waypoint plus an optional passenger count and restrictions, or OpenLocationSearch with
 * optional operation zones. Each variant is immutable, and its equals, hashCode and toString cover
 * all its fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.Zone;
import com.vallato.ridehailing.model.ProductRestrictions;
import com.vallato.routesearch.model.RouteWaypoint;

import java.util.List;

public abstract class SearchAction {
    public static final class ReverseGeocode extends SearchAction {
        /**
         * Required, and it is the action's whole identity, since equals and hashCode look at
         * nothing else.
         */
        private final LatLng latLng;
        public ReverseGeocode(LatLng latLng) {
            super();
            Intrinsics.f(latLng, "latLng");
            this.latLng = latLng;
        }

        public final LatLng getLatLng() {
            return this.latLng;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReverseGeocode)) {
                return false;
            }
            if (!Intrinsics.b(this.latLng, ((ReverseGeocode) obj).latLng)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Calls latLng.hashCode() directly, so latLng is assumed non-null.
            return this.latLng.hashCode();
        }

        public String toString() {
            return "ReverseGeocode(latLng=" + this.latLng + ')';
        }
    }

    public static final class OpenDestinationSelection extends SearchAction {
        /**
         * Nullable, so an absent passenger count is kept apart from any number and hashes as 0.
         */
        private final Integer passengerCount;
        private final ProductRestrictions productRestrictions;
        private final RouteWaypoint fromWaypoint;
        /**
         * Only fromWaypoint is treated as required, here and in hashCode. The other two arguments
         * may be null.
         */
        public OpenDestinationSelection(RouteWaypoint routeWaypoint, Integer passengerCount, ProductRestrictions productRestrictions) {
            super();
            Intrinsics.f(routeWaypoint, "fromWaypoint");
            this.fromWaypoint = routeWaypoint;
            this.passengerCount = passengerCount;
            this.productRestrictions = productRestrictions;
        }

        public final RouteWaypoint getFromWaypoint() {
            return this.fromWaypoint;
        }

        public final Integer getPassengerCount() {
            return this.passengerCount;
        }

        public final ProductRestrictions getProductRestrictions() {
            return this.productRestrictions;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenDestinationSelection)) {
                return false;
            }
            OpenDestinationSelection openDestinationSelection = (OpenDestinationSelection) obj;
            if (!Intrinsics.b(this.fromWaypoint, openDestinationSelection.fromWaypoint)) {
                return false;
            }
            if (!Intrinsics.b(this.passengerCount, openDestinationSelection.passengerCount)) {
                return false;
            }
            return Intrinsics.b(this.productRestrictions, openDestinationSelection.productRestrictions);
        }

        public int hashCode() {
            // Combines the waypoint, count and restrictions with factor 31. With both optional
            // fields null the result is w*31*31, where w is the waypoint hash.
            int hashCode = this.fromWaypoint.hashCode() * 31;
            Integer passengerCount = this.passengerCount;
            int hashCode2 = (hashCode + (passengerCount == null ? 0 : passengerCount.hashCode())) * 31;
            ProductRestrictions productRestrictions = this.productRestrictions;
            return hashCode2 + (productRestrictions != null ? productRestrictions.hashCode() : 0);
        }

        public String toString() {
            return "OpenDestinationSelection(fromWaypoint=" + this.fromWaypoint + ", passengerCount=" + this.passengerCount + ", productRestrictions=" + this.productRestrictions + ')';
        }
    }

    public static final class OpenLocationSearch extends SearchAction {
        /**
         * May be null. A null list hashes as 0, while an empty list hashes as 1 under the List
         * contract.
         */
        private final List<Zone> operationZones;

        public OpenLocationSearch(List<Zone> list) {
            super();
            // The given list is stored as passed, so later changes to it show through
            // getOperationZones and equals.
            this.operationZones = list;
        }

        public final List<Zone> getOperationZones() {
            return this.operationZones;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenLocationSearch)) {
                return false;
            }
            if (!Intrinsics.b(this.operationZones, ((OpenLocationSearch) obj).operationZones)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Zone> list = this.operationZones;
            if (list == null) {
                return 0;
            }
            return list.hashCode();
        }

        public String toString() {
            // Prints "OpenLocationSearch(operationZones=null)" when no zones were given.
            return "OpenLocationSearch(operationZones=" + this.operationZones + ')';
        }
    }
    private SearchAction() {
    }

}
