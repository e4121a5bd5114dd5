package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProviderWithTracks (
    @Named(name = "providerId") val providerId: String,
    @Named(name = "tracks") val tracks: List<ColorfulTrack>
) : Parcelable
