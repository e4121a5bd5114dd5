package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Departures are grouped per track under one destination string; the list may be empty.
 */
@Parcelize
data class DestinationWithDepartures(
    @Named(name = "destination")
    val destination: String,
    @Named(name = "trackDepartures")
    val trackDepartures: List<TrackWithDepartures>
) : Parcelable
