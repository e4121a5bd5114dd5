package de.rendavia.mticket.response

import com.vallato.core.model.StopWithSchedules
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The search service: the location search of [LocationService] and the stop search of the public
 * transport search screen.
 */
interface Places : LocationService {

    /**
     * Stops whose name matches [query]; [subregionId] and the comma-separated [providerIds]
     * narrow the result when given.
     */
    @GET("v1/transit/stops/search")
    fun searchStops(
        @Query("q") query: String,
        @Query("subregionId") subregionId: String? = null,
        @Query("providerIds") providerIds: String? = null,
    ): PendingCall<List<StopWithSchedules>>
}
