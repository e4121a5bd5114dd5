/*
 * Carries a user name and password, under matching JSON keys, when asking for the confirmation
 * email to be sent again.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResendConfirmationEmailRequest(
    @Json(name = "userName")
    val userName: String,

    @Json(name = "password")
    val password: String
): Parcelable
