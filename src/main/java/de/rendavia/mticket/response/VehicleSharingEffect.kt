package de.rendavia.mticket.response

import com.vallato.core.model.Provider
import com.vallato.core.model.SharedVehicle
import com.vallato.core.model.VehicleGroup
import com.vallato.networking.Status

/** What the vehicle sharing list asks its screen to do once; the screen reports it consumed. */
sealed class VehicleSharingEffect {

    /** Leaves the list. */
    object Back : VehicleSharingEffect()

    data class OpenVehicleGroup(val provider: Provider, val vehicleGroup: VehicleGroup) : VehicleSharingEffect()

    data class OpenSharedVehicle(val provider: Provider, val vehicle: SharedVehicle) : VehicleSharingEffect()

    data class ShowDialog(val status: Status) : VehicleSharingEffect()

    /** Refreshes the map's vehicles; with value true after the debounce delay, else at once. */
    data class MapViewEffect(val value: Boolean) : VehicleSharingEffect()
}
