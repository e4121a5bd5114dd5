package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.SharedVehicle
import com.vallato.core.model.SharingBooking
import com.vallato.core.model.SharingBookingAction

/*
 * The booking steps of a shared vehicle in the form the sharing screens call them: each hands the
 * outcome to onResult as a Result.
 */

/** The sharing booking controller under the name the sharing screens inject it by. */
typealias BookingManager = SharingBookingController

private fun results(onResult: (Result<SharingBooking>) -> Unit): Pair<(SharingBooking) -> Unit, (com.vallato.networking.Status) -> Unit> =
    Pair({ booking -> onResult(Result.Success(booking)) }, { status -> onResult(Result.Failure(status)) })

fun SharingBookingController.cancelBooking(
    providerId: String,
    bookingId: String,
    vehicle: SharedVehicle?,
    location: LatLng?,
    onResult: (Result<SharingBooking>) -> Unit,
) {
    val (onSuccess, onError) = results(onResult)
    cancelReservation(providerId, bookingId, vehicle, location, onSuccess, onError)
}

fun SharingBookingController.pauseBooking(
    providerId: String,
    bookingId: String,
    vehicle: SharedVehicle?,
    location: LatLng?,
    onResult: (Result<SharingBooking>) -> Unit,
) {
    val (onSuccess, onError) = results(onResult)
    pauseLease(providerId, bookingId, vehicle, location, onSuccess, onError)
}

/** Starts the lease of a reserved (or paused-and-ended) booking. */
fun SharingBookingController.leaseVehicle(
    providerId: String,
    bookingId: String,
    vehicle: SharedVehicle?,
    location: LatLng?,
    onResult: (Result<SharingBooking>) -> Unit,
) {
    val (onSuccess, onError) = results(onResult)
    startLease(providerId, bookingId, vehicle, location, onSuccess, onError)
}

fun SharingBookingController.resumeBooking(
    providerId: String,
    bookingId: String,
    vehicle: SharedVehicle?,
    location: LatLng?,
    onResult: (Result<SharingBooking>) -> Unit,
) {
    val (onSuccess, onError) = results(onResult)
    resumeLease(providerId, bookingId, vehicle, location, onSuccess, onError)
}

/** Ends the lease; finishData is the reason the user gave, sent along with the request. */
fun SharingBookingController.finishBooking(
    providerId: String,
    bookingId: String,
    vehicle: SharedVehicle?,
    location: LatLng?,
    finishData: String?,
    onResult: (Result<SharingBooking>) -> Unit,
) {
    val (onSuccess, onError) = results(onResult)
    endLease(providerId, bookingId, vehicle, location, finishData, onSuccess, onError)
}

/**
 * Books vehicle with action (reserve or lease), paid with the user's payment method paymentMethodId
 * (or the provider's providerPaymentMethodId) for the trip purpose tripPurposeId. deviceData goes
 * to the payment provider's fraud check.
 */
fun SharingBookingController.book(
    providerId: String,
    vehicle: SharedVehicle,
    action: SharingBookingAction,
    paymentMethodId: String?,
    location: LatLng?,
    onResult: (Result<SharingBooking>) -> Unit,
    deviceData: String?,
    tripPurposeId: String?,
    providerPaymentMethodId: String?,
) {
    val (onSuccess, onError) = results(onResult)
    // In the controller's request the fourth argument is the provider's payment method and the
    // last three are the device data, the trip purpose and the user's payment method.
    startReservationWithAction(
        providerId, vehicle, action, providerPaymentMethodId, location, onSuccess, onError,
        deviceData, tripPurposeId, paymentMethodId
    )
}

/** Leases a scanned vehicle straight away. */
fun SharingBookingController.startBooking(
    providerId: String,
    vehicle: SharedVehicle,
    location: LatLng?,
    onResult: (Result<SharingBooking>) -> Unit,
    deviceData: String?,
    tripPurposeId: String?,
    paymentMethodId: String?,
) = book(providerId, vehicle, SharingBookingAction.LEASE, paymentMethodId, location, onResult, deviceData, tripPurposeId, null)
