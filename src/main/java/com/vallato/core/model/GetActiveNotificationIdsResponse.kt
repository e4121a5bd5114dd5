/*
 * Holds a list of notification ids that may be absent, leaving it null. @Parcelize generates its
 * Parcel code.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
public data class GetActiveNotificationIdsResponse(
  @Json(name = "notificationIds") public val notificationIds: List<String>? = null
) : Parcelable
