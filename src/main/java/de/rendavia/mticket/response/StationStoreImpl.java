package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment;
import com.vallato.ondemand.rental.setup.RentalSetupFragment;
import com.vallato.onboarding.manuals.ProviderManualHeadlessFragment;

/**
 * Registers the rental calls on a router: a rental start opens the rental setup flow on top of the
 * calling screen, and the manuals of a provider's vehicle (from the vehicle screen, the provider
 * list and a booking's summary) open the manual flow. All report the call as handled.
 */
public final class StationStoreImpl implements StationStore {
    private final RentalBookingCache bookingStore;
    private final CompositeNavigator navigator;

    public StationStoreImpl(CompositeNavigator compositeNavigator, RentalBookingCache rentalBookingCache) {
        Intrinsics.checkNotNullParameter(compositeNavigator, "navigator");
        Intrinsics.checkNotNullParameter(rentalBookingCache, "bookingStore");
        this.navigator = compositeNavigator;
        this.bookingStore = rentalBookingCache;
    }

    /**
     * The running booking of the single requested provider, as RideHailingRouteRegistrar resumes
     * one; null with zero or several providers.
     */
    private RentalBooking findRunningBooking(ExternalCall.StartRental call) {
        if (call.getProviderIds().size() != 1) {
            return null;
        }
        String providerId = call.getProviderIds().get(0);
        for (RentalBooking booking : this.bookingStore.getBookings()) {
            if (Intrinsics.areEqual(booking.getProvider().getId(), providerId) && RentalBookingFilter.isShown(booking)) {
                return booking;
            }
        }
        return null;
    }

    @Override
    public void registerRoutes(ActionRegistry actionRegistry) {
        Intrinsics.checkNotNullParameter(actionRegistry, "router");
        // A start with search always opens the setup flow (the booking list starts a further
        // rental); without it a running booking of the provider is shown instead.
        actionRegistry.registerExternalCall(ClassNameFormatter.forClass(ExternalCall.StartRental.class), (ExternalCall.StartRental startRental) -> {
            Intrinsics.checkNotNullParameter(startRental, "it");
            RentalBooking running = startRental.getWithSearch() ? null : findRunningBooking(startRental);
            if (running != null) {
                this.navigator.navigateTo(RentalBookingDetailFragment.Factory.newInstance(running), null).execute();
            } else {
                this.navigator.addHeadless(RentalSetupFragment.Companion.createFor(startRental.getFragment(), startRental.getProviderIds(), startRental.getVehicleType()), false);
            }
            return Boolean.TRUE;
        });
        actionRegistry.registerExternalCall(ClassNameFormatter.forClass(ExternalCall.HowItWorks.class), (ExternalCall.HowItWorks howItWorks) -> {
            Intrinsics.checkNotNullParameter(howItWorks, "it");
            this.navigator.addHeadless(ProviderManualHeadlessFragment.Factory.create(howItWorks.getProviderId(), howItWorks.getManualSections(), howItWorks.getProductName(), howItWorks.getVehicleId(), howItWorks.getPricing()), false);
            return Boolean.TRUE;
        });
        actionRegistry.registerExternalCall(ClassNameFormatter.forClass(ExternalCall.Manuals.class), (ExternalCall.Manuals manuals) -> {
            Intrinsics.checkNotNullParameter(manuals, "it");
            this.navigator.addHeadless(ProviderManualHeadlessFragment.Factory.create(manuals.getProviderId(), manuals.getManualSections(), manuals.getProductName(), manuals.getVehicleId(), manuals.getPricing()), false);
            return Boolean.TRUE;
        });
    }
}
