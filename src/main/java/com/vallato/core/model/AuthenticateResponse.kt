/*
 * Parcelable response wrapping the authenticated User, read from JSON field user.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthenticateResponse (
    @Json(name = "user") val user: User
) : Parcelable
