package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * The address defaults to null when the response omits it.
 */
@Parcelize
data class ReverseGeocodeResponse(
    @Named(name = "address")
    val address: String? = null
) : Parcelable
