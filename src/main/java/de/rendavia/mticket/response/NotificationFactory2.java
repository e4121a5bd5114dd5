package de.rendavia.mticket.response;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

public final class NotificationFactory2 {
    public static final Notification createNotification(com.google.firebase.messaging.i0 message, Context context) {
        return buildNotification(message, context);
    }

    /**
     * Title comes from the notification payload, then the data "title" entry, then the default
     * title; body falls back to the data "message" entry and may stay null.
     */
    private static final Notification buildNotification(com.google.firebase.messaging.i0 message, Context context) {
        com.google.firebase.messaging.i0.b notification = message.q();
        String body = null;
        String title;
        if (notification == null) {
            title = null;
        } else {
            title = notification.c();
        }
        if (title == null) {
            title = (String) message.i().get("title");
            if (title == null) {
                title = NotificationsKt.defaultNotificationTitle(context);
            }
        }
        Intrinsics.checkNotNullExpressionValue(title, "notification?.title ?: d\u2026efaultNotificationTitle()");
        com.google.firebase.messaging.i0.b notification2 = message.q();
        if (notification2 != null) {
            body = notification2.a();
        }
        if (body == null) {
            body = (String) message.i().get("message");
        }
        NotificationCompat.Builder builder = NotificationsKt.createBuilder(context, title, body, null, 4, null);
        Intent intent = NotificationsKt.createContentIntent(message, context);
        if (intent != null) {
            // Title and body are copied as extras so the opened screen receives the same text.
            intent.putExtra("title", title);
            intent.putExtra("message", body);
            // 201326592 is FLAG_IMMUTABLE together with FLAG_UPDATE_CURRENT; the request code
            // comes from the message, so each message has its own intent.
            builder.setContentIntent(PendingIntent.getActivity(context, NotificationsKt.requestCode(message), intent, 201326592));
        }
        builder.setAutoCancel(true);
        return builder.build();
    }
}
