/*
 * Reads and writes TermType for Moshi by constant name, mapping names that match no constant to
 * UNKNOWN rather than failing.
 */
package com.vallato.whitelabel.util

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.vallato.core.model.TermType

@StabilityInferred(parameters = 0)
object TermTypeAdapter {
    @FromJson
    fun fromJson(json: String): TermType =
        try {
            TermType.valueOf(json)
        } catch (e: IllegalArgumentException) {
            // A value read through this branch is written back by toJson as "UNKNOWN".
            TermType.UNKNOWN
        }

    @ToJson
    fun toJson(id: TermType): String = id.name
}
