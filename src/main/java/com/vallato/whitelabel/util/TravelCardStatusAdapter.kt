/*
 * Converts TravelCardStatus to and from its constant name for Moshi, reading a name that matches
 * no constant as UNKNOWN so the rest of the JSON still parses.
 */
package com.vallato.whitelabel.util

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.vallato.core.model.TravelCardStatus

@StabilityInferred(parameters = 0)
object TravelCardStatusAdapter {

    @FromJson
    fun fromJson(json: String): TravelCardStatus {
        return try {
            TravelCardStatus.valueOf(json)
        } catch (e: IllegalArgumentException) {
            // Reached for any name valueOf rejects, including case variants of real constants.
            TravelCardStatus.UNKNOWN
        }
    }

    @ToJson
    fun toJson(id: TravelCardStatus): String = id.name
}
