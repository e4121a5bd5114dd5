/*
 * Callback that takes a sharing booking and shows a notification built from the stored push
 * message, using the notifier's context.
 */
package de.rendavia.mticket.response;

import android.app.Notification;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.core.model.SharingBooking;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BookingNotificationCallback extends Lambda<Unit> implements Function1<SharingBooking, Unit> {
    final RemoteMessage message;

    final SharingBookingNotifier notifier;

    BookingNotificationCallback(RemoteMessage remoteMessage, SharingBookingNotifier notifer) {
        super(1);
        this.message = remoteMessage;
        this.notifier = notifer;
    }

    public final void showNotification(SharingBooking booking) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        // The factory can return null, and then nothing is shown.
        Notification notification = MessageNotificationFactory.createNotification(this.message, SharingBookingNotifier.getContext(notifier));
        if (notification != null) {
            // The booking id is the tag and 0 the id, so a later notification for the same booking
            // replaces the earlier one.
            NotificationsKt.getNotificationManager(SharingBookingNotifier.getContext(notifier)).notify(booking.getId(), 0, notification);
        }
    }

    @Override
    public Unit invoke(SharingBooking sharingBooking) {
        showNotification(sharingBooking);
        return Unit.INSTANCE;
    }
}
