package de.rendavia.mticket.response

import com.vallato.core.model.AccountActivationValue
import com.vallato.core.model.MapObjectsRequest
import com.vallato.core.model.MapObjectsResponse
import com.vallato.core.model.StaticMapObjects
import retrofit2.http.Body as BodyParam
import retrofit2.http.GET as HttpGet
import retrofit2.http.POST as HttpPost

interface HomeApi {

    /**
     * Relative paths resolve against the client's base URL; every call returns a ResponseCall to
     * be executed by the caller.
     */
    @HttpPost("v1/home/map/objects")
    fun requestMapObjects(@BodyParam mapObjectsRequest: MapObjectsRequest): ResponseCall<MapObjectsResponse>

    /**
     * Takes no request body, unlike the POST above.
     */
    @HttpGet("v1/home/map/objects/static")
    fun getStaticMapObjects(): ResponseCall<StaticMapObjects>

    @HttpGet("v1/home/activation/value")
    fun getAccountActivationValue(): ResponseCall<AccountActivationValue>
}
