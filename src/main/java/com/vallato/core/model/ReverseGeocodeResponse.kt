/*
 * Wraps the address from a reverse-geocode reply. The address defaults to null when it is not
 * given.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReverseGeocodeResponse(
    @Json(name = "address")
    val address: String? = null
) : Parcelable
