package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Carries a single token, serialized under the key "token".
 */
@Parcelize
data class AuthenticateRequest(
    @Named(name = "token") val token: String
) : Parcelable
