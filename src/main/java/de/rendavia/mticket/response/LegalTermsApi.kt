/*
 * Declares the Retrofit endpoints for legal terms. Two GET calls read legal info and term groups.
 * The POST calls record a user's acceptance of platform terms, of one provider's terms, or of a
 * batch of provider terms. Each call returns a PendingCall typed by its response body.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.EmptySuccessResponse
import com.vallato.core.model.Legal
import com.vallato.core.model.TermGroupsResponse
import com.vallato.core.model.UpdateBatchProviderTerms
import com.vallato.core.model.UpdatePlatformTerms
import com.vallato.core.model.UpdateProviderTerms
import com.vallato.core.model.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LegalTermsApi {

    @GET("v1/app/legal")
    fun fetchLegal(): PendingCall<Legal>

    @GET("v1/app/legal/term-groups")
    fun fetchTermGroups(): PendingCall<TermGroupsResponse>

    @POST("v1/users/terms")
    fun updatePlatformTerms(@Body request: UpdatePlatformTerms): PendingCall<EmptySuccessResponse>

    /**
     * The singular "provider" path takes one provider's terms, and the plural "providers" path
     * below takes a batch; both respond with the updated User.
     */
    @POST("v1/users/provider/terms")
    fun updateProviderTerms(@Body request: UpdateProviderTerms): PendingCall<User>

    /**
     * The user id and Authorization value come from the caller and are sent unchanged, so any
     * Bearer prefix must already be in the string.
     */
    @POST("v1/users/providers/terms")
    fun updateProviderTermsBatch(
        @Body request: UpdateBatchProviderTerms,
        @Header("X-User-Id") userId: String,
        @Header("Authorization") bearerToken: String,
    ): PendingCall<User>

    /**
     * Posts to the same path as updatePlatformTerms and differs only in sending explicit user-id
     * and Authorization headers.
     */
    @POST("v1/users/terms")
    fun updatePlatformTermsWithAuth(
        @Body request: UpdatePlatformTerms,
        @Header("X-User-Id") userId: String,
        @Header("Authorization") token: String,
    ): PendingCall<EmptySuccessResponse>
}
