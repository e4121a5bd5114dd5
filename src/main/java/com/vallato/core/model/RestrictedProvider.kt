package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Pairs a provider id with the note explaining its restriction; both are required.
 */
@Parcelize
data class RestrictedProvider(
    @Named(name = "providerId")
    val providerId: String,

    @Named(name = "restrictionNote")
    val restrictionNote: TitledMessage
) : Parcelable
