package de.rendavia.mticket.response

import com.vallato.core.model.ProviderGroupType

/**
 * Counts the bookings running now, per provider group, from the screen contents that the booking
 * poller fills.
 */
class ServiceSet(private val delegates: Set<ScreenContent<*>>) {

    /**
     * Contents without a provider group are left out; two contents of one group are joined.
     */
    val activeBookings: Map<ProviderGroupType, List<*>>
        get() = delegates
            .filter { it.providerGroupType != null }
            .groupBy({ it.providerGroupType!! }, { it.items })
            .mapValues { (_, lists) -> lists.flatten() }
}
