/*
 * Parcelable entry linking a home item id to a provider, a vehicle type and an optional subtype
 * and provider group type.
 */
package com.vallato.core.util

import android.os.Parcelable
import androidx.annotation.Keep
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.VehicleType
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VehicleSharing(
    val homeItemId: String,
    val providerId: String,
    val vehicleType: VehicleType,
    val vehicleSubtype: String?,
    val providerGroupType: ProviderGroupType?
) : Parcelable
