/*
 * Wraps a single Path from JSON; @Parcelize generates its Parcelable code.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectionsResponse(
    @Json(name = "path")
    val path: Path
) : Parcelable
