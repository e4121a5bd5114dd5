/*
 * Lists walk kinds; each constant's JSON name, value and name match.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class WalkType(val value: String) {

    
    @Json(name = "REGULAR") REGULAR("REGULAR"),

    
    @Json(name = "PLATFORM") PLATFORM("PLATFORM");
    
}
