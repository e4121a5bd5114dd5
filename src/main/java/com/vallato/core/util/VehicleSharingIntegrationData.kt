/*
 * Parcelable wrapper that attaches a time value and a session number to one vehicle-sharing entry.
 */
package com.vallato.core.util

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VehicleSharingIntegrationData(
    val vehicleSharing: VehicleSharing,
    val time: Long,
    val session: Int
) : Parcelable
