/*
 * Builds the Android notification for a Firebase push message. The title comes from the
 * notification payload, else the data entry title, else the app name. The body comes from the
 * payload, else the data entry message. NotificationsKt supplies the builder (typed HISTORY_LINK),
 * the launch intent and the notification id, and the result is returned without being posted.
 */
package de.rendavia.mticket.response;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.notification.NotificationType;

public final class PushNotificationFactory {
    private static final Notification buildNotification(RemoteMessage remoteMessage, Context context) {

        String str;
        String str2;
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            str = null;
        } else {
            str = notification.getTitle();
        }
        // Title precedence, traced: a payload title "A" wins even when data holds title "B"; with
        // neither set, getAppName supplies it, so the title is never null.
        if (str == null) {
            String str3 = remoteMessage.getData().get("title");
            if (str3 == null) {
                str2 = NotificationsKt.getAppName(context);
            } else {
                str2 = str3;
            }
        } else {
            str2 = str;
        }
        Intrinsics.checkNotNullExpressionValue(str2, "notification?.title ?: d…efaultNotificationTitle()");
        RemoteMessage.Notification notification2 = remoteMessage.getNotification();
        if (notification2 == null) {
            str = null;
        } else {
            str = notification2.getBody();
        }
        // The body has no further fallback and may stay null when neither source has text.
        if (str == null) {
            str = remoteMessage.getData().get("message");
        }
        NotificationCompat.Builder builder = NotificationsKt.createNotificationBuilder(context, str2, str, NotificationType.HISTORY_LINK);
        // The string "status" is Android's CATEGORY_STATUS value.
        builder.setCategory("status");
        Intent launchIntent = NotificationsKt.createLaunchIntent(remoteMessage, context);
        // Without a launch intent the notification gets no tap action at all.
        if (launchIntent != null) {
            // The notification id doubles as request
            // code so each message keeps its own PendingIntent instead of overwriting another's
            // extras.
            builder.setContentIntent(PendingIntent.getActivity(context, NotificationsKt.getNotificationId(remoteMessage), launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Auto-cancel removes the notification from the shade once the user taps it.
        Notification build = builder.setAutoCancel(true).build();
        Intrinsics.checkNotNullExpressionValue(build, "context.genericNotificat…el(true)\n        .build()");
        return build;
    }

    /**
     * Sole public entry point; it only delegates to buildNotification.
     */
    public static final Notification createNotification(RemoteMessage remoteMessage, Context context) {
        return buildNotification(remoteMessage, context);
    }
}
