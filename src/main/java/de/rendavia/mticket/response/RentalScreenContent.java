/*
 * Supplies the sharing-bookings section through the ScreenContent interface. showBookings writes a
 * response's bookings into the StatusRepository and flags each vehicle type that is leased.
 * getItems later reads the bookings back and drops finished and canceled ones. Section listeners
 * register with the repository and count listeners with the controller, so getItemCount comes from
 * the controller and not from the stored list.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.core.model.BookingsResponse;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingStatus;
import com.vallato.core.model.VehicleType;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

/**
 * Screen content of the vehicle sharing bookings: the stored bookings that are still running, the
 * booking count of the controller, and the vehicle types the user has leased.
 */
public final class RentalScreenContent implements ScreenContent<SharingBooking> {

    /**
     * These are the statuses getItems filters out; every other status, LEASED included, counts as
     * active.
     */
    private static final List<SharingBookingStatus> inactiveStatuses = CollectionUtils.listOf(new SharingBookingStatus[]{SharingBookingStatus.FINISHED, SharingBookingStatus.CANCELED});
    private final SharingBookingController manager;
    private final StatusRepository store;
    private final AppImageLoader appImageLoader;
    private final CompositeNavigator navigator;

    public RentalScreenContent(SharingBookingController manager, StatusRepository store, AppImageLoader appImageLoader, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.manager = manager;
        this.store = store;
        this.appImageLoader = appImageLoader;
        this.navigator = navigator;
    }

    /**
     * Only sets the flag for the matching type and never clears one; types with no case here are
     * ignored.
     */
    private static void setVehicleTypeFlags(StatusRepository repository, VehicleType vehicleType) {
        switch (vehicleType) {
            case CAR:
                repository.setUsedCarSharing(true);
                return;
            case BIKE:
                repository.setUsedBikeSharing(true);
                return;
            case SCOOTER:
                repository.setUsedScooterSharing(true);
                return;
            case KICK_SCOOTER:
                repository.setUsedKickScooterSharing(true);
                return;
            default:
        }
    }

    @Override
    public void bindSection(BookingsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.store.addListener(listener);
    }

    @Override
    public void unbindSection(BookingsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.store.removeListener(listener);
    }

    @Override
    public void onItemsLoaded(BookingsCountListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.manager.addListener(listener);
    }

    @Override
    public void onItemsRemoved(BookingsCountListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.manager.removeListener(listener);
    }

    /** Stores the response's sharing bookings and notes the vehicle type of every leased one. */
    @Override
    public void showBookings(BookingsResponse response) {
        // A null response and a null booking list both become an empty list, so setBookings is
        // still called, with no bookings and no flags set.
        List<SharingBooking> sharingBookings = response == null ? null : response.getSharingBookings();
        List<SharingBooking> bookings = sharingBookings == null ? CollectionUtils.emptyList() : sharingBookings;
        for (SharingBooking booking : bookings) {
            SharedVehicle vehicle = booking.getVehicle();
            // Only LEASED bookings that have a vehicle set a flag; a finished car booking, for
            // example, sets none.
            if (booking.getStatus() == SharingBookingStatus.LEASED && vehicle != null) {
                setVehicleTypeFlags(this.store, vehicle.getType());
            }
        }
        // Stores the whole list, finished and canceled bookings included, after the flags are set;
        // getItems filters the list when it reads it.
        this.store.setBookings(bookings);
    }

    @Override
    public void reset() {
    }

    @Override
    public ProviderGroupType getProviderGroupType() {
        return ProviderGroupType.SHARING;
    }

    /** Returns the stored bookings that are neither finished nor canceled. */
    @Override
    public List<SharingBooking> getItems() {
        // Builds a new list on every call and keeps the repository's order.
        List<SharingBooking> activeBookings = new ArrayList<>();
        for (SharingBooking booking : this.store.getBookings()) {
            if (!inactiveStatuses.contains(booking.getStatus())) {
                activeBookings.add(booking);
            }
        }
        return activeBookings;
    }

    @Override
    public int getItemCount() {
        // The count is not derived from getItems, which only counts the active stored bookings.
        return this.manager.itemCount();
    }

    @Override
    public Pair<Integer, Fragment> getFragmentPages() {
        // This section has no pages and returns null instead of a pair.
        return null;
    }
}
