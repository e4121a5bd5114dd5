package de.rendavia.mticket.response

import com.vallato.core.model.RideHailingBookingOffer

import com.vallato.core.model.Eta
import com.vallato.core.model.Provider
import com.vallato.core.model.RideHailingProduct
import com.vallato.core.model.SurgeInfo
import com.vallato.ridehailing.options.RideHailingOption

/**
 * Reads the parts that an offer and an estimate of a ride-hailing option have in common.
 */
object ProviderResolver {

    @JvmStatic
    fun getProduct(option: RideHailingOption): RideHailingProduct = when (option) {
        is RideHailingOption.Offer -> option.offer.product
        is RideHailingOption.Estimate -> option.estimate.product
    }

    @JvmStatic
    fun product(option: RideHailingOption): RideHailingProduct = getProduct(option)

    @JvmStatic
    fun provider(option: RideHailingOption): Provider = getProvider(option)

    @JvmStatic
    fun getProvider(option: RideHailingOption): Provider = when (option) {
        is RideHailingOption.Offer -> option.provider
        is RideHailingOption.Estimate -> option.provider
    }

    @JvmStatic
    fun getSurgeInfo(option: RideHailingOption): SurgeInfo? = when (option) {
        is RideHailingOption.Offer -> option.offer.surgeInfo
        is RideHailingOption.Estimate -> option.estimate.surgeInfo
    }

    /** The price label of an offer, as [priceText] gives it. */
    @JvmStatic
    fun resolve(offer: RideHailingBookingOffer): String? = priceText(offer)

    /** The time until the car is at the pickup point. */
    @JvmStatic
    fun getEta(option: RideHailingOption): Eta? = when (option) {
        is RideHailingOption.Offer -> option.offer.pickupEta
        is RideHailingOption.Estimate -> option.estimate.pickupEta
    }
}

/** The provider of the option; the Java callers reach it as ProviderResolverKt.resolveProvider. */
fun RideHailingOption.resolveProvider(): Provider = ProviderResolver.getProvider(this)
