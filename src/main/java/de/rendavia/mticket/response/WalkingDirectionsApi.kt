/*
 * Retrofit endpoint that fetches a walking path between two coordinates, each sent as separate
 * latitude and longitude query parameters.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.WalkPathResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WalkingDirectionsApi {

    @GET("v1/directions/walking")
    fun getWalkingPath(
        @Query("start.Lat") fromLatitude: Double,
        @Query("start.Lng") fromLongitude: Double,
        @Query("end.Lat") toLatitude: Double,
        @Query("end.Lng") toLongitude: Double
    ): ResponseCall<WalkPathResponse>
}
