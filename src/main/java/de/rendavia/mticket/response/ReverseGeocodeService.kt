package de.rendavia.mticket.response

import com.vallato.core.model.ReverseGeocodeResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Looks up the address of a coordinate.
 */
interface ReverseGeocodeService {
    @GET("v1/location/reverse")
    fun reverseGeocode(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
    ): PendingCall<ReverseGeocodeResponse>
}

/** Looks up a coordinate through [ReverseGeocodeService.reverseGeocode]. */
operator fun ReverseGeocodeService.invoke(latLng: com.vallato.core.model.LatLng): ResponseCall<ReverseGeocodeResponse> =
    reverseGeocode(latLng.lat, latLng.lng)

/** Kotlin form of [GeocoderExtensionsKt.reverseGeocode]. */
fun ReverseGeocodeService.reverseGeocode(latLng: com.vallato.core.model.LatLng): ResponseCall<ReverseGeocodeResponse> =
    GeocoderExtensionsKt.reverseGeocode(this, latLng)
