package de.rendavia.mticket.response

import com.vallato.core.model.GetActiveNotificationIdsResponse
import com.vallato.core.model.GetNotificationsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The in-app notifications: first the ids of those active for the accepted terms, then the
 * notifications themselves by id. Both lists travel comma-joined.
 */
interface NotificationsService {

    @GET("v1/notifications/active")
    fun getActiveNotificationIds(@Query("termKeys") acceptedTermKeys: String): PendingCall<GetActiveNotificationIdsResponse>

    @GET("v1/notifications")
    fun getNotifications(@Query("ids") notificationIds: String): PendingCall<GetNotificationsResponse>
}
