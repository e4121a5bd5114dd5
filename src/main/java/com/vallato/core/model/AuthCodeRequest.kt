package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in Bundles; verifier and redirectUrl may be omitted.
 */
@Parcelize
data class AuthCodeRequest(
    @Named(name = "code") val code: String,
    @Named(name = "verifier") val verifier: String? = null,
    @Named(name = "redirectUrl") val redirectUrl: String? = null,
) : Parcelable
