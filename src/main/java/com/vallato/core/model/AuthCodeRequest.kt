/*
 * Request body carrying an authorization code, mapped to JSON by Moshi and passable as a
 * Parcelable.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * verifier and redirectUrl default to null when the caller omits them.
 */
@Parcelize
data class AuthCodeRequest(
    @Json(name = "code") val code: String,
    @Json(name = "verifier") val verifier: String? = null,
    @Json(name = "redirectUrl") val redirectUrl: String? = null,
) : Parcelable
