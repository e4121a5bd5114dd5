/*
 * Parcelable request body sending a single token as JSON field token.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthenticateRequest(
    @Json(name = "token") val token: String
) : Parcelable
