package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * The instantUnlockEnabled flag has no default, so each payload and constructor call must supply
 * it.
 */
@Parcelize
data class ProviderWithVehiclesAndGroups (
    @Named(name = "provider") val provider: Provider,
    @Named(name = "vehicles") val vehicles: List<VehicleWithWalkDuration>,
    @Named(name = "vehicleGroups") val vehicleGroups: List<VehicleGroup>,
    @Named(name = "instantUnlockEnabled") val instantUnlockEnabled: Boolean
) : Parcelable
