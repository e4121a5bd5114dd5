/*
 * Opens a rental booking's detail screen by id and keeps the shared RentalBookingCache in step
 * with the server. openBooking finds the current fragment and activity through the navigator. A
 * cached booking is shown at once while a refresh runs; an uncached one is fetched first, then
 * stored and shown. Both fetches are tied to the activity's ON_STOP event. Every fetched booking
 * is stored through upsertBooking, which cancels the poller's pending request, merges the booking
 * by id and then asks the poller to run again.
 */
package de.rendavia.mticket.response;

import androidx.activity.ComponentActivity;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.vallato.core.model.RentalBooking;
import com.vallato.core.util.DisposableKt;
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookingService {
    private final RentalService service;
    private final CompositeNavigator navigator;
    private final RentalBookingCache bookingStore;
    private final BookingsPoller bookingUpdater;

    public BookingService(RentalService service, CompositeNavigator compositeNavigator, RentalBookingCache rentalBookingCache, BookingsPoller bookingsPoller) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(compositeNavigator, "navigator");
        Intrinsics.checkNotNullParameter(rentalBookingCache, "bookingStore");
        Intrinsics.checkNotNullParameter(bookingsPoller, "bookingUpdater");

        this.service = service;
        this.navigator = compositeNavigator;
        this.bookingStore = rentalBookingCache;
        this.bookingUpdater = bookingsPoller;
    }

    @UiThread
    public final void openBooking(String bookingId) {
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        // The navigator may have no screen host, or a host without a fragment; in either case the
        // method returns without doing anything.
        ScreenHost navigationEntry = this.navigator.getNavigator();
        Fragment currentFragment = null;
        if (navigationEntry != null) {
            currentFragment = navigationEntry.getFragment();
        }
        if (currentFragment == null) {
            return;
        }
        ComponentActivity activity = currentFragment.getActivity();
        if (activity == null) {
            return;
        }
        RentalBookingCache rentalBookingCache = this.bookingStore;
        RentalBooking rentalBooking = null;
        // Linear search by id; the first cached booking with an equal id wins.
        Iterator<RentalBooking> it = rentalBookingCache.getBookings().iterator();
        while (true) {
            if (it.hasNext() == false) {
                break;
            }
            RentalBooking nextcached = it.next();
            if (Intrinsics.areEqual(nextcached.getId(), bookingId)) {
                rentalBooking = nextcached;
                break;
            }
        }
        RentalBooking rentalBooking2 = rentalBooking;

        if (rentalBooking2 != null) {
            // Booking is already known: refresh it in the background and open it right away
            Disposable subscribe = ResponseCallExtensions.subscribe(this.service.getRentalBooking(bookingId), new UpdateResultListener());
            Lifecycle lifecycle = activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "activity.lifecycle");
            // The subscription is bound to the activity's ON_STOP event, so a stopped activity is
            // not left with a running request.
            DisposableKt.disposeOnLifecycleEvent(subscribe, lifecycle, Lifecycle.Event.ON_STOP);
            // The cached copy is shown immediately; UpdateResultListener only updates the cache
            // and does not navigate again.
            navigateToBookingDetail(currentFragment, this, rentalBooking2);
        } else {
            // Booking is unknown: load it first, then store and open it
            Disposable subscribe2 = ResponseCallExtensions.subscribe(this.service.getRentalBooking(bookingId), new OpenBookingListener(currentFragment));
            Lifecycle lifecycle2 = activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle2, "activity.lifecycle");
            DisposableKt.disposeOnLifecycleEvent(subscribe2, lifecycle2, Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Static bridges let the inner listener classes reach the private navigation and store logic.
     */
    public static final void openBookingDetail(Fragment currentFragment, BookingService bookingService, RentalBooking booking) {
        navigateToBookingDetail(currentFragment, bookingService, booking);
    }

    public static final void updateBookingInStore(BookingService bookingService, RentalBooking updated) {
        bookingService.upsertBooking(updated);
    }

    private static final void navigateToBookingDetail(Fragment currentFragment, BookingService bookingService, RentalBooking booking) {
        // A fragment that was detached while the fetch ran gets no navigation.
        if (!FragmentUtils2.isAttached(currentFragment)) {
            return;
        }
        // If the user is already on a booking detail screen, no second one is pushed on top of it.
        if (currentFragment instanceof RentalBookingDetailFragment) {
            return;
        }
        // The default helper is called with mask 2, so the second argument takes its default
        // value; the built navigation is then run at once.
        HeadlessNavigator.FragmentNavigationHelpers.navigateTo$default(bookingService.navigator, RentalBookingDetailFragment.Factory.newInstance(booking), null, 2, null).build().execute();
    }

    private final void upsertBooking(RentalBooking updated) {
        RentalBooking existing;
        // The pending request is cancelled before the cache is written, and pollNow runs only
        // after the write.
        this.bookingUpdater.cancelPendingRequest();
        Iterator<RentalBooking> it = this.bookingStore.getBookings().iterator();
        // After the loop, existing holds the first booking whose id matches, or null if there is
        // none.
        do {
            if (!it.hasNext()) {
                existing = null;
                break;
            }
            existing = it.next();
        } while (!Intrinsics.areEqual(existing.getId(), updated.getId()));

        if (existing != null) {
            // Replace the stored booking only if the update is newer
            RentalBookingCache rentalBookingCache = this.bookingStore;
            Iterable iterable = rentalBookingCache.getBookings();
            // The list is sized from the cache's size, or 10 when the iterable does not report a
            // size.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (RentalBooking rentalBooking : (Iterable<RentalBooking>) iterable) {
                // A booking is replaced only if its currentTime is strictly smaller: a stored 100
                // with an update of 120 is replaced, but a stored 120, or an equal 120, keeps the
                // stored copy.
                if (Intrinsics.areEqual(rentalBooking.getId(), updated.getId()) && rentalBooking.getCurrentTime() < updated.getCurrentTime()) {
                    rentalBooking = updated;
                }
                list.add(rentalBooking);
            }
            rentalBookingCache.setBookings(list);
        } else {
            RentalBookingCache rentalBookingCache = this.bookingStore;
            // An unknown booking is added at the end of the list.
            rentalBookingCache.setBookings(CollectionsKt.plus(rentalBookingCache.getBookings(), updated));
        }
        this.bookingUpdater.pollNow();
    }

    /**
     * Handles the background refresh: a success updates the cache, and any other result is
     * ignored.
     */
    private final class UpdateResultListener extends Lambda implements Function1 {
        public UpdateResultListener() {
            super(1);
        }

        public final void handleResult(Result<RentalBooking> result) {
            Intrinsics.checkNotNullParameter(result, "it");
            Result.Success<RentalBooking> success;
            if (result instanceof Result.Success) {
                success = (Result.Success) result;
            } else {
                success = null;
            }
            if (success != null) {
                updateBookingInStore(BookingService.this, success.getData());
            }
        }

        @Override
        public Object invoke(Object obj) {
            handleResult((Result) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the first load: a success is stored and then opened from the captured fragment, and
     * a failure only logs an error.
     */
    public final class OpenBookingListener extends Lambda implements Function1 {
        final Fragment currentFragment;

        public OpenBookingListener(Fragment currentFragment) {
            super(1);
            this.currentFragment = currentFragment;
        }

        public final void handleResult(Result<RentalBooking> result) {
            Intrinsics.checkNotNullParameter(result, "it");
            if (result instanceof Result.Success) {
                RentalBooking booking = (RentalBooking) ((Result.Success) result).getData();
                updateBookingInStore(BookingService.this, booking);
                openBookingDetail(this.currentFragment, BookingService.this, booking);
                return;
            }
            if (!(result instanceof Result.Failure)) {
                return;
            }
            String message = StatusExtensionsKt.getErrorMessage(((Result.Failure) result).getError());
            // A missing error message is logged as an empty string; result types other than
            // Success and Failure are ignored.
            ErrorReporter.logError(message == null ? "" : message);
        }

        @Override
        public Object invoke(Object obj) {
            handleResult((Result) obj);
            return Unit.INSTANCE;
        }
    }
}
