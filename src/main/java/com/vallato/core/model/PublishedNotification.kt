/*
 * Pairs a notification with its id for Moshi decoding; @Parcelize generates the Parcelable code.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublishedNotification(
    @Json(name = "id") val id: String,
    @Json(name = "notification") val notification: Notification
) : Parcelable
