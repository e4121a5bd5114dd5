/*
 * Turns push messages and intents carrying ride-hailing booking deep links into booking store
 * updates. Both entry points parse and resolve the deep link, then postBookingUpdate accepts only
 * a RideHailingBookingDeepLink and posts the work to the main looper. There the booking is dropped
 * if it is older than the stored copy or was dismissed while unfinished; otherwise it replaces or
 * joins the stored bookings, and for push messages a notification is shown. dismissBooking records
 * the id that later updates are checked against and cancels that booking's notification.
 */
package de.rendavia.mticket.response;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.RideHailingBooking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RideHailingNotificationHandler implements MessageHandler {
    private final Context context;
    private final BookingStore bookingStore;
    private final AppInfo appInfo;
    private final Handler handler;
    /**
     * Booking ids the user dismissed; entries are never removed, and repeated dismissals add
     * duplicates, which contains still handles.
     */
    private final List<String> dismissedBookingIds;

    public RideHailingNotificationHandler(Context context, BookingStore bookingStore, AppInfo appInfo) {
        Intrinsics.f(context, "context");
        Intrinsics.f(bookingStore, "bookingStore");
        Intrinsics.f(appInfo, "app");
        this.context = context;
        this.bookingStore = bookingStore;
        this.appInfo = appInfo;
        this.handler = new Handler(Looper.getMainLooper());
        this.dismissedBookingIds = new ArrayList<>();
    }

    public static final Context getContext(RideHailingNotificationHandler rideHailingNotificationHandler) {
        return rideHailingNotificationHandler.context;
    }

    private final boolean postBookingUpdate(ConstructorGuard update, Function1<? super RideHailingBooking, Unit> callback) {
        // A null update, from a message or intent without a usable deep link, also fails this
        // check, so the caller reports it as not handled.
        if (!(update instanceof RideHailingBookingDeepLink)) {
            return false;
        }
        this.handler.post(() -> handleBookingUpdate(RideHailingNotificationHandler.this, update, callback));
        // Returns true once the work is queued, before the stale check runs, so an update later
        // dropped still counts as handled.
        return true;
    }

    private static final void handleBookingUpdate(RideHailingNotificationHandler rideHailingNotificationHandler, ConstructorGuard constructorGuard, Function1<? super RideHailingBooking, Unit> callback) {
        Intrinsics.f(rideHailingNotificationHandler, "this$0");
        RideHailingBookingDeepLink rideHailingBookingDeepLink = (RideHailingBookingDeepLink) constructorGuard;
        // The check and the save both run on the main looper thread, so two posted updates for the
        // same booking are applied one after the other in posting order.
        if (!rideHailingNotificationHandler.isStaleOrDismissed(rideHailingBookingDeepLink.getBooking())) {
            rideHailingNotificationHandler.saveBooking(rideHailingBookingDeepLink.getBooking());
            if (callback != null) {
                callback.invoke(rideHailingBookingDeepLink.getBooking());
            }
        }
    }

    // True when the store already holds a newer version of the booking,
    // or when the user dismissed this booking while it is not finished.
    private final boolean isStaleOrDismissed(RideHailingBooking rideHailingBooking) {
        boolean isOlder;
        boolean result;
        // Finds the first stored booking with the same id, or null when none matches.
        Iterator<RideHailingBooking> it = this.bookingStore.getBookings().iterator();
        RideHailingBooking storedBooking;
        while (true) {
            if (!it.hasNext()) {
                storedBooking = null;
                break;
            }
            storedBooking = it.next();
            if (Intrinsics.b(storedBooking.getId(), rideHailingBooking.getId())) {
                break;
            }
        }

        // Example: incoming currentTime 100 against stored 120 counts as older; equal times or no
        // stored copy do not, so the update goes through.
        if (storedBooking == null || rideHailingBooking.getCurrentTime() >= storedBooking.getCurrentTime()) {
            isOlder = false;
        } else {
            isOlder = true;
        }
        // Finished bookings pass even if dismissed, so a dismissed ride's final state is still
        // saved.
        if (isOlder || (!RideHailingBookingKt.isFinished(rideHailingBooking) && this.dismissedBookingIds.contains(rideHailingBooking.getId()))) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @UiThread
    private final void saveBooking(RideHailingBooking rideHailingBooking) {
        Iterator<RideHailingBooking> it = this.bookingStore.getBookings().iterator();
        RideHailingBooking storedBooking;
        while (true) {
            if (!it.hasNext()) {
                storedBooking = null;
                break;
            }
            storedBooking = it.next();
            if (Intrinsics.b(storedBooking.getId(), rideHailingBooking.getId())) {
                break;
            }
        }

        // A known id is replaced in place, keeping the list order and every other booking; an
        // unknown id takes the path below instead.
        boolean isStored = storedBooking != null;
        if (isStored) {
            BaseBookingStore store = this.bookingStore;
            Iterable bookings = store.getBookings();
            ArrayList updatedBookings = new ArrayList(CollectionsKt.t(bookings, 10));
            Iterator bookingIterator = bookings.iterator();
            while (bookingIterator.hasNext()) {
                Object item = bookingIterator.next();
                if (Intrinsics.b(((RideHailingBooking) item).getId(), rideHailingBooking.getId())) {
                    item = rideHailingBooking;
                }
                updatedBookings.add(item);
            }
            store.setBookings(updatedBookings);
            return;
        }
        BaseBookingStore store = this.bookingStore;
        // Reached only when no stored booking has this id; the new list is built from the current
        // bookings and the incoming one.
        store.setBookings(CollectionsKt.I0(store.getBookings(), rideHailingBooking));
    }

    @Override
    @WorkerThread
    public boolean handleMessage(RemoteMessage message) {
        Intrinsics.f(message, "message");
        DeepLinkUri deepLinkUri = RemoteMessageMapper.parseDeepLink(message, this.appInfo);
        return postBookingUpdate(deepLinkUri == null ? null : DeepLinkParser.resolve(deepLinkUri), new Function1<RideHailingBooking, Unit>() {
            public final void showNotification(RideHailingBooking rideHailingBooking) {
                Intrinsics.f(rideHailingBooking, "booking");
                // The notification is built from the original message; when the factory returns
                // null the booking is still saved but nothing is shown.
                Notification notification = RideHailingNotificationFactory.create(message, RideHailingNotificationHandler.getContext(RideHailingNotificationHandler.this));
                if (notification != null) {
                    // The booking id is the tag and 0 the id, matching the cancel call in
                    // dismissBooking, so a later update replaces the same notification.
                    NotificationsKt.getNotificationManager(RideHailingNotificationHandler.getContext(RideHailingNotificationHandler.this)).notify(rideHailingBooking.getId(), 0, notification);
                }
            }

            @Override
            public Unit invoke(RideHailingBooking rideHailingBooking) {
                showNotification(rideHailingBooking);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    @UiThread
    public boolean handleIntent(Intent intent) {
        Intrinsics.f(intent, "intent");
        DeepLinkUri deepLinkUri = DeepLinkParser.fromIntent(intent, this.appInfo);
        // Intents pass no callback, so an accepted booking is stored without showing a
        // notification.
        return postBookingUpdate(deepLinkUri == null ? null : DeepLinkParser.resolve(deepLinkUri), null);
    }

    public final void dismissBooking(RideHailingBooking rideHailingBooking) {
        Intrinsics.f(rideHailingBooking, "booking");
        this.dismissedBookingIds.add(rideHailingBooking.getId());
        NotificationsKt.getNotificationManager(this.context).cancel(rideHailingBooking.getId(), 0);
    }
}
