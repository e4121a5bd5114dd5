/*
 * Issues create, cancel, payment-confirmation and dropoff-update requests for ride-hailing
 * bookings, and keeps the BookingStore's list in line with the server's replies. Each public
 * method checks its ids, builds a request for RideHailingBookingApi, and passes the call, a
 * success callback and a status handler to execute. The cancel, payment and dropoff paths swap the
 * returned booking into the stored list by id, while creation goes through
 * CreateBookingResponseHandler, which appends. The static accessors are how those handlers reach
 * the store, the notification handler and analytics tracking.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.CancelRideHailingBookingRequest;
import com.vallato.core.model.CreateRideHailingBookingRequest;
import com.vallato.core.model.Location;
import com.vallato.core.model.PaymentConfirmation;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.UpdateRideHailingBookingRequest;
import com.vallato.networking.Status;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RideHailingBookingController extends BaseController {
    /**
     * Holds the shared list of bookings. This code replaces the whole list with setBookings and
     * never edits it in place.
     */
    private final BookingStore bookingStore;
    private final RideHailingNotificationHandler notificationHandler;
    private final RideHailingBookingApi service;

    public RideHailingBookingController(RideHailingBookingApi bookingService2, BookingStore bookingStore2, RideHailingNotificationHandler rideHailingNotificationHandler, UserSession userSession, AccountService accountService) {
        super(userSession, accountService);
        Checks.checkNotNullParameter(bookingService2, "service");
        Checks.checkNotNullParameter(bookingStore2, "bookingStore");
        Checks.checkNotNullParameter(rideHailingNotificationHandler, "notificationHandler");
        Checks.checkNotNullParameter(userSession, "userStore");
        Checks.checkNotNullParameter(accountService, "accountService");
        this.service = bookingService2;
        this.bookingStore = bookingStore2;
        this.notificationHandler = rideHailingNotificationHandler;
    }

    /**
     * Used by CreateBookingResponseHandler to append a new booking, and by the local callbacks
     * below to swap one in.
     */
    public static final BookingStore getBookingStore(RideHailingBookingController controller) {
        return controller.bookingStore;
    }

    public static final RideHailingNotificationHandler getNotificationHandler(RideHailingBookingController controller) {
        return controller.notificationHandler;
    }

    /**
     * Called from CreateBookingResponseHandler once a created booking has been stored.
     */
    public static final void trackBooking(RideHailingBookingController controller, RideHailingBooking booking) {
        controller.sendBookingAnalytics(booking);
    }

    private final void sendBookingAnalytics(RideHailingBooking rideHailingBooking) {
        // The second argument is an empty string. The other arguments come from the booking's
        // vehicle type value, provider name and id, so a booking whose vehicle type or provider is
        // null throws here.
        Analytics.INSTANCE.track(AnalyticsEventFactory.INSTANCE.batchBookRide(rideHailingBooking.getVehicleType().getValue(), "", rideHailingBooking.getProvider().getName(), rideHailingBooking.getId()));
    }

    public final void cancelBooking(String str, String str2, Function1<? super RideHailingBooking, Unit> function1, Function1<? super Status, Unit> function12) {
        Checks.checkNotNullParameter(str, "bookingId");
        Checks.checkNotNullParameter(str2, "providerId");
        // The request takes providerId first and bookingId second, the reverse of this method's
        // parameter order.
        CancelRideHailingBookingRequest request = new CancelRideHailingBookingRequest(str2, str);
        final class OnBookingCancelled extends Lambda implements Function1 {
            public final void handleBooking(RideHailingBooking booking) {
                Checks.checkNotNullParameter(booking, "booking");
                // The booking's notification is removed before the store changes. Only the cancel
                // path does this.
                getNotificationHandler(RideHailingBookingController.this).dismissBooking(booking);
                BookingStore store = getBookingStore(RideHailingBookingController.this);
                String bookingId = str;
                Iterable iterable = store.getBookings();
                ArrayList<RideHailingBooking> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                // replace the stored booking that has the same id
                for (RideHailingBooking item : (Iterable<RideHailingBooking>) iterable) {
                    // Matches on the bookingId argument, not on the returned booking's id. Stored
                    // ids [1, 2] with bookingId 2 give [1, returned]. With bookingId 3 the list
                    // stays [1, 2] and the returned booking is not added. Two stored entries with
                    // id 2 would both be replaced.
                    if (Checks.areEqual(item.getId(), bookingId)) {
                        item = booking;
                    }
                    list.add(item);
                }
                // The store is set only after the loop has finished, so it never holds a
                // half-built list, and the success callback runs after the store has been updated.
                store.setBookings(list);
                Function1<? super RideHailingBooking, Unit> callback = function1;
                if (callback != null) {
                    callback.invoke(booking);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleBooking((RideHailingBooking) obj);
                return Unit.INSTANCE;
            }

            OnBookingCancelled() {
                super(1);
            }
        }
        // Failures go through CancelBookingStatusHandler, which reports a Status.Failure to
        // ErrorReporter before handing the status to function12.
        execute(this.service.cancelBooking(request), new OnBookingCancelled(), new CancelBookingStatusHandler(function12));
    }

    public final void confirmPayment(String str, String str2, String str3, Double d, String str4, Function1<? super RideHailingBooking, Unit> function1, Function1<? super Status, Unit> function12) {
        Checks.checkNotNullParameter(str, "bookingId");
        Checks.checkNotNullParameter(str2, "providerId");
        // Only bookingId and providerId are checked. The three payment values may be null and are
        // passed into PaymentConfirmation unchanged.
        PaymentConfirmation confirmation = new PaymentConfirmation(str3, d, str4);
        // The dropoff slot is null and the confirmation is set, the mirror image of updateDropoff;
        // both operations go through service.updateBooking.
        UpdateRideHailingBookingRequest request = new UpdateRideHailingBookingRequest(str2, str, null, confirmation);
        final class OnPaymentConfirmed extends Lambda implements Function1 {
            public final void handleBooking(RideHailingBooking booking) {
                Checks.checkNotNullParameter(booking, "booking");
                BookingStore store = getBookingStore(RideHailingBookingController.this);
                String bookingId = str;
                Iterable iterable = store.getBookings();
                ArrayList<RideHailingBooking> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                // replace the stored booking that has the same id
                for (RideHailingBooking item : (Iterable<RideHailingBooking>) iterable) {
                    // Same swap-by-id as the cancel path, but without dismissing a notification
                    // first.
                    if (Checks.areEqual(item.getId(), bookingId)) {
                        item = booking;
                    }
                    list.add(item);
                }
                store.setBookings(list);
                Function1<? super RideHailingBooking, Unit> callback = function1;
                if (callback != null) {
                    callback.invoke(booking);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleBooking((RideHailingBooking) obj);
                return Unit.INSTANCE;
            }

            OnPaymentConfirmed() {
                super(1);
            }
        }
        execute(this.service.updateBooking(request), new OnPaymentConfirmed(), new ConfirmPaymentStatusHandler(function12));
    }

    public final void createBooking(String str, String str2, String str3, String str4, Function1<? super RideHailingBooking, Unit> function1, Function1<? super Status, Unit> function12, Function2<? super String, ? super String, Unit> onSurgeConfirmation, String str5, String str6, String str7, String str8) {
        Checks.checkNotNullParameter(str, "productId");
        Checks.checkNotNullParameter(str2, "providerId");
        Checks.checkNotNullParameter(str3, "requestContext");
        // The argument order differs from this method's: providerId, productId, requestContext and
        // str4 come first, followed by str8, str7, str5 and str6. Reordering them here changes
        // which request field each value fills.
        CreateRideHailingBookingRequest bookingRequest = new CreateRideHailingBookingRequest(str2, str, str3, str4, str8, str7, str5, str6);
        // On this path the failure side maps the status through mapStatus and skips ErrorReporter,
        // unlike the other three operations. function12 is given to both handlers, so it can be
        // told of a failure from either one.
        execute(this.service.createBooking(bookingRequest), new CreateBookingResponseHandler(function12, this, function1, onSurgeConfirmation), new CreateBookingFailureHandler(function12, this));
    }

    public final void updateDropoff(String str, String str2, Location location, Function1<? super RideHailingBooking, Unit> function1, Function1<? super Status, Unit> function12) {
        Checks.checkNotNullParameter(str, "bookingId");
        Checks.checkNotNullParameter(str2, "providerId");
        Checks.checkNotNullParameter(location, "dropoff");
        // Only the dropoff location is set; the payment confirmation is null.
        UpdateRideHailingBookingRequest request = new UpdateRideHailingBookingRequest(str2, str, location, null);
        final class OnDropoffUpdated extends Lambda implements Function1 {
            public final void handleBooking(RideHailingBooking booking) {
                Checks.checkNotNullParameter(booking, "booking");
                BookingStore store = getBookingStore(RideHailingBookingController.this);
                String bookingId = str;
                Iterable iterable = store.getBookings();
                ArrayList<RideHailingBooking> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                // replace the stored booking that has the same id
                for (RideHailingBooking item : (Iterable<RideHailingBooking>) iterable) {
                    // Same swap-by-id as the cancel and payment paths.
                    if (Checks.areEqual(item.getId(), bookingId)) {
                        item = booking;
                    }
                    list.add(item);
                }
                store.setBookings(list);
                Function1<? super RideHailingBooking, Unit> callback = function1;
                if (callback != null) {
                    callback.invoke(booking);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleBooking((RideHailingBooking) obj);
                return Unit.INSTANCE;
            }

            OnDropoffUpdated() {
                super(1);
            }
        }
        // Failures are reported and forwarded by UpdateDropoffStatusHandler.
        execute(this.service.updateBooking(request), new OnDropoffUpdated(), new UpdateDropoffStatusHandler(function12));
    }
}
