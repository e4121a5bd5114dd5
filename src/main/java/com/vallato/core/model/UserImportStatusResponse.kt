/*
 * Wraps the import state from a response; state defaults to null when absent.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserImportStatusResponse(
        @Json(name = "state")
        val state: UserImportState? = null
) : Parcelable
