/*
 * Moshi adapter that reads and writes HomeItemType as its constant name, so an unrecognised string
 * does not abort parsing of the enclosing JSON.
 */
package com.vallato.whitelabel.util

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.vallato.core.model.HomeItemType

@StabilityInferred(parameters = 0)
object HomeItemTypeAdapter {

    @FromJson
    fun fromJson(json: String): HomeItemType {
        return try {
            HomeItemType.valueOf(json)
        } catch (e: IllegalArgumentException) {
            // valueOf matches case-sensitively, so a lowercase or newly added value lands here;
            // writing it back gives "UNKNOWN", not the original text.
            HomeItemType.UNKNOWN
        }
    }

    @ToJson
    fun toJson(id: HomeItemType): String = id.name
}
