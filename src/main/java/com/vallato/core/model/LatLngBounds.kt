package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Box given by its north-east and south-west corners; west may exceed east.
 */
@Parcelize
data class LatLngBounds(
    @Named(name = "northEast") val northEast: LatLng,
    @Named(name = "southWest") val southWest: LatLng,
) : Parcelable
