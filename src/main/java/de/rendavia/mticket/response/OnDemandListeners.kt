package de.rendavia.mticket.response

import com.vallato.core.model.TripPurpose

/*
 * Callbacks of the on-demand modals and the map to the screen that shows them.
 */

/** Told by MapController when a marker of a model was tapped. */
interface MarkerListener<M> {
    fun onAnnotationClick(model: M)
}

/** Told by MapController when the info window of a model's marker (or its area) was tapped. */
interface PolygonListener<M> {
    fun onPolygonClicked(model: M)
}

/** Told with the modal's tag when a modal was closed. */
interface ModalListener {
    fun onModalClosed(tag: String) {}
}

/** Receives the trip purpose picked for the booking (ChangeTripPurposeHeadlessFragment). */
interface TripPurposeListener {
    fun onTripPurposeChanged(tripPurpose: TripPurpose)
}

/** The provider help modal's callbacks under the name the vehicle screens implement them by. */
typealias ProviderHelpListener = ProviderHelpCallback

/** The requirements summary's callbacks under the name the vehicle screens implement them by. */
typealias RequirementsListener = RequirementSummaryListener

/** The provider help modal's callbacks under the name the rental and registration screens use. */
typealias HelpListener = ProviderHelpCallback

/** Told by RentalCancelReservationModal when the user confirmed cancelling the reservation. */
interface CancelReservationCallbacks {
    fun onCancelReservationConfirmed()
}

typealias CancelListener = CancelReservationCallbacks

/** A screen that can fetch its content again. */
interface Reloadable {
    fun reload()
}

/** Told by a booking store (BookingStore2) whenever its bookings change. */
interface BookingsListener {
    fun onRefresh()
}
