/*
 * Request carrying a required Route and, optionally, a route search response id and the user's
 * LatLng. @Parcelize generates its Parcel code.
 */
package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
public data class GetActiveTripStepsRequest(
  @Json(name = "route") public val route: Route,
  @Json(name = "routeSearchResponseId") public val routeSearchResponseId: String? = null,
  @Json(name = "user") public val user: LatLng? = null
) : Parcelable
