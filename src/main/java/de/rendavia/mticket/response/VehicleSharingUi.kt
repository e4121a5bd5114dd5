package de.rendavia.mticket.response

import com.vallato.core.model.ProviderWithVehiclesAndGroups
import com.vallato.ondemand.sharing.list.ListKind

/** What the vehicle sharing list shows: loading, an error, or the providers with their vehicles. */
sealed class VehicleSharingUi {

    object Loading : VehicleSharingUi()

    data class Error(val error: ListKind) : VehicleSharingUi()

    data class Content(val providers: List<ProviderWithVehiclesAndGroups>) : VehicleSharingUi()
}
