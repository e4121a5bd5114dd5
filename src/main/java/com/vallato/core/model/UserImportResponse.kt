package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * A missing result stays null rather than defaulting to UNKNOWN.
 */
@Parcelize
data class UserImportResponse(
        @Named(name = "result")
        val result: UserImportResult? = null
) : Parcelable
