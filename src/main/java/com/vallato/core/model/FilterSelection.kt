package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * filterItemIds defaults to null when absent, which is distinct from an empty list.
 */
@Parcelize
public data class FilterSelection(
    @Named(name = "filterId") public val filterId: String,
    @Named(name = "filterItemIds") public val filterItemIds: List<String>? = null
) : Parcelable
