package de.rendavia.mticket.response

import com.vallato.core.model.Provider

/**
 * The stop icon of a provider's station, as IconStop draws it: the provider's transport icon in the
 * provider's colour (TransportMapper's form for a single transport); null when the provider has no
 * transport icon.
 */
object ProviderIconMapper {

    @JvmStatic
    fun toIconStopViewModel(provider: Provider): IconStopViewModel? {
        val icon = provider.transportIcon ?: return null
        return IconStopViewModel(ImageResource.SingleColorIcon(ColorUtils.parseColor(provider.color), icon), null, provider.name)
    }
}
