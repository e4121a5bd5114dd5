/*
 * Builds a status-category notification from a Firebase message. Title and body come from the
 * notification payload first and then from the data map, with the app name as the last-resort
 * title. A launch intent, when one can be built, becomes the tap action, and the notification is
 * removed once tapped.
 */
package de.rendavia.mticket.response;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.notification.NotificationType;

public final class NotificationFactory {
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
        // For example, a data-only message with a "title" entry uses that entry, and a message
        // with neither source shows the app name.
        if (title == null) {
            title = message.getData().get("title");
            if (title == null) {
                title = NotificationsKt.getAppName(context);
            }
        }
        Intrinsics.checkExpression(title, "notification?.title ?: d\u2026efaultNotificationTitle()");
        RemoteMessage.Notification notification2 = message.getNotification();
        if (notification2 != null) {
            body = notification2.getBody();
        }
        // The body falls back to the data entry "message" and stays null when neither is present.
        // The notification type passed is ACCOUNT_STATUS.
        NotificationCompat.Builder createNotificationBuilder = NotificationsKt.createNotificationBuilder(context, title,
                body == null ? message.getData().get("message") : body, NotificationType.ACCOUNT_STATUS).setCategory("status");
        Intent createLaunchIntent = NotificationsKt.createLaunchIntent(message, context);
        if (createLaunchIntent != null) {
            // The request code is
            // the message's notification id, so intents from different messages stay separate.
            createNotificationBuilder.setContentIntent(PendingIntent.getActivity(context, NotificationsKt.getNotificationId(message), createLaunchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Auto-cancel removes the notification when the user taps it.
        return createNotificationBuilder.setAutoCancel(true).build();
    }
}
