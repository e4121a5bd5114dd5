package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Expiry times are kept as strings, unparsed; refreshTokenExpiresAt may be absent.
 */
@Parcelize
data class AuthData(
    @Named(name = "accessToken") val accessToken: String,
    @Named(name = "refreshToken") val refreshToken: String,
    @Named(name = "accessTokenExpiresAt") val accessTokenExpiresAt: String,
    @Named(name = "refreshTokenExpiresAt") val refreshTokenExpiresAt: String? = null
) : Parcelable
