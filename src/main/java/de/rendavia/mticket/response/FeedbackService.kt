/*
 * Retrofit interface for the feedback endpoints, each method mapped to one path under v1/feedback.
 * Every method returns a PendingCall that its caller runs. Three GETs fetch configuration: NPS,
 * post-ride and routes. The POSTs send their request object as the body through the Retrofit
 * instance's converter.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.NpsFeedbackConfigResponse
import com.vallato.core.model.CommentFeedbackRequest
import com.vallato.core.model.HappinessFeedbackRateRequest
import com.vallato.core.model.NpsFeedbackRateRequest
import com.vallato.core.model.PostRideFeedbackConfig
import com.vallato.core.model.PostRideFeedbackSubmitRequest
import com.vallato.core.model.RoutesFeedbackAddCategoryRequest
import com.vallato.core.model.RoutesFeedbackAddCommentRequest
import com.vallato.core.model.RoutesFeedbackConfig
import com.vallato.core.model.RoutesFeedbackRateRequest
import com.vallato.core.model.RoutesFeedbackRateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The feedback endpoints: free comments, NPS, happiness rating, post-ride feedback and the rating
 * of route search results.
 */
interface FeedbackService {

    @POST("v1/feedback/comment")
    fun postComment(@Body request: CommentFeedbackRequest): PendingCall<Unit>

    @GET("v1/feedback/nps/config")
    fun getNpsConfig(): PendingCall<NpsFeedbackConfigResponse>

    @POST("v1/feedback/nps")
    fun postNps(@Body request: NpsFeedbackRateRequest): PendingCall<Unit>

    /**
     * Named postRating, but it posts to the happiness path with a HappinessFeedbackRateRequest.
     */
    @POST("v1/feedback/happiness")
    fun postRating(@Body request: HappinessFeedbackRateRequest): PendingCall<Unit>

    @POST("v1/feedback/post-ride")
    fun submitPostRideFeedback(@Body request: PostRideFeedbackSubmitRequest): PendingCall<Unit>

    @GET("v1/feedback/post-ride/config")
    fun getPostRideFeedbackConfig(): PendingCall<PostRideFeedbackConfig>

    /**
     * The bare name config() refers to the routes feedback configuration, as its path shows.
     */
    @GET("v1/feedback/routes/config")
    fun config(): PendingCall<RoutesFeedbackConfig>

    /**
     * The only POST here whose response has a body, a RoutesFeedbackRateResponse; each other POST
     * returns Unit.
     */
    @POST("v1/feedback/routes/rate")
    fun rate(@Body request: RoutesFeedbackRateRequest): PendingCall<RoutesFeedbackRateResponse>

    @POST("v1/feedback/routes/category")
    fun addCategory(@Body request: RoutesFeedbackAddCategoryRequest): PendingCall<Unit>

    @POST("v1/feedback/routes/comment")
    fun addComment(@Body request: RoutesFeedbackAddCommentRequest): PendingCall<Unit>
}
