/*
 * Builds a system Notification from a Firebase RemoteMessage, reading the title and body from the
 * notification part first and from the data map second. If the message has a launch intent,
 * tapping the notification opens it with the resolved title and body as extras. Otherwise the
 * notification has no tap action.
 */
package de.rendavia.mticket.response;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

public final class NotificationFactory2 {
    public static final Notification createNotification(RemoteMessage message, Context context) {
        return buildNotification(message, context);
    }

    private static final Notification buildNotification(RemoteMessage message, Context context) {
        RemoteMessage.Notification notification = message.getNotification();
        String body = null;
        String title;
        if (notification == null) {
            title = null;
        } else {
            title = notification.getTitle();
        }
        // Title fallback order: notification title, then the data entry "title", then the app
        // name, so the title is never null.
        if (title == null) {
            title = message.getData().get("title");
            if (title == null) {
                title = NotificationsKt.getAppName(context);
            }
        }
        Intrinsics.checkNotNullExpressionValue(title, "notification?.title ?: d\u2026efaultNotificationTitle()");
        RemoteMessage.Notification notification2 = message.getNotification();
        if (notification2 != null) {
            body = notification2.getBody();
        }
        // The body falls back only to the data entry "message" and may stay null.
        if (body == null) {
            body = message.getData().get("message");
        }
        NotificationCompat.Builder builder = NotificationsKt.createNotificationBuilder(context, title, body, com.vallato.notification.NotificationType.GENERIC);
        Intent intent = NotificationsKt.createLaunchIntent(message, context);
        if (intent != null) {
            // The extras carry the resolved values, so the opened screen sees the same title and
            // body as the notification.
            intent.putExtra("title", title);
            intent.putExtra("message", body);
            // The request code comes from the message, so each message has its own intent.
            builder.setContentIntent(PendingIntent.getActivity(context, NotificationsKt.getNotificationId(message), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        return builder.build();
    }
}
