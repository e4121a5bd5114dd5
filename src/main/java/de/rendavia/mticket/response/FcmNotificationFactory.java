/*
 * Turns a Firebase RemoteMessage into an Android Notification. The title and body come from the
 * message's notification part first and from its data map next. The builder gets the
 * VEHICLE_SHARING_BOOKING type and the "status" category. It gets a tap intent only when a launch
 * intent can be built, and it cancels itself when tapped.
 */
package de.rendavia.mticket.response;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.vallato.notification.NotificationType;

public final class FcmNotificationFactory {

    public static final Notification createNotification(com.google.firebase.messaging.RemoteMessage message, Context context) {
        return buildNotification(message, context);
    }

    private static final Notification buildNotification(com.google.firebase.messaging.RemoteMessage message, Context context) {
        com.google.firebase.messaging.RemoteMessage.Notification notification = message.getNotification();
        String title = notification == null ? null : notification.getTitle();
        // The title falls back to the "title" entry of message.getData(), then to the app name, so it is
        // never null.
        if (title == null) {
            title = message.getData().get("title");
            if (title == null) {
                title = NotificationsKt.getAppName(context);
            }
        }
        Intrinsics.e(title, "notification?.title ?: d\u2026efaultNotificationTitle()");
        com.google.firebase.messaging.RemoteMessage.Notification notification2 = message.getNotification();

        String message2 = notification2 == null ? null : notification2.getBody();

        // Unlike the title, the text has no last fallback, so it stays null when neither the body
        // nor the "message" data entry exists.
        String text = message2 == null ? message.getData().get("message") : message2;

        final NotificationCompat.Builder builder = NotificationsKt.createNotificationBuilder(context, title, text, NotificationType.VEHICLE_SHARING_BOOKING).setCategory("status");
        Intent intent = NotificationsKt.createLaunchIntent(message, context);
        if (intent != null) {
            // Using the notification id as the request code keeps the pending intents of different
            // notifications apart. FLAG_UPDATE_CURRENT replaces the extras of an existing matching
            // one, and FLAG_IMMUTABLE forbids later changes by the receiving side.
            builder.setContentIntent(PendingIntent.getActivity(context, NotificationsKt.getNotificationId(message), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        Notification notification3 = builder.setAutoCancel(true).build();
        Intrinsics.e(notification3, "context.genericNotificat\u2026el(true)\n        .build()");
        return notification3;
    }
}
