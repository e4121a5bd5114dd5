/*
 * Declares the Retrofit endpoints for ride-hailing: a GET that fetches one provider's products by
 * the providerId query, and a POST that sends an options request body. Both return PendingCall
 * values.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.RideHailingOptionsRequest
import com.vallato.core.model.RideHailingOptionsResponse
import com.vallato.core.model.RideHailingProviderWithProducts
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RideHailingApi {
    @GET("v1/ondemand/ridehailing/products")
    fun fetchProducts(
        @Query("providerId") providerId: String
    ): PendingCall<RideHailingProviderWithProducts>

    @POST("v1/ondemand/ridehailing/options")
    fun fetchOptions(@Body request: RideHailingOptionsRequest): PendingCall<RideHailingOptionsResponse>
}
