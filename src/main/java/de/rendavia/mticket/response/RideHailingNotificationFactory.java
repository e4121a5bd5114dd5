/*
 * Turns a ride-hailing booking push message into an Android Notification by handing the message
 * and context to MessageNotificationFactory with the RIDE_HAILING_BOOKING type.
 */
package de.rendavia.mticket.response;

import android.app.Notification;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.notification.NotificationType;

/** Builds the notification of a ride-hailing booking push message on its own channel. */
public final class RideHailingNotificationFactory {

    /**
     * There are no instances; create is called statically.
     */
    private RideHailingNotificationFactory() {
    }

    public static final Notification create(RemoteMessage message, Context context) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(context, "context");
        return MessageNotificationFactory.buildNotification(message, context, NotificationType.RIDE_HAILING_BOOKING);
    }
}
