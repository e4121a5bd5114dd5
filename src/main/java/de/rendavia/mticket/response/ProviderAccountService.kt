package de.rendavia.mticket.response

import com.vallato.core.model.RegisterProviderRequest
import com.vallato.core.model.User

/**
 * The provider-account call of the backend that RegisterProviderAccountFragment makes: registers the
 * user with a mobility provider and answers the updated user (path after the other
 * v1/users/provider calls of [AuthApi]).
 */
interface ProviderAccountService {

    @el2("v1/users/provider/register")
    fun registerProvider(@BodyParam request: RegisterProviderRequest): ResponseCall<User>
}
