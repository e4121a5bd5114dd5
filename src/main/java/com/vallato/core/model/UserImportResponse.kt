/*
 * Wraps the import outcome from a response; result defaults to null when absent.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserImportResponse(
        @Json(name = "result")
        val result: UserImportResult? = null
) : Parcelable
