package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.vallato.core.model.LatLng
import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.Provider
import com.vallato.core.model.SharedVehicle
import com.vallato.core.model.SustainabilitySourceDetails
import com.vallato.core.model.TripPurpose

/*
 * The sharing booking screen's (SharedVehicleBookingFragment) callbacks and helpers, in the form
 * the screen implements and calls them.
 */

/**
 * The booking screen under UnlockConfirmationModal and the other modals: a confirmed unlock is
 * [onLocationUpdated] (the screen sends the unlock with the user's current location), a modal the
 * user cancelled (ModalFragment's cancel) is [onModalDismissed]: the flow it belonged to ended.
 */
interface LocationModalListener : UnlockConfirmationListener, ModalCancelListener {
    fun onLocationUpdated()

    fun onModalDismissed()

    override fun onUnlockConfirmed() = onLocationUpdated()

    override fun onModalCancel(tag: String) = onModalDismissed()
}

/** A screen told whenever one of its modals closed (ModalFragment's dismiss). */
interface ModalClosedListener : ModalDismissListener {
    fun onModalClosed()

    override fun onModalDismissed(tag: String) = onModalClosed()
}

/** Told a URL; the booking screen is told the URL of the vehicle photo uploaded to end the booking. */
interface LinkListener {
    fun onUrlClick(url: String)
}

/** Frames the known [points] (unknown ones are left out); later fits keep framing them. */
fun MapCameraController.fitBounds(points: List<LatLng?>) = setContent(points.filterNotNull())

/** Frames the points again, for instance after the bottom sheet moved. */
fun MapCameraController.refreshCamera() = zoomToContent()

/** The colour of [colorRes] in this screen's [context]. */
fun color(context: Context?, @ColorRes colorRes: Int): Int = requireNotNull(context).color(colorRes)

/** The non-blank parts joined with [separator]. */
fun Array<out CharSequence?>.joinNonBlank(separator: CharSequence): CharSequence = joinNonBlank(this, separator)

/**
 * Binds the header of a booked vehicle ([VehicleHeaderBinderKt.bindVehicleHeader]): title, label,
 * image, sustainability info and, when [header] has one, the payment row; the buttons are bound
 * only when given.
 */
fun Fragment.bindBookingHeader(
    binding: SustainabilityCardBinding,
    appImageLoader: AppImageLoader,
    imageLoader: NewIntegrationsController,
    provider: Provider,
    vehicle: SharedVehicle,
    header: HeaderData,
    primaryButton: ButtonState?,
    secondaryButton: ButtonState?,
    sustainabilityStore: SustainabilityConfigStore,
    onSustainabilityDetailsClick: (SustainabilitySourceDetails) -> Unit,
    onProviderClick: ((Provider) -> Unit)?,
    onPaymentMethodClick: ((PaymentMethod) -> Unit)?,
    onTripPurposeClick: ((TripPurpose, List<TripPurpose>) -> Unit)?,
) = VehicleHeaderBinderKt.bindVehicleHeader(
    this, binding, appImageLoader, imageLoader, provider, vehicle, header, primaryButton, secondaryButton,
    sustainabilityStore, onSustainabilityDetailsClick, onProviderClick, onPaymentMethodClick, onTripPurposeClick
)
