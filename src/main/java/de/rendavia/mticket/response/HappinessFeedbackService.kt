package de.rendavia.mticket.response

import com.vallato.core.model.HappinessFeedbackConfigResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * Fetches the rules for asking the happiness question; FeedbackService posts the answers.
 */
interface HappinessFeedbackService {

    @GET("v1/feedback/happiness/config")
    fun fetchConfig(): Call<HappinessFeedbackConfigResponse>
}
