/*
 * Moshi adapter for RouteSegmentMode that uses the constant name on both sides and reads any
 * unknown name as UNKNOWN so parsing can continue.
 */
package com.vallato.whitelabel.util

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.vallato.core.model.RouteSegmentMode

@StabilityInferred(parameters = 0)
object RouteSearchModeAdapter {

    @FromJson
    fun fromJson(json: String): RouteSegmentMode {
        return try {
            RouteSegmentMode.valueOf(json)
        } catch (e: IllegalArgumentException) {
            // A name that differs only in case from a constant still reaches this fallback,
            // because valueOf compares exactly.
            RouteSegmentMode.UNKNOWN
        }
    }

    @ToJson
    fun toJson(id: RouteSegmentMode): String = id.name
}
