package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Wraps a single required path; there is no default and no list of alternatives.
 */
@Parcelize
data class DirectionsResponse(
    @Named(name = "path")
    val path: Path
) : Parcelable
