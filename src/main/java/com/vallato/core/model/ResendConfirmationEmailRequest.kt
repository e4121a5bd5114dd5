package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Carries the account credentials, so the password travels inside any Parcel made from this.
 */
@Parcelize
data class ResendConfirmationEmailRequest(
    @Named(name = "userName")
    val userName: String,

    @Named(name = "password")
    val password: String
): Parcelable
