package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Faq
import com.vallato.core.model.Provider
import com.vallato.core.model.RideHailingBooking
import com.vallato.ridehailing.R
import com.vallato.ridehailing.options.RideHailingOption
import com.vallato.ui.molecule.SpacingStyle

/**
 * The help rows of a ride-hailing product or booking: the FAQ page of its provider, as in the
 * booking's rows (RideHailingDriverAdapter). A tap hands the FAQ to [onFaqClick].
 */
class FaqAdapter(context: Context?, private val onFaqClick: (Faq) -> Unit) :
    DelegatingAdapter(NavigatingSmallItemDelegate()) {

    /** The rows of an option on its details screen. */
    fun setOption(option: RideHailingOption) = bindProvider(ProviderResolver.getProvider(option))

    /** The rows of a finished booking on its summary screen. */
    fun bind(booking: RideHailingBooking) = bindProvider(booking.provider)

    /** One row for the provider's FAQ; none when the provider has no FAQ. */
    private fun bindProvider(provider: Provider) {
        submitItems(listOfNotNull(provider.faq?.let { faq ->
            NavigatingSmallItem(faq.label, true, { onFaqClick(faq) }, R.drawable.help_help_s, false, SpacingStyle.STANDARD)
        }))
    }
}
