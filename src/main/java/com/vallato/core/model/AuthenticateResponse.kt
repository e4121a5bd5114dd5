package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Wraps the authenticated user under the key "user".
 */
@Parcelize
data class AuthenticateResponse (
    @Named(name = "user") val user: User
) : Parcelable
