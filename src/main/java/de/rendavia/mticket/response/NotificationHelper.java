/*
 * Turns a Firebase RemoteMessage into a system notification of the vehicle sharing booking type in
 * the status category. It resolves the title and body with fallbacks, attaches a launch intent
 * when one exists, and makes the notification dismiss itself when tapped.
 */
package de.rendavia.mticket.response;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.notification.NotificationType;

public final class NotificationHelper {
    public static final Notification create(RemoteMessage remoteMessage, Context context) {
        return buildNotification(remoteMessage, context);
    }

    // Title and text come from the notification payload, else from the data map.
    private static final Notification buildNotification(RemoteMessage remoteMessage, Context context) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String body = null;
        String title;
        if (notification == null) {
            title = null;
        } else {
            title = notification.getTitle();
        }
        // Title falls back in order: payload title, data "title", then the app name.
        if (title == null) {
            title = remoteMessage.getData().get("title");
            if (title == null) {
                title = NotificationsKt.getAppName(context);
            }
        }
        // Unlike the title, the body has no app-level fallback: when both the payload body and the
        // data "message" are absent, null is passed on.
        RemoteMessage.Notification bodyNotification = remoteMessage.getNotification();
        if (bodyNotification != null) {
            body = bodyNotification.getBody();
        }
        // When there is no payload body, the data entry "message" is used instead.
        NotificationCompat.Builder builder = NotificationsKt.createNotificationBuilder(context, title,
                body == null ? remoteMessage.getData().get("message") : body,
                NotificationType.VEHICLE_SHARING_BOOKING).setCategory("status");
        Intent intent = NotificationsKt.createLaunchIntent(remoteMessage, context);
        if (intent != null) {
            // With FLAG_UPDATE_CURRENT, a pending intent with the same request code gets the new
            // extras.
            builder.setContentIntent(PendingIntent.getActivity(context, NotificationsKt.getNotificationId(remoteMessage), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // setAutoCancel makes the notification disappear once the user taps it.
        return builder.setAutoCancel(true).build();
    }
}
