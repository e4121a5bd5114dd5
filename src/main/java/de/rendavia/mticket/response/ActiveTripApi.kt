package de.rendavia.mticket.response

import com.vallato.core.model.ActiveTripStepFeedback
import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.model.GetActiveTripStepsRequest
import com.vallato.core.model.GetActiveTripStepsResponse
import com.vallato.core.model.UpdateActiveTripStepsRequest
import retrofit2.http.Body as BodyParam
import retrofit2.http.POST as HttpPost
import retrofit2.http.PUT as HttpPut

/**
 * Endpoints for active trips. Update may return a null body; tracking and feedback return no
 * body.
 */
interface ActiveTripApi {
    @HttpPost("v1/activetrip/start")
    fun activeTripSteps(@BodyParam request: GetActiveTripStepsRequest): ResponseCall<GetActiveTripStepsResponse>

    @HttpPut("v1/activetrip")
    fun updateActiveTrip(@BodyParam request: UpdateActiveTripStepsRequest): ResponseCall<ActiveTripSteps?>

    @HttpPost("v1/activetrip/tracking")
    fun track(@BodyParam feedback: ActiveTripStepFeedback): ResponseCall<Unit>

    @HttpPost("v1/activetrip/feedback")
    fun sendFeedback(@BodyParam feedback: ActiveTripStepFeedback): ResponseCall<Unit>
}
