/*
 * Declares the Retrofit endpoints for user accounts: sign-in by code, token refresh and sign-out,
 * phone and identity verification, profile read and update, provider connection, and the app's
 * support and accessibility config. Each method returns a ResponseCall for the caller to run.
 * Retrofit serializes every @Body object into the request and resolves the relative paths against
 * the client's base URL.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.AccessibilityItem
import com.vallato.core.model.AuthCodeRequest
import com.vallato.core.model.AuthData
import com.vallato.core.model.ConnectProviderRequest
import com.vallato.core.model.DisconnectProviderRequest
import com.vallato.core.model.EmptySuccessResponse
import com.vallato.core.model.Profile
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.core.model.ProviderWithRequirementsGroup
import com.vallato.core.model.RefreshTokenRequest
import com.vallato.core.model.RevokeTokensRequest
import com.vallato.core.model.SignInResponse
import com.vallato.core.model.SupportContacts
import com.vallato.core.model.User
import com.vallato.core.model.VerificationCompleteRequest
import com.vallato.core.model.VerificationRequest
import com.vallato.core.model.VerificationResponse
import com.vallato.core.model.VerifyPhoneNumberParameters
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    /**
     * Takes no arguments and returns the groups for all providers in one list, whereas
     * getProviderRequirements below asks for a single provider by id.
     */
    @GET("v1/users/providers/requirements/groups")
    fun getProviderRequirementsGroups(): ResponseCall<List<ProviderWithRequirementsGroup>>

    @POST("v1/users/verification")
    fun requestVerification(@Body parameters: VerificationRequest): ResponseCall<VerificationResponse>

    /**
     * Same path and result type as PaymentsService.getProfile.
     */
    @GET("v1/users/profile")
    fun getProfile(): ResponseCall<User>

    @POST("v1/users/profile/update")
    fun updateProfile(@Body profile: Profile): ResponseCall<User>

    @GET("v1/app/config/support/contacts")
    fun getSupportContacts(): ResponseCall<SupportContacts>

    @GET("v1/app/config/accessibility")
    fun getAccessibilityConfig(): ResponseCall<AccessibilityItem>

    @POST("v1/users/refreshtoken")
    fun refreshToken(@Body parameters: RefreshTokenRequest): ResponseCall<AuthData>

    /**
     * Sign-in by code and verification completion use v2 paths, unlike the other endpoints here.
     */
    @POST("v2/users/signin/code")
    fun signInWithCode(@Body parameters: AuthCodeRequest): ResponseCall<SignInResponse>

    @POST("v1/users/verifyphone")
    fun verifyPhoneNumber(@Body parameters: VerifyPhoneNumberParameters): ResponseCall<User>

    @POST("v2/users/verification/complete")
    fun completeVerification(@Body parameters: VerificationCompleteRequest): ResponseCall<User>

    /**
     * providerId is sent as a query parameter on a GET, not in a body.
     */
    @GET("v1/users/provider/requirements")
    fun getProviderRequirements(@Query("providerId") providerId: String): ResponseCall<ProviderWithRequirements>

    /**
     * Connect, disconnect, phone verification, verification completion and profile update all
     * answer with the full User rather than a status object.
     */
    @POST("v1/users/provider/connect")
    fun connectProvider(@Body parameters: ConnectProviderRequest): ResponseCall<User>

    @POST("v1/users/provider/disconnect")
    fun disconnectProvider(@Body parameters: DisconnectProviderRequest): ResponseCall<User>

    /**
     * Sign-out sends the tokens to revoke in its body and expects an empty success payload.
     */
    @POST("v1/users/signout")
    fun signOut(@Body parameters: RevokeTokensRequest): ResponseCall<EmptySuccessResponse>
}
