package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.RideHailingBooking
import com.vallato.core.model.TripPurpose
import com.vallato.networking.Status

/**
 * What the ride-hailing confirm screen is asked to do once (see RideHailingConfirmState). The
 * screen runs it and answers with RideHailingConfirmEvent.Dismissed, which clears it.
 */
sealed class RideHailingConfirmEffect {

    /** Create the booking of this offer; a surge confirmation id is set once the user accepted one. */
    data class BookRide(
        val offerId: String,
        val providerId: String,
        val comment: String?,
        val surgeConfirmationId: String?,
        val selectedPaymentMethodId: String?,
        val selectedTripPurposeId: String?,
    ) : RideHailingConfirmEffect()

    /** The provider asks the user to accept a higher price first, on the page at [surgeUrl]. */
    data class SurgeConfirm(val surgePrice: String?, val surgeUrl: String) : RideHailingConfirmEffect()

    /** Back to the pickup screen, or to the options when it is not on the stack. */
    object NavigateBack : RideHailingConfirmEffect()

    object Dismiss : RideHailingConfirmEffect()

    data class ShowBooking(val providerBooking: RideHailingBooking) : RideHailingConfirmEffect()

    /** Add a payment method, in the payments screens. */
    object OpenExternal : RideHailingConfirmEffect()

    /** Pick one of the provider's own payment methods. */
    data class ShowPaymentMethods(val paymentMethods: ProviderPaymentMethodState) : RideHailingConfirmEffect()

    data class ShowError(val status: Status) : RideHailingConfirmEffect()

    object OfferExpired : RideHailingConfirmEffect()

    /** Fetch the walk from the user's position to the pickup point. */
    data class DirectionsRequest(val from: LatLng, val to: LatLng) : RideHailingConfirmEffect()

    data class OpenNavigation(val origin: LatLng, val destination: LatLng) : RideHailingConfirmEffect()

    data class ShowNavigation(val url: String) : RideHailingConfirmEffect()

    /** Choose the trip purpose among those of the selected payment method. */
    data class TripPurposeOptions(
        val selectedTripPurpose: TripPurpose?,
        val tripPurposes: List<TripPurpose>,
    ) : RideHailingConfirmEffect()

    data class PaymentMethodSelected(val paymentMethod: PaymentMethod) : RideHailingConfirmEffect()
}
