/*
 * Helpers that turn a ride-hailing booking into map and UI data: a car annotation, a status text,
 * an in-progress check and a zone test for a location. Each public function forwards to a private
 * one that holds the logic. The zone test decodes each zone's encoded polyline shape and checks
 * the point against the resulting polygon.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Car;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.OperationRestrictions;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.RideHailingBookingStatus;
import com.vallato.core.model.Zone;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.ridehailing.R;

import java.util.Collection;
import java.util.List;

public final class RideHailingKt {
    public static final VehicleAnnotation toMapAnnotation(RideHailingBooking rideHailingBooking) {
        return createCarAnnotation(rideHailingBooking);
    }

    public static final CharSequence getStatusText(RideHailingBooking rideHailingBooking, Context context) {
        return getStatusMessage(rideHailingBooking, context);
    }

    public static final boolean isInProgress(RideHailingBooking rideHailingBooking) {
        return isInProgressStatus(rideHailingBooking);
    }

    public static final boolean isInRestrictedZone(OperationRestrictions operationRestrictions, LatLng location) {
        return isInAnyRestrictedZone(operationRestrictions, location);
    }

    private static final VehicleAnnotation createCarAnnotation(RideHailingBooking rideHailingBooking) {
        String color = rideHailingBooking.getProvider().getColor();
        String name = rideHailingBooking.getProvider().getName();
        Car car = rideHailingBooking.getCar();
        // No annotation is built without a car or without a car position. Callers get null in both
        // cases.
        if (car == null) {
            return null;
        }
        LatLng latLng = car.getLatLng();
        if (latLng == null) {
            return null;
        }
        AnnotationSize size = AnnotationSize.LARGE;
        String label;
        // The provider's label at large size becomes the annotation label, or an empty string when
        // none is produced.
        return new VehicleAnnotation(car.getBrandAndModel(), latLng, car.getBearing(),
                (label = ProviderAnnotationsKt.annotationLabel(rideHailingBooking.getProvider(), size, null, null)) == null ? "" : label,
                color, rideHailingBooking.getProvider().getAccentColor(), name, size);
    }

    private static final CharSequence getStatusMessage(RideHailingBooking rideHailingBooking, Context context) {
        CharSequence statusFooter;
        // Only DRIVER_ARRIVING builds its own text, using the pickup ETA in minutes. Every other
        // status uses the booking's generic status footer.
        switch (rideHailingBooking.getStatus()) {
            case DRIVER_ARRIVING:
                statusFooter = context.getString(R.string.RIDE_HAILING_REQUESTED_DRIVER_IS_ARRIVING_FOOTER, RideHailingBookingKt.getEtaToPickupMins(rideHailingBooking));
                Intrinsics.checkNotNullExpressionValue(statusFooter, "context.getString(\n     …  etaToPickupMins()\n    )");
                break;
            default:
                statusFooter = RideHailingBookingKt.getStatusFooter(rideHailingBooking, context);
                break;
        }
        return statusFooter;
    }

    /**
     * A null booking and a null status both give false. Only REQUESTING, DRIVER_ARRIVING and
     * DRIVER_ARRIVED count as in progress.
     */
    private static final boolean isInProgressStatus(RideHailingBooking rideHailingBooking) {
        RideHailingBookingStatus rideHailingBookingStatus = null;
        if (rideHailingBooking != null) {
            rideHailingBookingStatus = rideHailingBooking.getStatus();
        }
        if (rideHailingBookingStatus == null) {
            return false;
        }
        switch (rideHailingBookingStatus) {
            case REQUESTING:
            case DRIVER_ARRIVING:
            case DRIVER_ARRIVED:
                return true;
            default:
                return false;
        }
    }

    // without restrictions or zones every location counts as allowed
    private static final boolean isInAnyRestrictedZone(OperationRestrictions operationRestrictions, LatLng latLng) {
        if (operationRestrictions == null || operationRestrictions.getZones().isEmpty()) {
            return true;
        }
        List<Zone> zones = operationRestrictions.getZones();
        if (!(zones instanceof Collection) || !zones.isEmpty()) {
            for (Zone zone : zones) {
                // The point counts as inside when it lies in the decoded polygon of any zone, and
                // the loop stops at the first match. The false flag is passed through to
                // containsLocation. A location outside every zone yields false.
                if (GeoPolygonUtils.containsLocation(latLng, PolylineKt.decodePolyline(zone.getShape()), false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
