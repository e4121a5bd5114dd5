/*
 * Declares Retrofit GET endpoints under v1/location for suggested locations, text search and
 * lookup by ID, each returning a PendingCall.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.AutoCompleteLocation
import com.vallato.core.model.AutoCompleteLocations
import com.vallato.core.model.Location
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationService {

    @GET("v1/location/suggested")
    fun getSuggestedLocations(): PendingCall<List<Location>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a search without a user
     * position sends only q.
     */
    @GET("v1/location")
    fun searchLocations(
        @Query("q") search: String,
        @Query("lat") userLatitude: Double?,
        @Query("lng") userLongitude: Double?,
    ): PendingCall<AutoCompleteLocations>

    @GET("v1/location/id/{locationId}")
    fun getLocationById(
        @Path("locationId") locationId: String,
    ): PendingCall<AutoCompleteLocation>
}
