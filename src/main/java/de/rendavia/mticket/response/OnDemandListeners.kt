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
