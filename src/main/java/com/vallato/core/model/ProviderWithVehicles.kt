package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Parcelable lets this pass between Android components intact; every nested type, Provider
 * included, must itself be Parcelable.
 */
@Parcelize
data class ProviderWithVehicles (
    @Named(name = "provider") val provider: Provider,
    @Named(name = "vehiclesWithWalkDuration") val vehiclesWithWalkDuration: List<VehicleWithWalkDuration>
) : Parcelable
