package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.DirectionsResponse
import com.vallato.core.model.LatLng
import com.vallato.core.model.OperationRestrictions
import com.vallato.core.model.RideHailingBooking

/*
 * The ride-hailing booking helpers of RideHailingKt and RideHailingBookingKt in the form the
 * Kotlin screens call them.
 */

fun RideHailingBooking.getMapPoints(userLocation: LatLng?): List<LatLng> = RideHailingBookingKt.getMapPoints(this, userLocation)

val RideHailingBooking.hasPaymentConfirmation: Boolean get() = RideHailingBookingKt.hasPaymentConfirmation(this)

fun RideHailingBooking.isFinished(): Boolean = RideHailingBookingKt.isFinished(this)

val RideHailingBooking.formattedPrice: String? get() = RideHailingBookingKt.getFormattedPrice(this)

val RideHailingBooking.formattedTotalTripTime: String? get() = RideHailingBookingKt.getFormattedTotalTripTime(this)

fun RideHailingBooking.getStatusText(context: Context): CharSequence = RideHailingKt.getStatusText(this, context)

fun RideHailingBooking.isInProgress(): Boolean = RideHailingKt.isInProgress(this)

/** The car of the booking on the map, or null while it has no position. */
fun RideHailingBooking.createCarAnnotation(): VehicleAnnotation? = RideHailingKt.toMapAnnotation(this)

/** True when location lies in one of the zones the service operates in (or there are none). */
fun OperationRestrictions?.isInOperationArea(location: LatLng): Boolean = RideHailingKt.isInRestrictedZone(this, location)

/** The walking route between from and to. */
fun fetchRoute(service: DirectionsService, from: LatLng, to: LatLng): ResponseCall<DirectionsResponse> =
    DirectionsKt.getDirections(service, from, to)

fun requestDirections(service: DirectionsService, from: LatLng, to: LatLng): ResponseCall<DirectionsResponse> =
    DirectionsKt.getDirections(service, from, to)

/** Now, in whole seconds since the epoch, as the offer timestamps are given. */
fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000L

/** The start icon of a waypoint of this type. */
fun com.vallato.routesearch.model.RouteWaypoint.Type.getRouteWaypointIcon(): Int = RouteWaypointIconKt.getRouteWaypointIcon(this)
