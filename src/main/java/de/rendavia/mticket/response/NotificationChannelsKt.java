/*
 * Registers one Android notification channel per NotificationType and maps each type to a flag
 * value. createNotificationChannels builds a channel for every enum value through createChannel,
 * which sets its id, name and importance. configureChannel then turns on lights in the primary
 * color and vibration, and all channels are registered with the notification manager in one call.
 */
package de.rendavia.mticket.response;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.vallato.notification.NotificationType;
import com.vallato.notification.R;

import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;

public final class NotificationChannelsKt {
    @TargetApi(26)
    private static final NotificationChannel configureChannel(NotificationChannel notificationChannel, Context context) {
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(ContextUtilsKt.getColor(context, R.color.primary1));
        notificationChannel.enableVibration(true);
        return notificationChannel;
    }

    public static final void createNotificationChannels(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Notification channels exist only from API 26 on, so on older versions nothing is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = NotificationsKt.getNotificationManager(context);
            NotificationType[] values = NotificationType.values();
            ArrayList<NotificationChannel> arrayList = new ArrayList<>(values.length);
            for (NotificationType notificationType : values) {
                arrayList.add(createChannel(notificationType, context));
            }
            notificationManager.createNotificationChannels(arrayList);
        }
    }

    /**
     * GENERIC maps to 0 and every other type maps to 1. The default branch throws if an enum value
     * has no case here.
     */
    public static final int getChannelFlag(NotificationType notificationType) {
        Intrinsics.checkNotNullParameter(notificationType, "<this>");
        switch (notificationType) {
            case GENERIC:
                return 0;
            case RIDE_HAILING_BOOKING:
            case VEHICLE_SHARING_BOOKING:
            case HISTORY_LINK:
            case ACCOUNT_STATUS:
                return 1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @TargetApi(26)
    private static final NotificationChannel createChannel(NotificationType notificationType, Context context) {
        switch (notificationType) {
            case GENERIC:
                // The generic channel takes its id from a string resource and uses importance 3
                // (default). The other types use their key as the id and importance 4 (high).
                return configureChannel(new NotificationChannel(context.getString(R.string.notification_channel_generic_id), context.getString(R.string.NOTIFICATION_CHANNEL_GENERIC), 3), context);
            case RIDE_HAILING_BOOKING:
                return configureChannel(new NotificationChannel(notificationType.getKey(), context.getString(R.string.NOTIFICATION_CHANNEL_RIDEHAILING_BOOKING), 4), context);
            case VEHICLE_SHARING_BOOKING:
            // HISTORY_LINK shares the vehicle-sharing channel name but still gets its own id from
            // its key.
            case HISTORY_LINK:
                return configureChannel(new NotificationChannel(notificationType.getKey(), context.getString(R.string.NOTIFICATION_CHANNEL_VEHICLESHARING_BOOKING), 4), context);
            case ACCOUNT_STATUS:
                return configureChannel(new NotificationChannel(notificationType.getKey(), context.getString(R.string.NOTIFICATION_CHANNEL_ACCOUNT_STATUS), 4), context);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
