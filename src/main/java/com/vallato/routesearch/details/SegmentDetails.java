/*
 * A closed set of outcomes for what to show after a route segment, produced by buildSegmentAction
 * in RouteDetailsKt. It is either the shared NoSegmentDetails instance, a StartLocationDetails
 * with the next segment's start name, or a VehicleDetails with the personal vehicle and a
 * destination name. Subclasses reach the private constructor through the marker constructor, which
 * keeps the hierarchy inside this class.
 */
package com.vallato.routesearch.details;

import com.vallato.core.model.RouteSegmentPersonalVehicle;

import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

abstract class SegmentDetails {

    public static final class NoSegmentDetails extends SegmentDetails {
        private NoSegmentDetails() {
            super(null);
        }

        /**
         * A single instance is reused for every result with nothing to show, so callers can
         * compare it by identity.
         */
        public static final NoSegmentDetails instance = new NoSegmentDetails();
    }

    public static final class StartLocationDetails extends SegmentDetails {

        private final String startName;

        /**
         * startName is null when there is no next segment or it has no start location.
         */
        public StartLocationDetails(String startName) {
            super(null);
            this.startName = startName;
        }

        public final String getStartName() {
            return this.startName;
        }
    }

    public static final class VehicleDetails extends SegmentDetails {

        private final String destinationName;

        private final RouteSegmentPersonalVehicle vehicle;

        /**
         * destinationName may be null when neither the segment's end nor the following walk's end
         * has a display name.
         */
        public VehicleDetails(RouteSegmentPersonalVehicle vehicle, String destinationName) {
            super(null);
            Intrinsics.f(vehicle, "vehicle");
            this.vehicle = vehicle;
            this.destinationName = destinationName;
        }

        public final String getDestinationName() {
            return this.destinationName;
        }

        public final RouteSegmentPersonalVehicle getVehicle() {
            return this.vehicle;
        }
    }

    private SegmentDetails() {
    }

    public /* synthetic */ SegmentDetails(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
