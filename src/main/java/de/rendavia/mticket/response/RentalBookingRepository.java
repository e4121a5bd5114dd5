/*
 * Repository for rental bookings. It sends create, fetch, status-update and trip-update calls
 * through RentalService and turns their outcomes into Result values for the caller's onResult
 * callback. On every success path the returned booking is written into the shared
 * RentalBookingCache via replaceStoredBooking before onResult runs; create and status-update calls
 * also send analytics events for reserved or leased bookings. The cache is written only when the
 * BookingsPoller supplier yields a poller: that poller's pending request is cancelled before the
 * write, and it is told to poll right after. Failures go to separate callback classes that wrap
 * the status in Result.Failure.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.CreateRentalBookingRequest;
import com.vallato.core.model.FilterSelection;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingStatus;
import com.vallato.core.model.RentalBookingTrip;
import com.vallato.core.model.RentalLocation;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalTripMode;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.UpdateRentalBookingStatusRequest;
import com.vallato.core.model.UpdateRentalBookingTripRequest;
import com.vallato.core.model.UpdatedRentalBookingTrip;
import com.vallato.core.model.VehicleType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RentalBookingRepository extends BaseController {

    private final RentalService service;

    /**
     * Holds the booking list that replaceStoredBooking reads, merges into and writes back.
     */
    private final RentalBookingCache bookingStore;

    /**
     * Asked for a poller on every store update. A null result skips the update entirely.
     */
    private final Supplier<BookingsPoller> bookingUpdater;

    /**
     * Supplies the messaging token sent with each create request.
     */
    private final FirebaseTokenStore notificationStore;

    public RentalBookingRepository(RentalService service, RentalBookingCache bookingStore, Supplier<BookingsPoller> bookingUpdater, FirebaseTokenStore notificationStore, UserSession userStore, AccountService accountService) {
        super(userStore, accountService);

        this.service = service;
        this.bookingStore = bookingStore;
        this.bookingUpdater = bookingUpdater;
        this.notificationStore = notificationStore;
    }

    /**
     * These static bridges let the local callback classes in the methods below reach the private
     * tracking and store methods.
     */
    public static final void onBookingLeased(RentalBookingRepository instance, RentalBooking booking) {
        instance.trackLeasedBooking(booking);
    }

    public static final void onBookingReserved(RentalBookingRepository instance, RentalBooking booking) {
        instance.trackReservedBooking(booking);
    }

    public static final void onBookingChanged(RentalBookingRepository instance, RentalBooking booking) {
        instance.replaceStoredBooking(booking);
    }

    private final void trackLeasedBooking(RentalBooking booking) {
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsEventFactory instance = AnalyticsEventFactory.INSTANCE;
        RentalVehicle vehicle = booking.getVehicle();
        String stationId = "";
        String type;
        VehicleType vehicleType;
        // The vehicle type falls back to an empty string when the vehicle, its type or the type's
        // value is null.
        if (vehicle == null || (vehicleType = vehicle.getType()) == null || (type = vehicleType.getValue()) == null) {
            type = "";
        }
        // The station id stays empty unless the from location, its station and the station id are
        // all non-null.
        RentalLocation from = booking.getFrom();
        if (from != null) {
            RentalStation station = from.getStation();
            if (station != null) {
                String id = station.getId();
                if (id != null) {
                    stationId = id;
                }
            }
        }
        analytics.track(instance.batchBookRide(type, stationId, booking.getProvider().getName(), booking.getId()));
    }

    private final void trackReservedBooking(RentalBooking booking) {
        String date;
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsEventFactory instance = AnalyticsEventFactory.INSTANCE;
        RentalVehicle vehicle = booking.getVehicle();
        String type;
        VehicleType vehicleType;
        if (vehicle == null || (vehicleType = vehicle.getType()) == null || (type = vehicleType.getValue()) == null) {
            type = "";
        }
        // The start time is formatted using the device's default locale. A missing start time, or
        // a null returned by the formatter, leaves the date as an empty string.
        if (booking.getStartTime() != null) {
            long millis = RentalTimeFormatter.getStartTimeMillis(booking);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            date = DateFormatter.format(millis, locale, "dd/MM/yyyy HH:mm");
        } else {
            date = null;
        }
        if (date == null) {
            date = "";
        }
        analytics.track(instance.createBatchReserveRide(type, date, booking.getId()));
    }

    // Adds the booking to the stored list, or replaces the stored one with the same id.
    private final void replaceStoredBooking(RentalBooking rentalBooking) {
        List updated;
        // The poller is fetched fresh on each call. If the supplier returns null, the booking is
        // neither stored nor polled.
        BookingsPoller bookingsPoller = this.bookingUpdater.get();
        if (bookingsPoller != null) {
            // Any pending poll request is cancelled before the list is replaced, and a new poll is
            // started only after the new list has been written.
            bookingsPoller.cancelPendingRequest();
            BaseBookingStore store = this.bookingStore;
            List<RentalBooking> bookings = store.getBookings();
            boolean z = bookings instanceof Collection;
            // i acts as a not-found flag: it is 1 until a stored booking with the same id is
            // found, then 0. For an empty list the search is skipped, i stays 1, and the booking
            // is appended.
            int i = 1;
            if (!z || !bookings.isEmpty()) {
                Iterator<RentalBooking> it = bookings.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(it.next().getId(), rentalBooking.getId())) {
                        i = 0;
                        break;
                    }
                }
            }
            if (i != 0) {
                // With no match, the booking is added at the end; for example, stored ids [a, b]
                // plus c give [a, b, c].
                updated = CollectionUtils.plus(store.getBookings(), rentalBooking);
            } else {
                Iterable<RentalBooking> current = store.getBookings();
                // With a match, a new list is built in the same order with the matching entry
                // swapped, so [a, b] with a new b gives [a, new b]. Every entry sharing the id is
                // replaced, not just the first.
                ArrayList replaced = new ArrayList(CollectionUtils.collectionSizeOrDefault(current, 10));
                for (RentalBooking rentalBooking2 : current) {
                    if (Intrinsics.areEqual(rentalBooking2.getId(), rentalBooking.getId())) {
                        rentalBooking2 = rentalBooking;
                    }
                    replaced.add(rentalBooking2);
                }
                updated = replaced;
            }
            store.setBookings(updated);
            bookingsPoller.pollNow();
        }
    }

    /**
     * Builds the trip and the create request from the arguments and runs it through execute. Only
     * the arguments passed to checkNotNullParameter are required; filterSelections, toStationId,
     * vehicleTypeCode, location, contractCustomerId, couponCode and offerName are handed on even
     * when null.
     */
    public final void createBooking(boolean includeLocation, String stationAvailabilityId, RentalTripMode tripMode, RentalBookingStatus bookingStatus, String fromStationId, String startTime, String endTime, String toStationId, List<FilterSelection> filterSelections, String vehicleTypeCode, LatLng location, Function1<? super Result<RentalBooking>, Unit> onResult, String contractCustomerId, String couponCode, String offerName) {
        LatLng latLng;
        Intrinsics.checkNotNullParameter(stationAvailabilityId, "stationAvailabilityId");
        Intrinsics.checkNotNullParameter(tripMode, "tripMode");
        Intrinsics.checkNotNullParameter(bookingStatus, "bookingStatus");
        Intrinsics.checkNotNullParameter(fromStationId, "fromStationId");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        RentalService rentalApi = this.service;
        if (filterSelections == null) {
            // A null filter list becomes an empty list, so the trip always carries a list.
            filterSelections = CollectionUtils.emptyList();
        }
        RentalBookingTrip rentalBookingTrip = new RentalBookingTrip(tripMode, fromStationId, filterSelections, toStationId, startTime, endTime);
        // The current messaging token is read on each create call and sent with the request.
        String token = this.notificationStore.getFirebaseMessagingToken();
        // The location is sent only when includeLocation is true. Otherwise null is sent, even if
        // a location was given.
        if (includeLocation) {
            latLng = location;
        } else {
            latLng = null;
        }
        final class CreateBookingCallback extends Lambda<Unit> implements Function1<RentalBooking, Unit> {
            CreateBookingCallback() {
                super(1);
            }

            public final void handleBooking(RentalBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The store is updated first, then a reserved or leased booking gets its analytics
                // event, and only then is the caller told of the success. Any other status sends
                // no event.
                onBookingChanged(RentalBookingRepository.this, it);
                if (it.getStatus() == RentalBookingStatus.RESERVED) {
                    onBookingReserved(RentalBookingRepository.this, it);
                } else if (it.getStatus() == RentalBookingStatus.LEASED) {
                    onBookingLeased(RentalBookingRepository.this, it);
                }
                onResult.invoke(new Result.Success<>(it));
            }

            @Override
            public Unit invoke(RentalBooking it) {
                handleBooking(it);
                return Unit.INSTANCE;
            }
        }
        // Failures go through BookingResultMapper, which turns the status into a failure result
        // via mapStatus.
        execute(rentalApi.createRentalBooking(new CreateRentalBookingRequest(stationAvailabilityId, rentalBookingTrip, bookingStatus, offerName, couponCode, vehicleTypeCode, token, latLng, contractCustomerId)), new CreateBookingCallback(), new BookingResultMapper(onResult, this));
    }

    public static void createBooking$default(RentalBookingRepository rentalBookingRepository, boolean z, String str, RentalTripMode rentalTripMode, RentalBookingStatus rentalBookingStatus, String str2, String str3, String str4, String str5, List list, String str6, LatLng latLng, Function1 function1, String str7, String str8, String str9, int i, Object obj) {
        // Each set bit of i stands for an argument left to its default and replaced by null: 256
        // is filterSelections, 512 vehicleTypeCode, 1024 location and 4096 contractCustomerId. For
        // example, i = 1280 (256 + 1024) nulls the filter list and the location; every other
        // argument is passed through as given.
        rentalBookingRepository.createBooking(z, str, rentalTripMode, rentalBookingStatus, str2, str3, str4, str5, (i & 256) != 0 ? null : list, (i & 512) != 0 ? null : str6, (i & 1024) != 0 ? null : latLng, function1, (i & 4096) != 0 ? null : str7, str8, str9);
    }

    /**
     * Fetches one booking by id and returns the Disposable from Callbacks.enqueue$default, which
     * gets null and mask 4 for its defaulted argument. Success updates the store and reports the
     * booking without any analytics event; failures go to BookingFailureCallback.
     */
    public final Disposable fetchBooking(String bookingId, Function1<? super Result<RentalBooking>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        final class FetchBookingCallback extends Lambda<Unit> implements Function1<RentalBooking, Unit> {
            FetchBookingCallback() {
                super(1);
            }

            public final void handleBooking(RentalBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onBookingChanged(RentalBookingRepository.this, it);
                onResult.invoke(new Result.Success<>(it));
            }

            @Override
            public Unit invoke(RentalBooking it) {
                handleBooking(it);
                return Unit.INSTANCE;
            }
        }
        return Callbacks.enqueue$default(this.service.getRentalBooking(bookingId), new FetchBookingCallback(), new BookingFailureCallback(onResult), null, 4, null);
    }

    /**
     * Sends the new status, plus the location only when includeLocation is true. On success the
     * returned booking goes to the store and then to onResult; failures go to
     * BookingUpdateFailureCallback.
     */
    public final void updateBookingStatus(boolean includeLocation, String bookingId, RentalBookingStatus bookingStatus, LatLng location, Function1<? super Result<RentalBooking>, Unit> onResult) {
        LatLng latLng;
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(bookingStatus, "bookingStatus");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        RentalService rentalApi = this.service;
        if (includeLocation) {
            latLng = location;
        } else {
            latLng = null;
        }
        final class UpdateBookingStatusCallback extends Lambda<Unit> implements Function1<RentalBooking, Unit> {
            UpdateBookingStatusCallback() {
                super(1);
            }

            public final void handleBooking(RentalBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike in createBooking, the leased event fires before the store update, and a
                // RESERVED result sends no event.
                if (it.getStatus() == RentalBookingStatus.LEASED) {
                    onBookingLeased(RentalBookingRepository.this, it);
                }
                onBookingChanged(RentalBookingRepository.this, it);
                onResult.invoke(new Result.Success<>(it));
            }

            @Override
            public Unit invoke(RentalBooking it) {
                handleBooking(it);
                return Unit.INSTANCE;
            }
        }
        execute(rentalApi.updateRentalBookingStatus(bookingId, new UpdateRentalBookingStatusRequest(bookingStatus, latLng)), new UpdateBookingStatusCallback(), new BookingUpdateFailureCallback(onResult));
    }

    public static void updateBookingTrip$default(RentalBookingRepository rentalBookingRepository, String str, String str2, String str3, String str4, Function1 function1, int i, Object obj) {
        // Bits 2, 4 and 8 of i null fromStationId, toStationId and corporationCustomerId
        // respectively. For example, i = 6 nulls both station ids and keeps the customer id.
        // bookingId and the callback are always passed as given.
        if ((i & 2) != 0) {
            str2 = null;
        }
        String str5 = str2;
        if ((i & 4) != 0) {
            str3 = null;
        }
        String str6 = str3;
        if ((i & 8) != 0) {
            str4 = null;
        }
        rentalBookingRepository.updateBookingTrip(str, str5, str6, str4, function1);
    }

    /**
     * Changes a booking's trip. Either station id and the customer id may be null. Success updates
     * the store without any analytics event; failures go to BookingTripFailureCallback.
     */
    public final void updateBookingTrip(String bookingId, String fromStationId, String toStationId, String corporationCustomerId, Function1<? super Result<RentalBooking>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        final class UpdateBookingTripCallback extends Lambda<Unit> implements Function1<RentalBooking, Unit> {
            UpdateBookingTripCallback() {
                super(1);
            }

            public final void handleBooking(RentalBooking it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onBookingChanged(RentalBookingRepository.this, it);
                onResult.invoke(new Result.Success<>(it));
            }

            @Override
            public Unit invoke(RentalBooking it) {
                handleBooking(it);
                return Unit.INSTANCE;
            }
        }
        // The request's second argument is always null here.
        execute(this.service.updateRentalBookingTrip(bookingId, new UpdateRentalBookingTripRequest(new UpdatedRentalBookingTrip(fromStationId, toStationId, corporationCustomerId), null)), new UpdateBookingTripCallback(), new BookingTripFailureCallback(onResult));
    }
}
