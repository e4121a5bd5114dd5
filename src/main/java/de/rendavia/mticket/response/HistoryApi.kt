/*
 * Retrofit endpoints for booking history and a presigned invoice URL, each returned as a
 * PendingCall.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.HistoryResponse
import com.vallato.core.model.PresignedInvoiceUrlResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface HistoryApi {

    @GET("v1/history")
    fun getHistory(): PendingCall<HistoryResponse>

    /**
     * The leading slash resolves from the host root, not the base URL path.
     */
    @GET("/v1/history/invoice/{bookingId}/url")
    fun getInvoiceDownloadUrl(@Path("bookingId") bookingId: String): PendingCall<PresignedInvoiceUrlResponse>
}
