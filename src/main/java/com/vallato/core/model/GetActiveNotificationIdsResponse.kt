package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * notificationIds defaults to null when the field is absent.
 */
@Parcelize
public data class GetActiveNotificationIdsResponse(
  @Named(name = "notificationIds") public val notificationIds: List<String>? = null
) : Parcelable
