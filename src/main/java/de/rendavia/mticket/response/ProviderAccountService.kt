package de.rendavia.mticket.response

import com.vallato.core.model.ProviderRequirementRequest
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.core.model.RegisterProviderRequest
import com.vallato.core.model.User
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The provider-account calls of the backend that the account screens make (LinkProviderAccountFragment
 * names it SharedAccountService): the provider's requirements for linking or registering, and the
 * registration itself, which answers the updated user (paths beside the other v1/users/provider
 * calls of [AuthApi]).
 */
interface ProviderAccountService {

    @POST("v1/users/provider/requirements")
    fun getRequirements(@Body request: ProviderRequirementRequest): ResponseCall<ProviderWithRequirements>

    @POST("v1/users/provider/register")
    fun registerProvider(@Body request: RegisterProviderRequest): ResponseCall<User>
}
