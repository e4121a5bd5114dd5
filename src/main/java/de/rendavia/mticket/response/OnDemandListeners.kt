package de.rendavia.mticket.response

import com.vallato.core.model.Faq
import com.vallato.core.model.ProviderPaymentMethod
import com.vallato.core.model.SupportInfo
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

/**
 * Told with the modal's tag when a modal was closed. The modals tell [ModalDismissListener]; a
 * screen overrides either name.
 */
interface ModalListener : ModalDismissListener {
    fun onModalClosed(tag: String) {}

    override fun onModalDismissed(tag: String) = onModalClosed(tag)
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

/** Told by a booking store (BaseBookingStore) whenever its bookings change. */
interface BookingsListener {
    fun onRefresh()
}

/** Told by UnlockConfirmationModal when the user confirmed the unlock. */
interface UnlockConfirmationListener {
    fun onUnlockConfirmed()
}

/** A screen that asked for the user's location and goes on once it is there. */
interface EnableLocationListener {
    fun onLocate()
}

/** Receives the provider payment method picked for the booking. */
interface PaymentMethodPickerListener {
    fun onPaymentChangeClick(method: ProviderPaymentMethod)
}

/**
 * The screen that hosts the provider-account flow. The account screens (web link, register,
 * finish-registration steps) tell their host [TripSummaryListener.onDismiss] when the flow ended
 * and [TripSummaryListener.onRetry] to check the account again; LinkProviderAccountFragment tells
 * its host [onLinkingSucceeded] or [onLinkingCancelled]. Each name leads to the one a screen
 * overrides: a finished flow is a linked account.
 */
interface ProviderAccountListener : TripSummaryListener {
    fun onAccountLinked() {}

    fun onLinkCancelled() {}

    fun onUserChanged() {}

    fun onLinkingSucceeded() = onAccountLinked()

    fun onLinkingCancelled() = onLinkCancelled()

    override fun onDismiss() = onLinkingSucceeded()

    override fun onRetry() = onLinkingSucceeded()
}

/** The rental screen's name for the provider-account host. */
typealias LinkProviderAccountListener = ProviderAccountListener

/** Told when the provider registration or the user's profile was completed. */
interface RegistrationStepsListener {
    fun onRegistrationFinished() {}

    fun onProfileCompleted() = onRegistrationFinished()
}

typealias FinishRegistrationListener = RegistrationStepsListener

/** Told by MapController when a marker of a model was tapped, under the screens' name. */
interface ModelClickListener<M> : MarkerListener<M> {
    fun onModelClick(model: M)

    override fun onAnnotationClick(model: M) = onModelClick(model)
}

/** Told by MapController when the area (polygon) of a model was tapped. */
interface ModelSelectListener<M> : PolygonListener<M> {
    fun onModelSelected(model: M)

    override fun onPolygonClicked(model: M) = onModelSelected(model)
}

/** Told by MapController with the models of a tapped cluster of markers. */
interface MarkersSelectListener<M> : MapCallback<M> {
    fun onMarkersSelected(models: List<M>)

    override fun onModelsSelected(models: List<M>) = onMarkersSelected(models)
}

/** Told by MapController when the area (polygon) of a model was tapped, under the vehicle screen's name. */
interface PolygonClickListener<M> : PolygonListener<M> {
    fun onModelClick(model: M)

    override fun onPolygonClicked(model: M) = onModelClick(model)
}

/**
 * The shared-vehicle screen's callbacks. The unlock confirmation modal tells it
 * [onUnlockConfirmed]; the provider help modal's taps lead to its FAQ and support names, the trip
 * purpose picker's choice (ChangeTripPurposeHeadlessFragment) to [onTripPurposeSelected].
 */
interface SharedVehicleListener : UnlockConfirmationListener, ProviderHelpCallback, TripPurposeListener {
    fun onBookingConfirmed()

    fun onFaqSelected(faq: Faq)

    fun onSupportInfoSelected(supportInfo: SupportInfo)

    fun onTripPurposeSelected(tripPurpose: TripPurpose)

    fun onPaymentMethodSelected(method: ProviderPaymentMethod)

    override fun onFaqClick(faq: Faq) = onFaqSelected(faq)

    override fun onSupportInfoClick(supportInfo: SupportInfo) = onSupportInfoSelected(supportInfo)

    override fun onTripPurposeChanged(tripPurpose: TripPurpose) = onTripPurposeSelected(tripPurpose)
}

/** The navigation taps a screen handles: close, back, the end of a flow, and the route's two ends. */
interface NavigationListener {
    fun onCloseRequested() {}

    fun onNavigateBack() {}

    fun onFlowFinished() {}

    fun onFromClick() {}

    fun onToClick() {}
}
