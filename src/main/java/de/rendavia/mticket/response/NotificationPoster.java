/*
 * Builds a notification from a push message and posts it through the system notification manager.
 * Messages for which the factory returns null are dropped.
 */
package de.rendavia.mticket.response;

import com.google.firebase.messaging.RemoteMessage;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.WorkerThread;

public final class NotificationPoster {

    private final Context context;

    public NotificationPoster(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @WorkerThread
    public final void postNotification(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Notification notification = NotificationFactory2.createNotification(message, context);
        if (notification != null) {
            // Because the tag and the id 0 are fixed, each post replaces the previous notification
            // posted from here.
            NotificationsKt.getNotificationManager(context).notify("default_notification", 0, notification);
        }
    }
}
