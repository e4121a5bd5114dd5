package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Both tokens are required, so revoking needs the access and refresh token together.
 */
@Parcelize
data class RevokeTokensRequest(
    @Named(name = "accessToken")
    val accessToken: String,

    @Named(name = "refreshToken")
    val refreshToken: String
): Parcelable
