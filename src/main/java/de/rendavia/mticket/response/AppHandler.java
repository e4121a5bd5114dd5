package de.rendavia.mticket.response;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.core.model.AppInfo;

/**
 * Handles the push messages of rental bookings: shows one notification per booking, and opens the
 * booking when its notification is tapped while an activity has set the link handler.
 */
public final class AppHandler implements MessageHandler {
    private final Context context;
    private final AppInfo app;
    private BookingService linkHandler;

    public AppHandler(Context context, AppInfo app) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(app, "app");
        this.context = context;
        this.app = app;
    }

    /**
     * Set while an activity is shown, and set back to null when it stops.
     */
    public final void setLinkHandler(BookingService linkHandler) {
        this.linkHandler = linkHandler;
    }

    private RentalBookingDeepLink resolveRentalBooking(DeepLinkUri deepLinkUri) {
        ConstructorGuard link = deepLinkUri == null ? null : DeepLinkParser.resolve(deepLinkUri);
        return link instanceof RentalBookingDeepLink ? (RentalBookingDeepLink) link : null;
    }

    @Override
    @WorkerThread
    public boolean handleMessage(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        RentalBookingDeepLink link = resolveRentalBooking(RemoteMessageMapper.parseDeepLink(message, this.app));
        if (link == null) {
            return false;
        }
        // Tag is the booking id with id 0, so a later message of the same booking replaces it.
        Notification notification = NotificationFactory2.createNotification(message, this.context);
        NotificationsKt.getNotificationManager(this.context).notify(link.getBookingId(), 0, notification);
        return true;
    }

    @Override
    @UiThread
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        RentalBookingDeepLink link = resolveRentalBooking(DeepLinkParser.fromIntent(intent, this.app));
        if (link == null) {
            return false;
        }
        BookingService handler = this.linkHandler;
        if (handler != null) {
            handler.openBooking(link.getBookingId());
        }
        return true;
    }
}
