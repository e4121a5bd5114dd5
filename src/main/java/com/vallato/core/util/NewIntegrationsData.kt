/*
 * Parcelable holder for an optional list of vehicle-sharing entries, null by default.
 */
package com.vallato.core.util

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NewIntegrationsData(
    val vehicleSharing: List<VehicleSharing>? = null
) : Parcelable
