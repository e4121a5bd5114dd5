/*
 * Declares the Retrofit endpoints for a user's payment methods and payment provider. Adding and
 * removing a method each return the updated User.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.AddPaymentMethodRequest
import com.vallato.core.model.ExternalInitiateAddPaymentMethodRequest
import com.vallato.core.model.InitiateAddPaymentMethodResponse
import com.vallato.core.model.PaymentsProvider
import com.vallato.core.model.RemovePaymentMethodRequest
import com.vallato.core.model.UpdateDefaultPaymentMethodResponse
import com.vallato.core.model.UpdatePaymentMethodRequest
import com.vallato.core.model.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PaymentsService {

    @POST("v1/users/payment/remove")
    fun removePaymentMethod(@Body body: RemovePaymentMethodRequest): ResponseCall<User>

    /**
     * External add returns an initiation response rather than the User.
     */
    @POST("v1/users/payment/external/add")
    fun initiateExternalAddPaymentMethod(@Body body: ExternalInitiateAddPaymentMethodRequest): ResponseCall<InitiateAddPaymentMethodResponse>

    @POST("v1/users/payment/add")
    fun addPaymentMethod(@Body body: AddPaymentMethodRequest): ResponseCall<User>

    @GET("v1/users/paymentProvider")
    fun getPaymentsProvider(): ResponseCall<PaymentsProvider>

    /**
     * Same path and result type as AuthApi.getProfile.
     */
    @GET("v1/users/profile")
    fun getProfile(): ResponseCall<User>

    /**
     * Setting the default method uses a v3 path and its own response type.
     */
    @POST("v3/users/payment/default")
    fun updateDefaultPaymentMethod(@Body body: UpdatePaymentMethodRequest): ResponseCall<UpdateDefaultPaymentMethodResponse>
}
