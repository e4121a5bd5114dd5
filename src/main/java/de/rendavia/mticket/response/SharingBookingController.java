/*
 * Client-side operations on sharing bookings: reserving a vehicle, starting, pausing, resuming and
 * ending a lease, and cancelling a reservation. Each public method null-checks its required
 * arguments, builds a request and passes it to the inherited execute with a success and an error
 * callback. On success the callback changes the local booking store through runWithBookingUpdate
 * using one of the small store actions. Analytics are logged for the start and reserve operations,
 * and onSuccess is always called last. Most error callbacks report failures and forward the
 * status; the reservation-with-action path maps the status instead.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.CancelSharingReservationRequest;
import com.vallato.core.model.EndSharingLeaseRequest;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.PauseSharingLeaseRequest;
import com.vallato.core.model.ResumeSharingLeaseRequest;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.core.model.SharingBookingStatus;
import com.vallato.core.model.StartSharingLeaseRequest;
import com.vallato.core.model.StartSharingReservationRequest;
import com.vallato.core.model.VehicleType;
import com.vallato.networking.Status;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SharingBookingController extends BaseController {

    /**
     * API client whose calls produce the requests handed to execute.
     */
    private final SharingApi service;
    /**
     * Source of the Firebase messaging token sent with both reservation requests.
     */
    private final FirebaseTokenStore notificationStore;
    /**
     * Holds the bookings list that the store actions read and overwrite; they reach it through
     * getBookingStore.
     */
    private final StatusRepository bookingStore;
    /**
     * Supplies the bookings poller on demand. When it supplies null, runWithBookingUpdate skips
     * the local change as well as the poll.
     */
    private final Supplier<BookingsPoller> bookingUpdater;
    /**
     * Its finished-booking id set receives the id of each lease ended through endLease.
     */
    private final SharingBookingNotifier notificationHandler;

    public SharingBookingController(
            SharingApi service,
            FirebaseTokenStore notificationStore,
            StatusRepository bookingStore,
            Supplier<BookingsPoller> bookingUpdater,
            SharingBookingNotifier notificationHandler,
            UserSession userStore,
            AccountService accountService
    ) {
        super(userStore, accountService);
        this.service = service;
        this.notificationStore = notificationStore;
        this.bookingStore = bookingStore;
        this.bookingUpdater = bookingUpdater;
        this.notificationHandler = notificationHandler;
    }

    /**
     * Cancels the poller's pending request, runs onUpdate against the store, then calls pollNow.
     * When the supplier returns null, onUpdate is skipped as well, so the store keeps its old
     * bookings.
     */
    private void runWithBookingUpdate(final SharingBooking booking, final Function0<Unit> onUpdate) {
        BookingsPoller poller = bookingUpdater.get();
        if (poller != null) {
            poller.cancelPendingRequest();
            onUpdate.invoke();
            poller.pollNow();
        }
    }

    /** Replaces the stored booking that has the same id with the given one. */
    private final class ReplaceBookingAction extends Lambda implements Function0 {
        private final SharingBooking booking;

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        /**
         * Builds a new list in the stored order, swapping in this booking for every entry with an
         * equal id; a booking with no stored match is not added. For stored a (reserved) and b,
         * replacing with a (leased) yields a (leased), b.
         */
        public final void invoke_2() {
            BaseBookingStore store = getBookingStore(SharingBookingController.this);
            Iterable<SharingBooking> bookings = store.getBookings();
            ArrayList<SharingBooking> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(bookings, 10));
            for (SharingBooking existing : bookings) {
                if (Intrinsics.areEqual(existing.getId(), booking.getId())) {
                    existing = booking;
                }
                list.add(existing);
            }
            store.setBookings(list);
        }

        ReplaceBookingAction(SharingBooking booking) {
            super(0);
            this.booking = booking;
        }
    }

    /**
     * These static bridges give the store actions and the anonymous request callbacks access to
     * private fields and methods.
     */
    public static final StatusRepository getBookingStore(SharingBookingController controller) {
        return controller.bookingStore;
    }

    public static final SharingBookingNotifier getNotificationHandler(SharingBookingController controller) {
        return controller.notificationHandler;
    }

    public static final void trackLeaseEvent(SharingBookingController controller, SharingBooking booking) {
        controller.logLeaseAnalytics(booking);
    }

    public static final void trackReservationEvent(SharingBookingController controller, SharingBooking booking) {
        controller.logReservationAnalytics(booking);
    }

    public static final void access$runWithBookingUpdate(SharingBookingController controller, SharingBooking booking, Function0 onUpdate) {
        controller.runWithBookingUpdate(booking, onUpdate);
    }

    /**
     * Logs a lease-started event with the vehicle type value, an empty second field, the provider
     * name and the booking id. The booking's provider must be non-null, or this throws.
     */
    private void logLeaseAnalytics(SharingBooking booking) {
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsEvents events = AnalyticsEvents.INSTANCE;
        SharedVehicle vehicle = booking.getVehicle();
        String vehicleType;
        VehicleType type;
        // The type falls back to an empty string when the vehicle, its type or the type's value is
        // null.
        if (vehicle == null || (type = vehicle.getType()) == null || (vehicleType = type.getValue()) == null) {
            vehicleType = "";
        }
        analytics.track(events.leaseStarted(vehicleType, "", booking.getProvider().getName(), booking.getId()));
    }

    /**
     * Logs a reservation-started event with the vehicle type, the formatted start time and the
     * booking id. Unlike the lease event, it carries no provider name.
     */
    private void logReservationAnalytics(SharingBooking booking) {
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsEvents events = AnalyticsEvents.INSTANCE;
        SharedVehicle vehicle = booking.getVehicle();
        String startTimeText = "";
        String vehicleType;
        VehicleType type;
        if (vehicle == null || (type = vehicle.getType()) == null || (vehicleType = type.getValue()) == null) {
            vehicleType = "";
        }
        // The start time stays empty when the booking has none or the formatter returns null.
        // Otherwise it is formatted in the device's default locale with a day/month/year
        // hour:minute pattern.
        Number startTime = booking.getStartTime();
        if (startTime != null) {
            long millis = startTime.longValue();
            Locale locale = Locale.getDefault();
            String formatted = DateFormatter.format(millis, locale, "dd/MM/yyyy HH:mm");
            if (formatted != null) {
                startTimeText = formatted;
            }
        }
        analytics.track(events.reservationStarted(vehicleType, startTimeText, booking.getId()));
    }

    /**
     * Cancels a reservation. On success, every stored booking whose id equals the requested
     * bookingId is removed, matched by that argument rather than by the returned booking, and no
     * analytics are logged. Failures are reported and forwarded by CancelStatusCallback.
     */
    public final void cancelReservation(
            String providerId,
            String bookingId,
            final SharedVehicle vehicle,
            LatLng location,
            final Function1<? super SharingBooking, Unit> onSuccess,
            final Function1<? super Status, Unit> onError
    ) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        // The location is sent only when the vehicle is known and requires the user's location;
        // otherwise the request carries null. The same rule is used by every lease request below.
        execute(service.cancelSharingReservation(new CancelSharingReservationRequest(
                bookingId,
                providerId,
                vehicle != null && vehicle.getRequiresUserLocation() ? location : null
                )),
                new Function1<SharingBooking, Unit>() {
                    public void onBooking(SharingBooking booking) {
                        Intrinsics.checkNotNullParameter(booking, "it");

                        // immediately update bookings
                        access$runWithBookingUpdate(SharingBookingController.this, booking, new RemoveBookingAction(SharingBookingController.this, bookingId));
                        // onSuccess may be null, which only skips this notification; the store has
                        // already been updated.
                        if (onSuccess != null) {
                            onSuccess.invoke(booking);
                        }
                    }

                    @Override
                    public Unit invoke(SharingBooking booking) {
                        onBooking(booking);
                        return Unit.INSTANCE;
                    }
                },
                new CancelStatusCallback(onError));
    }

    /**
     * Ends a lease, sending the given reason with the request. On success, the requested bookingId
     * is recorded as finished in the notifier before the store update. Then the stored entry with
     * the returned booking's id is replaced by that booking.
     */
    public final void endLease(
            String providerId,
            final String bookingId,
            final SharedVehicle vehicle,
            LatLng location,
            String reason,
            final Function1<? super SharingBooking, Unit> onSuccess,
            final Function1<? super Status, Unit> onError
    ) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");

        execute(service.endSharingLease(new EndSharingLeaseRequest(
                        bookingId,
                        providerId,
                        vehicle != null && vehicle.getRequiresUserLocation() ? location : null,
                        reason
                )),
                new Function1<SharingBooking, Unit>() {
                    public void onBooking(SharingBooking booking) {
                        Intrinsics.checkNotNullParameter(booking, "booking");

                        // Mark this booking as finished.
                        getNotificationHandler(SharingBookingController.this).getFinishedBookingIds().add(bookingId);

                        // immediately update bookings
                        access$runWithBookingUpdate(SharingBookingController.this, booking, new ReplaceBookingAction(booking));
                        if (onSuccess != null) {
                            onSuccess.invoke(booking);
                        }
                    }

                    @Override
                    public Unit invoke(SharingBooking booking) {
                        onBooking(booking);
                        return Unit.INSTANCE;
                    }
                },
                new EndLeaseStatusCallback(onError)
        );
    }

    /**
     * Pauses a lease. On success, the stored booking with the returned booking's id is replaced by
     * it, then onSuccess runs; unlike startLease, nothing is logged.
     */
    public final void pauseLease(
            String providerId,
            String bookingId,
            SharedVehicle vehicle,
            LatLng location,
            final Function1<? super SharingBooking, Unit> onSuccess,
            final Function1<? super Status, Unit> onError
    ) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        execute(service.pauseSharingLease(new PauseSharingLeaseRequest(
                        bookingId,
                        providerId,
                        vehicle != null && vehicle.getRequiresUserLocation() ? location : null
                )),
                new Function1<SharingBooking, Unit>() {
                    public void onBooking(SharingBooking booking) {
                        Intrinsics.checkNotNullParameter(booking, "booking");

                        // immediately update bookings
                        access$runWithBookingUpdate(SharingBookingController.this, booking, new ReplaceBookingAction(booking));
                        if (onSuccess != null) {
                            onSuccess.invoke(booking);
                        }
                    }

                    @Override
                    public Unit invoke(SharingBooking booking) {
                        onBooking(booking);
                        return Unit.INSTANCE;
                    }
                },
                new PauseStatusCallback(onError)
        );
    }

    /**
     * Resumes a lease with the same flow as pauseLease: the returned booking replaces the stored
     * entry with its id, then onSuccess is called. Failures go to ResumeStatusCallback.
     */
    public final void resumeLease(
            String providerId,
            String bookingId,
            SharedVehicle vehicle,
            LatLng location,
            final Function1<? super SharingBooking, Unit> onSuccess,
            final Function1<? super Status, Unit> onError
    ) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        execute(service.resumeSharingLease(new ResumeSharingLeaseRequest(
                bookingId,
                providerId,
                vehicle != null && vehicle.getRequiresUserLocation() ? location : null
                )),
                new Function1<SharingBooking, Unit>() {
                    public void onBooking(SharingBooking booking) {
                        Intrinsics.checkNotNullParameter(booking, "booking");

                        // immediately update bookings
                        access$runWithBookingUpdate(SharingBookingController.this, booking, new ReplaceBookingAction(booking));
                        if (onSuccess != null) {
                            onSuccess.invoke(booking);
                        }
                    }

                    @Override
                    public Unit invoke(SharingBooking booking) {
                        onBooking(booking);
                        return Unit.INSTANCE;
                    }
                },
                new ResumeStatusCallback(onError)
        );
    }

    /**
     * Starts a booking carrying a SharingBookingAction, together with note, channel, source,
     * campaign and the messaging token. On success, the returned booking goes through
     * AddBookingAction, and the event logged depends on its status: RESERVED logs a reservation,
     * LEASED logs a lease, and any other status logs nothing. Errors are mapped by the controller
     * through StatusMappingCallback and are not reported.
     */
    public final void startReservationWithAction(
            String providerId,
            SharedVehicle vehicle,
            SharingBookingAction bookingAction,
            String note,
            LatLng location,
            final Function1<? super SharingBooking, Unit> onSuccess,
            final Function1<? super Status, Unit> onError,
            String campaign,
            String source,
            String channel
    ) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(bookingAction, "bookingAction");

        // The vehicle is non-null after the checks above, so only its requires-location flag
        // decides whether the location is sent.
        execute(service.startSharingBooking(new StartSharingReservationRequest(
                vehicle.getId(),
                providerId,
                bookingAction,
                note,
                channel,
                source,
                notificationStore.getFirebaseMessagingToken(),
                vehicle.getRequiresUserLocation() ? location : null,
                campaign
        )),
        new Function1<SharingBooking, Unit>() {
            public void onBooking(SharingBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // immediately update bookings
                access$runWithBookingUpdate(SharingBookingController.this, it, new AddBookingAction(SharingBookingController.this, it));
                // Enum constants are compared by identity; a null status matches neither branch.
                if (it.getStatus() == SharingBookingStatus.RESERVED) {
                    trackReservationEvent(SharingBookingController.this, it);
                } else if (it.getStatus() == SharingBookingStatus.LEASED) {
                    trackLeaseEvent(SharingBookingController.this, it);
                }
                if (onSuccess != null) {
                    onSuccess.invoke(it);
                }
            }

            @Override
            public Unit invoke(SharingBooking it) {
                onBooking(it);
                return Unit.INSTANCE;
            }
        },
        new StatusMappingCallback(onError, this));
    }

    /**
     * Starts a lease on an existing booking. The lease event is logged for the returned booking
     * before the store update, whatever its status. Then the stored entry with the same id is
     * replaced, and onSuccess runs.
     */
    public final void startLease(String providerId, String bookingId, SharedVehicle vehicle, LatLng location, final Function1<? super SharingBooking, Unit> onSuccess, final Function1<? super Status, Unit> onError) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");

        execute(
                service.startSharingLease(
                        new StartSharingLeaseRequest(
                                bookingId,
                                providerId,
                                vehicle != null && vehicle.getRequiresUserLocation() ? location : null
                        )
                ),
                new Function1<SharingBooking, Unit>() {
                    public void onBooking(SharingBooking booking) {
                        Intrinsics.checkNotNullParameter(booking, "booking");

                        trackLeaseEvent(SharingBookingController.this, booking);
                        // immediately update bookings
                        access$runWithBookingUpdate(SharingBookingController.this, booking, new ReplaceBookingAction(booking));
                        if (onSuccess != null) {
                            onSuccess.invoke(booking);
                        }
                    }

                    @Override
                    public Unit invoke(SharingBooking booking) {
                        onBooking(booking);
                        return Unit.INSTANCE;
                    }
                },
                new StartLeaseStatusCallback(onError)
        );
    }

    /**
     * Reserves a vehicle with a null booking action in the request. On success, the returned
     * booking goes through AddReservedBookingAction, and a reservation event is always logged
     * regardless of the booking's status. Failures go to ReserveStatusCallback.
     */
    public final void reserveVehicle(String providerId, SharedVehicle vehicle, String note, LatLng location, final Function1<? super SharingBooking, Unit> onSuccess, final Function1<? super Status, Unit> onError, String campaign, String source, String channel) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");

        String id = vehicle.getId();
        String token = notificationStore.getFirebaseMessagingToken();
        execute(service.startSharingReservation(new StartSharingReservationRequest(
                id,
                providerId,
                null,
                note,
                channel,
                source,
                token,
                vehicle.getRequiresUserLocation() ? location : null,
                campaign
        )),
        new Function1<SharingBooking, Unit>() {
            public void onBooking(SharingBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // immediately update bookings
                access$runWithBookingUpdate(SharingBookingController.this, it, new AddReservedBookingAction(SharingBookingController.this, it));

                // Logged after the store update, whereas startLease logs before it.
                trackReservationEvent(SharingBookingController.this, it);
                if (onSuccess != null) {
                    onSuccess.invoke(it);
                }
            }

            @Override
            public Unit invoke(SharingBooking it) {
                onBooking(it);
                return Unit.INSTANCE;
            }
        },
        new ReserveStatusCallback(onError));
    }
}
