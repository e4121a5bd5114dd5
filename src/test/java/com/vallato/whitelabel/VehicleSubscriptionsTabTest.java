package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForComposeText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.backend.BackendStore;
import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowMapView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The vehicle subscriptions tab, a Compose screen, opened from the main tabs: a rental booking of
 * one of the city's subscription providers, of the subscription's vehicle type, shows as its card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class VehicleSubscriptionsTabTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithASubscription());

    private static BackendStore storeWithASubscription() {
        BackendStore store = RentalBookingTest.storeWithAStationAndAUser();
        store.addVehicleSubscriptionHomeItem("sample-city", "car-subscription", "Car subscription", "CAR", Arrays.asList("sample-rental"));
        return store;
    }

    @Test
    public void theSubscriptionsTabShowsAReservedCarsCard() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RentalBookingTest.reserveTheCompactCar(activity);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_vehicle_subscriptions);

        VehicleSubscriptionsFragment tab = waitFor(activity, VehicleSubscriptionsFragment.class);
        waitForComposeText(tab.requireView(), activity.getString(R.string.SUBSCRIPTIONS_SUBSCRIPTION_HELP));
        waitForComposeText(tab.requireView(), "Compact car");
    }
}
