package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Parcelable wrapper for the list of legal items.
 */
@Parcelize
data class Legal(
    @Named(name = "items") val items: List<LegalItem>,
) : Parcelable
