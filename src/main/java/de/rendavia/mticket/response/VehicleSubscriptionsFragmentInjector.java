/*
 * Static setters that each write one dependency straight into a field of a
 * VehicleSubscriptionsFragment, with no checks, so null is stored as given and the calls can come
 * in any order. The field written is what counts: setSubscriptionStatus fills cityManager,
 * setRegion fills region, setSubscriptionPlan fills rentalBookingStore, setSubscriptionOffer fills
 * router and setSubscriptionTerms fills vehicleSubscriptionUIDataMapper.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;
import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;

public final class VehicleSubscriptionsFragmentInjector {
    public static void setSubscriptionStatus(VehicleSubscriptionsFragment vehicleSubscriptionsFragment, CityManager cityManager) {
        vehicleSubscriptionsFragment.cityManager = cityManager;
    }

    public static void setRegion(VehicleSubscriptionsFragment vehicleSubscriptionsFragment, Region region) {
        vehicleSubscriptionsFragment.region = region;
    }

    public static void setSubscriptionPlan(VehicleSubscriptionsFragment vehicleSubscriptionsFragment, RentalBookingCache rentalBookingCache) {
        vehicleSubscriptionsFragment.rentalBookingStore = rentalBookingCache;
    }

    public static void setSubscriptionOffer(VehicleSubscriptionsFragment vehicleSubscriptionsFragment, ActionRegistry actionRegistry) {
        vehicleSubscriptionsFragment.router = actionRegistry;
    }

    public static void setSubscriptionTerms(VehicleSubscriptionsFragment vehicleSubscriptionsFragment, VehicleSubscriptionUIDataMapper vehicleSubscriptionUIDataMapper) {
        vehicleSubscriptionsFragment.vehicleSubscriptionUIDataMapper = vehicleSubscriptionUIDataMapper;
    }
}
