/*
 * Moshi adapter for IconTypeValue by constant name; unlike the sibling adapters it has no UNKNOWN
 * fallback and reads an unrecognised name as SINGLE.
 */
package com.vallato.whitelabel.util

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.vallato.core.model.IconTypeValue

@StabilityInferred(parameters = 0)
object TicketIconTypeAdapter {

    @FromJson
    fun fromJson(json: String): IconTypeValue {
        return try {
            IconTypeValue.valueOf(json)
        } catch (e: IllegalArgumentException) {
            // Any unmatched name becomes SINGLE, so toJson later writes "SINGLE" where the input
            // held something else.
            IconTypeValue.SINGLE
        }
    }

    @ToJson
    fun toJson(value: IconTypeValue): String = value.name
}
