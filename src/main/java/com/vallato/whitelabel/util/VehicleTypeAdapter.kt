/*
 * Moshi adapter for VehicleType based on the constant name; an unmatched name reads as UNKNOWN so
 * the enclosing JSON still parses.
 */
package com.vallato.whitelabel.util

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.vallato.core.model.VehicleType

@StabilityInferred(parameters = 0)
object VehicleTypeAdapter {

    @FromJson
    fun fromJson(json: String): VehicleType {
        return try {
             VehicleType.valueOf(json)
        } catch (e: IllegalArgumentException) {
            // After this fallback the original name is gone, and toJson writes "UNKNOWN".
            VehicleType.UNKNOWN
        }
    }

    @ToJson
    fun toJson(id: VehicleType): String = id.name
}
