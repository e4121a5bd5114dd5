/*
 * Wraps a JSON list of legal items in a Parcelize-generated Parcelable.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Legal(
    @Json(name = "items") val items: List<LegalItem>,
) : Parcelable
