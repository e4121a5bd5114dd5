/*
 * Wraps the provider list from JSON; @Parcelize generates its Parcelable code.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProvidersResponse(@Json(name = "providers") val providers: List<Provider>) : Parcelable
