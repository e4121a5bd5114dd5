/*
 * Declares the Retrofit endpoints for an active trip. Each method sends its argument as the
 * request body and returns a ResponseCall typed by the expected reply.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.ActiveTripStepFeedback
import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.model.GetActiveTripStepsRequest
import com.vallato.core.model.GetActiveTripStepsResponse
import com.vallato.core.model.UpdateActiveTripStepsRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Endpoints for active trips. Update may return a null body; tracking and feedback return no
 * body.
 */
interface ActiveTripApi {
    /**
     * Starting a trip posts the step request and expects the full steps response.
     */
    @POST("v1/activetrip/start")
    fun activeTripSteps(@Body request: GetActiveTripStepsRequest): ResponseCall<GetActiveTripStepsResponse>

    /**
     * The update goes to the base path with PUT.
     */
    @PUT("v1/activetrip")
    fun updateActiveTrip(@Body request: UpdateActiveTripStepsRequest): ResponseCall<ActiveTripSteps?>

    /**
     * Tracking and feedback send the same feedback type to two different paths.
     */
    @POST("v1/activetrip/tracking")
    fun track(@Body feedback: ActiveTripStepFeedback): ResponseCall<Unit>

    @POST("v1/activetrip/feedback")
    fun sendFeedback(@Body feedback: ActiveTripStepFeedback): ResponseCall<Unit>
}
