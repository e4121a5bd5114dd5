/*
 * Carries one email field, under JSON key email, for a password reset request.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPasswordRequest(
    @Json(name = "email")
    val email: String
): Parcelable
