package de.rendavia.mticket.response

import com.vallato.core.model.City
import com.vallato.core.model.HomeItem
import com.vallato.core.model.ProviderGroupType

/** What the nearby screen shows: the home items of the active city, or the list of cities. */
sealed class NearbyUiState {

    data class Content(
        val productItems: List<HomeItem>,
        val isMicromobilityCityAvailable: Boolean,
        val activeBookingCounts: Map<ProviderGroupType, List<*>>
    ) : NearbyUiState()

    data class CityList(val cities: List<City>) : NearbyUiState()
}
