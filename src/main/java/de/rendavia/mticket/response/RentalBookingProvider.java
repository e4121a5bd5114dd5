/*
 * Feeds rental bookings into a screen section. showBookings takes a BookingsResponse, records the
 * vehicle type of the first leased booking as a usage flag on the cache and stores the full
 * booking list there. getItems later reads that list back and drops finished and canceled entries.
 * Section listeners are registered on the cache and count listeners on the repository, and the
 * item count comes from the repository rather than from the stored list.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.BookingsResponse;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingStatus;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.VehicleType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;

public final class RentalBookingProvider implements ScreenContent<RentalBooking> {

    public static final Companion Companion = new Companion(null);
    /**
     * These are the statuses hidden by getItems; every other status, including LEASED, counts as
     * active.
     */
    private static final List<RentalBookingStatus> inactiveStatuses = CollectionUtils.listOf(new RentalBookingStatus[]{RentalBookingStatus.FINISHED, RentalBookingStatus.CANCELED});
    private final RentalBookingRepository manager;
    private final RentalBookingCache store;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same list as getInactiveStatuses, offered through the companion object.
         */
        public final List<RentalBookingStatus> getStatuses() {
            return RentalBookingProvider.getInactiveStatuses();
        }
    }

    public static final List getInactiveStatuses() {
        return inactiveStatuses;
    }

    public RentalBookingProvider(RentalBookingRepository rentalBookingManager, RentalBookingCache rentalBookingStore) {
        Intrinsics.checkNotNullParameter(rentalBookingManager, "rentalBookingManager");
        Intrinsics.checkNotNullParameter(rentalBookingStore, "rentalBookingStore");
        this.manager = rentalBookingManager;
        this.store = rentalBookingStore;
    }

    /**
     * This only ever sets flags to true. Types outside the four cases leave the cache unchanged,
     * and nothing here clears a flag.
     */
    private final void setVehicleTypeFlags(RentalBookingCache cache, VehicleType vehicleType) {
        switch (vehicleType) {
            case CAR:
                cache.setUsedCarSharing(true);
                return;
            case BIKE:
                cache.setUsedBikeSharing(true);
                return;
            case SCOOTER:
                cache.setUsedScooterSharing(true);
                return;
            case KICK_SCOOTER:
                cache.setUsedKickScooterSharing(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void bindSection(BookingsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.store.addListener(listener);
    }

    @Override
    public void onItemsLoaded(BookingsCountListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.manager.addListener(listener);
    }

    @Override
    public void showBookings(BookingsResponse response) {
        // A null response and a null booking list both end up as an empty list, which still
        // replaces whatever the cache held.
        List<RentalBooking> rentalBookings = response == null ? null : response.getRentalBookings();
        List<RentalBooking> emptyList = rentalBookings == null ? CollectionUtils.emptyList() : rentalBookings;
        RentalBooking rentalBooking = null;
        // Only the first LEASED booking is looked at. For [FINISHED car, LEASED bike, LEASED
        // scooter] just the bike flag is set, and all three bookings are stored.
        Iterator<RentalBooking> it = emptyList.iterator();
        while (it.hasNext()) {
            RentalBooking booking = it.next();
            if (booking.getStatus() == RentalBookingStatus.LEASED) {
                rentalBooking = booking;
                break;
            }
        }
        // A leased booking with no vehicle or no vehicle type sets no flag.
        if (rentalBooking != null) {
            RentalVehicle vehicle = rentalBooking.getVehicle();
            if (vehicle != null) {
                VehicleType vehicleType = vehicle.getType();
                if (vehicleType != null) {
                    // Flags are written before setBookings, so they are already updated when the
                    // new list is stored.
                    setVehicleTypeFlags(this.store, vehicleType);
                }
            }
        }
        this.store.setBookings(emptyList);
    }

    @Override
    public void onItemsRemoved(BookingsCountListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.manager.removeListener(listener);
    }

    @Override
    public void reset() {
    }

    @Override
    public ProviderGroupType getProviderGroupType() {
        return ProviderGroupType.RENTAL;
    }

    @Override
    public AdapterDelegate<? extends Object, ? extends RecyclerView.ViewHolder> getItemDecoration() {
        return ScreenContent.DefaultImpls.getItemDecorations(this);
    }

    /** Returns the stored bookings that are neither finished nor canceled. */
    @Override
    public List<RentalBooking> getItems() {
        Iterable<RentalBooking> bookings = this.store.getBookings();
        List<RentalBooking> activeBookings = new ArrayList<>();
        // The cache keeps finished and canceled bookings too. Filtering runs on every call into a
        // new list, so [LEASED, FINISHED, CANCELED] yields one item.
        for (RentalBooking booking : bookings) {
            if (!inactiveStatuses.contains(booking.getStatus())) {
                activeBookings.add(booking);
            }
        }
        return activeBookings;
    }

    @Override
    public int getItemCount() {
        // The count is read from the repository, not from getItems, so it need not match the size
        // of the filtered list.
        return this.manager.getCount();
    }

    @Override
    public void unbindSection(BookingsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.store.removeListener(listener);
    }

    @Override
    public Pair<Integer, Fragment> getFragmentPages() {
        return null;
    }

    @Override
    public boolean isScreenSupported(ScreenHost screenType) {
        return ScreenContent.DefaultImpls.isScreenVisible(this, screenType);
    }
}
