/*
 * Takes push messages and intents that resolve to a vehicle-sharing booking deep link.
 * handleMessage posts the work to the main thread, which stores the booking unless it is stale.
 * For push messages it then shows a notification unless the booking is already handled. A booking
 * is stale when the store holds a newer copy, or when its id is listed as finished but the
 * incoming copy is not finished. The two id lists are only read here and are exposed through
 * getters.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.google.firebase.messaging.RemoteMessage;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharingBookingNotifier implements MessageHandler {
    private final Context context;
    private final StatusRepository bookingStore;
    private final AppInfo app;
    /**
     * Bound to the main looper, so store access runs on the UI thread even when handleMessage is
     * called on a worker thread.
     */
    private final Handler handler;

    /**
     * Ids whose bookings count as handled, so no notification is shown for them.
     */
    private final List<String> notifiedBookingIds;
    /**
     * Ids after which any non-finished copy counts as stale.
     */
    private final List<String> finishedBookingIds;

    public SharingBookingNotifier(Context context, StatusRepository bookingStore, AppInfo app) {
        this.context = context;
        this.bookingStore = bookingStore;
        this.app = app;
        this.handler = new Handler(Looper.getMainLooper());
        this.notifiedBookingIds = new ArrayList<>();
        this.finishedBookingIds = new ArrayList<>();
    }

    public static final Context getContext(SharingBookingNotifier notifier) {
        return notifier.context;
    }

    private final boolean isFinished(SharingBooking booking) {
        return booking.getStatus() == SharingBookingStatus.FINISHED;
    }

    // A booking is stale when the stored copy is newer or it was already finished.
    @UiThread
    private boolean isStale(SharingBooking booking) {
        // Linear search for the first stored booking with the same id.
        Iterator it = bookingStore.getBookings().iterator();
        Object bookingInStore;
        while (true) {
            if (!it.hasNext()) {
                bookingInStore = null;
                break;
            } else {
                bookingInStore = it.next();
                if (Intrinsics.areEqual(((SharingBooking) bookingInStore).getId(), booking.getId())) {
                    break;
                }
            }
        }
        // With an incoming currentTime of 100 and a stored one of 150 the booking is stale; equal
        // times are not.
        return (bookingInStore != null && booking.getCurrentTime() < ((SharingBooking) bookingInStore).getCurrentTime())
                || (!isFinished(booking) && finishedBookingIds.contains(booking.getId()));
    }

    @UiThread
    private boolean isHandled(SharingBooking booking) {
        // Stale bookings also count as handled, so they never trigger a notification.
        return isStale(booking) || notifiedBookingIds.contains(booking.getId());
    }

    // Replaces the stored booking with the same id, or appends it if none exists.
    @UiThread
    private void updateBooking(SharingBooking booking) {
        Iterator it = bookingStore.getBookings().iterator();
        Object bookingInStore;
        while (true) {
            if (!it.hasNext()) {
                bookingInStore = null;
                break;
            } else {
                bookingInStore = it.next();
                if (Intrinsics.areEqual(((SharingBooking) bookingInStore).getId(), booking.getId())) {
                    break;
                }
            }
        }

        if (bookingInStore != null) {
            StatusRepository originalStore = bookingStore;
            Iterable collectionListMap = originalStore.getBookings();
            // Builds a new list that swaps every entry with the matching id for the incoming
            // booking, then writes it back with setBookings.
            Collection newList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(collectionListMap, 10));
            for (Object element: collectionListMap) {
                SharingBooking it2 = (SharingBooking) element;
                newList.add(Intrinsics.areEqual(it2.getId(), booking.getId()) ? booking : it2);
            }

            originalStore.setBookings((List) newList);
        } else {
            // No booking with this id is stored, so the booking is appended.
            bookingStore.setBookings(CollectionUtils.plus(bookingStore.getBookings(), booking));
        }
    }

    private final boolean postBookingUpdate(ConstructorGuard link, Function1<? super SharingBooking, Unit> 
            callback) {
        boolean z;

        // Only a booking deep link is accepted; null or any other link returns false, so another
        // handler can take it.
        if (link instanceof VehicleSharingBookingDeepLink) {
            handler.post(() -> handleBookingEvent(this, link, callback));
            // True means the work was queued, not that the booking was stored or notified.
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    @WorkerThread
    public boolean handleMessage(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        DeepLinkUri deepLinkUri = RemoteMessageMapper.parseDeepLink(message, app);
        ConstructorGuard deepLink = deepLinkUri == null ? null : DeepLinkParser.resolve(deepLinkUri);
        // The callback shows a notification once the booking passes the checks on the main thread.
        return postBookingUpdate(deepLink, (Function1)new BookingNotificationCallback(message, this));
    }

    @Override
    @UiThread
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        DeepLinkUri deepLinkUri = DeepLinkParser.fromIntent(intent, app);
        ConstructorGuard deepLink = deepLinkUri == null ? null : DeepLinkParser.resolve(deepLinkUri);
        // With a null callback, intents only update the store and never show a notification.
        return postBookingUpdate(deepLink, null);
    }

    public final List<String> getFinishedBookingIds() {
        return finishedBookingIds;
    }

    public final List<String> getNotifiedBookingIds() {
        return notifiedBookingIds;
    }

    private static final void handleBookingEvent(SharingBookingNotifier _this, ConstructorGuard link,
            Function1 callback) {
        Intrinsics.checkNotNullParameter(_this, "this$0");

        VehicleSharingBookingDeepLink deepLink = (VehicleSharingBookingDeepLink) link;
        // The store is updated before isHandled runs. The stored copy then has the same
        // currentTime, which doesn't count as stale, so a fresh booking can still be notified.
        if (!_this.isStale(deepLink.getBooking())) {
            _this.updateBooking(deepLink.getBooking());
        }
        if (!_this.isHandled(deepLink.getBooking()) && callback != null) {
            callback.invoke(deepLink.getBooking());
        }
    }
}
