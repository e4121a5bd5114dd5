package de.rendavia.mticket.response

import com.vallato.core.model.RideHailingOptionsRequest
import com.vallato.core.model.RideHailingOptionsResponse
import com.vallato.core.model.RideHailingProviderWithProducts
import retrofit2.http.Query as QueryParam

/**
 * HTTP endpoints for ride-hailing; paths are relative to the client's base URL.
 */
interface RideHailingApi {
    /**
     * Lists the products offered by the given provider.
     */
    @HttpGet("v1/ondemand/ridehailing/products")
    fun fetchProducts(
        @QueryParam("providerId") providerId: String
    ): PendingCall<RideHailingProviderWithProducts>

    /**
     * Sends the request in the body and gets the available options back.
     */
    @HttpPost("v1/ondemand/ridehailing/options")
    fun fetchOptions(@BodyParam request: RideHailingOptionsRequest): PendingCall<RideHailingOptionsResponse>
}
