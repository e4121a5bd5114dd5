package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * The email is required; no null can be sent.
 */
@Parcelize
data class ResetPasswordRequest(
    @Named(name = "email")
    val email: String
): Parcelable
