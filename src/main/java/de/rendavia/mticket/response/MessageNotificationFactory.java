package de.rendavia.mticket.response;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.notification.NotificationType;

/**
 * Builds the notification of a vehicle-sharing booking push message; the ride-hailing one is built
 * the same way on its own channel ({@link RideHailingNotificationFactory}).
 */
public final class MessageNotificationFactory {

    private MessageNotificationFactory() {
    }

    public static final Notification createNotification(RemoteMessage message, Context context) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(context, "context");
        return buildNotification(message, context, NotificationType.VEHICLE_SHARING_BOOKING);
    }

    /**
     * Title: the notification payload's, then the data "title", then the app name; body: the
     * payload's, then the data "message". Tapping opens the message's launch intent.
     */
    static final Notification buildNotification(RemoteMessage message, Context context, NotificationType type) {
        RemoteMessage.Notification payload = message.getNotification();
        String title = payload == null ? null : payload.getTitle();
        if (title == null) {
            title = message.getData().get("title");
            if (title == null) {
                title = NotificationsKt.getAppName(context);
            }
        }
        String body = payload == null ? null : payload.getBody();
        if (body == null) {
            body = message.getData().get("message");
        }
        NotificationCompat.Builder builder = NotificationsKt.createNotificationBuilder(context, title, body, type).setCategory("status");
        Intent intent = NotificationsKt.createLaunchIntent(message, context);
        if (intent != null) {
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, one request code per message.
            builder.setContentIntent(PendingIntent.getActivity(context, NotificationsKt.getNotificationId(message), intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return builder.setAutoCancel(true).build();
    }
}
