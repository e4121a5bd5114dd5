/*
 * Converts RequirementType to and from its exact constant name for Moshi, turning any string that
 * names no constant into UNKNOWN instead of an exception.
 */
package com.vallato.whitelabel.util

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.vallato.core.model.RequirementType

@StabilityInferred(parameters = 0)
object RequirementTypeAdapter {

    @FromJson
    fun fromJson(json: String): RequirementType {
        return try {
            RequirementType.valueOf(json)
        } catch (e: IllegalArgumentException) {
            // The original string is lost here: a later toJson on this value writes "UNKNOWN".
            RequirementType.UNKNOWN
        }
    }

    @ToJson
    fun toJson(id: RequirementType): String = id.name
}
