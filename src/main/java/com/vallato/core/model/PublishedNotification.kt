package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * The id is kept apart from the notification itself, keyed "id" on the wire.
 */
@Parcelize
data class PublishedNotification(
    @Named(name = "id") val id: String,
    @Named(name = "notification") val notification: Notification
) : Parcelable
