/*
 * Declares the Retrofit endpoints for home map objects, static map objects and the account
 * activation value; each call returns a ResponseCall typed to its response model.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.AccountActivationValue
import com.vallato.core.model.MapObjectsRequest
import com.vallato.core.model.MapObjectsResponse
import com.vallato.core.model.StaticMapObjects
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HomeApi {

    /**
     * The MapObjectsRequest is sent as the JSON-converted request body of this POST.
     */
    @POST("v1/home/map/objects")
    fun requestMapObjects(@Body mapObjectsRequest: MapObjectsRequest): ResponseCall<MapObjectsResponse>

    @GET("v1/home/map/objects/static")
    fun getStaticMapObjects(): ResponseCall<StaticMapObjects>

    @GET("v1/home/activation/value")
    fun getAccountActivationValue(): ResponseCall<AccountActivationValue>
}
