/*
 * Carries the access and refresh token pair, under matching JSON keys, for a request to revoke
 * both tokens.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RevokeTokensRequest(
    @Json(name = "accessToken")
    val accessToken: String,

    @Json(name = "refreshToken")
    val refreshToken: String
): Parcelable
