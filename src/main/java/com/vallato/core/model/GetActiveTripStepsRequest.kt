package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Only route is required; routeSearchResponseId and user default to null.
 */
@Parcelize
public data class GetActiveTripStepsRequest(
  @Named(name = "route") public val route: Route,
  @Named(name = "routeSearchResponseId") public val routeSearchResponseId: String? = null,
  @Named(name = "user") public val user: LatLng? = null
) : Parcelable
