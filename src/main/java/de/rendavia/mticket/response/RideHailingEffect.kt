package de.rendavia.mticket.response

import com.vallato.core.model.Location
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderPaymentMethods
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.core.model.RideHailingBookingOffer
import com.vallato.core.model.RideHailingOptionsRequest
import com.vallato.core.model.Zone
import com.vallato.ridehailing.options.OfferCountdown

/** What the ride-hailing options screen is asked to do once (see RideHailingOptionsState). */
sealed class RideHailingEffect {

    /** Fetch the options for this request. */
    data class RequestRouteEffect(val request: RideHailingOptionsRequest) : RideHailingEffect()

    /** Search another pickup; the zones the product operates in limit the choice. */
    data class EditPickup(val location: Location, val zones: List<Zone>?) : RideHailingEffect()

    data class EditDropoff(val location: Location, val zones: List<Zone>?) : RideHailingEffect()

    data class Navigate(val target: Any) : RideHailingEffect()

    data class OpenWebUrl(val url: String?) : RideHailingEffect()

    object RequireLogin : RideHailingEffect()

    /** Go on to confirm this offer, within the time the offer stays valid when it has a limit. */
    internal data class SelectOfferEffect(
        val provider: Provider,
        val providerPaymentMethods: ProviderPaymentMethods?,
        val offer: RideHailingBookingOffer,
        val countdown: OfferCountdown?,
    ) : RideHailingEffect()

    /** The provider needs something of the user (an account) before it makes offers. */
    data class SelectProviderEffect(val requirements: ProviderWithRequirements) : RideHailingEffect()
}
