/*
 * Turns a RideHailingBooking into display values: ETAs as whole minutes rounded up, price and trip
 * duration strings, the coordinates a map should show, whether the booking is over, and a status
 * footer. The footer builder reuses the price, duration and ETA helpers and picks its text by
 * booking status, as the map-point and finished checks do. Absent data mostly yields null, an
 * empty list or empty text rather than an error, but a null status fails at the switch.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Car;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.Location;
import com.vallato.core.model.RequiredAction;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.RideHailingBookingStatus;
import com.vallato.core.util.RoundingDirection;
import com.vallato.ridehailing.R;

import java.util.List;

public final class RideHailingBookingKt {
    /**
     * Used only by the RIDING footer; a missing dropoff ETA is converted as 0 seconds, and minutes
     * are rounded up so a partial minute counts as a whole one.
     */
    private static final String getEtaToDropoffMins(RideHailingBooking rideHailingBooking) {
        Integer etaToDropoffSeconds = rideHailingBooking.getEtaToDropoffSeconds();
        return String.valueOf(TimeConverter.instance.toMinutes(etaToDropoffSeconds == null ? 0 : etaToDropoffSeconds.intValue(), RoundingDirection.CEIL));
    }

    public static final String getEtaToPickupMins(RideHailingBooking rideHailingBooking) {
        Intrinsics.checkParameterNotNull(rideHailingBooking, "<this>");
        Integer etaToPickupSeconds = rideHailingBooking.getEtaToPickupSeconds();
        return String.valueOf(TimeConverter.instance.toMinutes(etaToPickupSeconds == null ? 0 : etaToPickupSeconds.intValue(), RoundingDirection.CEIL));
    }

    public static final String getFormattedPrice(RideHailingBooking rideHailingBooking) {
        String currency;
        Intrinsics.checkParameterNotNull(rideHailingBooking, "<this>");
        Double price = rideHailingBooking.getPrice();
        // Both price and currency are needed; the assignment inside the condition reads currency
        // only once price is known, and either being null gives null.
        if (price == null || (currency = rideHailingBooking.getCurrency()) == null) {
            return null;
        }
        // The price goes in as its Double text, so 12.5 is passed as "12.5"; the mask 4 leaves the
        // third formatter argument at its default.
        return CurrencyFormatter.format$default(String.valueOf(price.doubleValue()), currency, null, 4, null);
    }

    public static final String getFormattedTotalTripTime(RideHailingBooking rideHailingBooking) {
        Intrinsics.checkParameterNotNull(rideHailingBooking, "<this>");
        Number totalTripTimeSeconds = rideHailingBooking.getTotalTripTimeSeconds();
        if (totalTripTimeSeconds != null) {
            // A zero or negative duration counts as missing, so 0 returns null while 125 seconds
            // is passed on to formatDuration.
            if ((totalTripTimeSeconds.intValue() > 0 ? 1 : 0) == 0) {
                totalTripTimeSeconds = null;
            }
            if (totalTripTimeSeconds != null) {
                return DateFormatter.formatDuration(totalTripTimeSeconds.intValue());
            }
        }
        return null;
    }

    public static final List<LatLng> getMapPoints(RideHailingBooking rideHailingBooking, LatLng latLng) {
        Intrinsics.checkParameterNotNull(rideHailingBooking, "<this>");
        Location pickup = rideHailingBooking.getPickup();
        LatLng latLng2 = null;
        // The pickup coordinate is preferred with start as the fallback; dropoff and end are
        // paired the same way below.
        LatLng coordinate = pickup == null ? null : pickup.getCoordinate();
        if (coordinate == null) {
            Location start = rideHailingBooking.getStart();
            coordinate = start == null ? null : start.getCoordinate();
        }
        Location dropoff = rideHailingBooking.getDropoff();
        LatLng coordinate2 = dropoff == null ? null : dropoff.getCoordinate();
        if (coordinate2 == null) {
            Location end = rideHailingBooking.getEnd();
            coordinate2 = end == null ? null : end.getCoordinate();
        }
        Car car = rideHailingBooking.getCar();
        LatLng latLng3 = car == null ? null : car.getLatLng();
        String polyline = rideHailingBooking.getPolyline();
        if (polyline != null) {
            List<LatLng> decodePolyline = PolylineKt.decodePolyline(polyline);
            // The midpoint index is size / 2, so a five-point route and a four-point route both
            // use index 2.
            if (decodePolyline != null) {
                // middle point of the decoded route
                latLng2 = ListUtils.getOrNull(decodePolyline, decodePolyline.size() / 2);
            }
        }
        // Ended states show pickup to dropoff, REQUESTING the given latLng and pickup, both driver
        // states add the car position, RIDING shows car, route midpoint and dropoff, and any other
        // status such as UNKNOWN gives an empty list; entries may be null.
        switch (rideHailingBooking.getStatus()) {
            case NO_DRIVERS_AVAILABLE:
            case CANCELLED:
            case FINISHED:
                return ListUtils.listOf(coordinate, coordinate2);
            case REQUESTING:
                return ListUtils.listOf(latLng, coordinate);
            case DRIVER_ARRIVING:
                return ListUtils.listOf(latLng, latLng3, coordinate);
            case DRIVER_ARRIVED:
                return ListUtils.listOf(latLng, latLng3, coordinate);
            case RIDING:
                return ListUtils.listOf(latLng3, latLng2, coordinate2);
            default:
                return ListUtils.emptyList();
        }
    }

    /**
     * Bit 1 of the mask means latLng was omitted and becomes null, so REQUESTING and the driver
     * states then start with a null point.
     */
    public static List getMapPoints$default(RideHailingBooking rideHailingBooking, LatLng latLng, int i, Object obj) {
        if ((i & 1) != 0) {
            latLng = null;
        }
        return getMapPoints(rideHailingBooking, latLng);
    }

    public static final boolean hasPaymentConfirmation(RideHailingBooking rideHailingBooking) {
        Intrinsics.checkParameterNotNull(rideHailingBooking, "<this>");
        RequiredAction requiredAction2 = rideHailingBooking.getRequiredAction();
        // True only when a required action exists and carries a non-null payment confirmation.
        return (requiredAction2 == null ? null : requiredAction2.getConfirmPayment()) != null;
    }

    public static final boolean isFinished(RideHailingBooking rideHailingBooking) {
        Intrinsics.checkParameterNotNull(rideHailingBooking, "<this>");
        // UNKNOWN is grouped with the terminal states, so a booking of unknown status counts as
        // finished; every other status returns false.
        switch (rideHailingBooking.getStatus()) {
            case UNKNOWN:
            case NO_DRIVERS_AVAILABLE:
            case CANCELLED:
            case FINISHED:
                return true;
            default:
                return false;
        }
    }

    public static final CharSequence getStatusFooter(RideHailingBooking rideHailingBooking, Context context) {
        // Statuses without a case, such as UNKNOWN or NO_DRIVERS_AVAILABLE, return this empty
        // text.
        CharSequence string = "";
        Intrinsics.checkParameterNotNull(rideHailingBooking, "<this>");
        Intrinsics.checkParameterNotNull(context, "context");
        RideHailingBookingStatus status = rideHailingBooking.getStatus();
        switch (status) {
            case CANCELLED:
            case FINISHED: {
                String formattedTotalTripTime = getFormattedTotalTripTime(rideHailingBooking);
                // The duration and price lines are each null when their value is missing; both,
                // even when null, are passed to the join helper.
                String string2 = formattedTotalTripTime == null ? null : context.getString(R.string.RIDE_HAILING_TRIP_SUMMARY_TOTAL_TIME, formattedTotalTripTime);
                String formattedPrice = getFormattedPrice(rideHailingBooking);
                string = CharSequenceJoinKt.joinWithDefaultSeparator$default(new CharSequence[]{string2, formattedPrice == null ? null : context.getString(R.string.RIDE_HAILING_TRIP_SUMMARY_TOTAL_PRICE, formattedPrice)}, null, 2, null);
                break;
            }
            case REQUESTING: {
                String string3 = context.getString(R.string.RIDE_HAILING_FINDING_A_DRIVER_FOOTER);
                Intrinsics.checkValueNotNull(string3, "context.getString(R.stri…_FINDING_A_DRIVER_FOOTER)");
                string = string3;
                break;
            }
            case DRIVER_ARRIVING: {
                Car car = rideHailingBooking.getCar();
                String plateNumber = car == null ? null : car.getPlateNumber();
                // With a known plate number the footer names the plate and pickup ETA; without a
                // car or plate it falls back to the ETA-only text.
                String string4 = plateNumber == null ? null : context.getString(R.string.RIDE_HAILING_REQUESTED_DRIVER_IS_ARRIVING_FOOTER_IN_OTHER_SCREENS, plateNumber, getEtaToPickupMins(rideHailingBooking));
                if (string4 == null) {
                    string4 = context.getString(R.string.RIDE_HAILING_REQUESTED_DRIVER_IS_ARRIVING_FOOTER, getEtaToPickupMins(rideHailingBooking));
                }
                Intrinsics.checkValueNotNull(string4, "car?.plateNumber?.let { …  etaToPickupMins()\n    )");
                string = string4;
                break;
            }
            case DRIVER_ARRIVED:
                string = context.getString(R.string.RIDE_HAILING_BOOKING_YOUR_DRIVER_IS_WAITING);
                Intrinsics.checkValueNotNull(string, "context.getString(R.stri…G_YOUR_DRIVER_IS_WAITING)");
                break;
            case RIDING: {
                String formattedPrice2 = getFormattedPrice(rideHailingBooking);
                // The arrival-time line is always present, while the price line is null when price
                // or currency is missing.
                String string5 = formattedPrice2 == null ? null : context.getString(R.string.RIDE_HAILING_PICKED_UP_ARRIVAL_PRICE_FOOTER, formattedPrice2);
                String string6 = context.getString(R.string.RIDE_HAILING_PICKED_UP_ARRIVAL_TIME_FOOTER, getEtaToDropoffMins(rideHailingBooking));
                string = CharSequenceJoinKt.joinWithDefaultSeparator$default(new CharSequence[]{string5, string6}, null, 2, null);
                break;
            }
            default:
                break;
        }
        return string;
    }
}
