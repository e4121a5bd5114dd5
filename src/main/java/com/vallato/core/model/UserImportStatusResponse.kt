package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * state is null when the response omits it, not UNKNOWN.
 */
@Parcelize
data class UserImportStatusResponse(
        @Named(name = "state")
        val state: UserImportState? = null
) : Parcelable
