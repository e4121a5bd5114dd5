package de.rendavia.mticket.response

import com.vallato.core.model.SustainabilityInformationResponse
import retrofit2.http.GET

/**
 * The sustainability information that route and vehicle screens show beside a trip.
 */
interface SustainabilityApi {
    @GET("v1/sustainability/information")
    fun getSustainabilityInformation(): ResponseCall<SustainabilityInformationResponse>
}
