package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;

import com.vallato.backend.BackendStore;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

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
 * A signed-in person reserves a shared car: the vehicle screen's "Reserve" checks the provider's
 * requirements (a payment method, which the person has), starts the booking with the backend and opens
 * the booking screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class SharedVehicleReservationTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithACarAndAUser());

    private static BackendStore storeWithACarAndAUser() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        store.setProviderRequirements("sample-cars", Arrays.asList("PAYMENT_METHOD"));
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/30");
        return store;
    }

    @Test
    public void aSignedInUserReservesASharedCarAndSeesTheReservation() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");

        // The backend reserves the car for a quarter of an hour; the booking screen shows the car and the time left.
        SharedVehicleBookingFragment booking = waitFor(activity, SharedVehicleBookingFragment.class);
        waitForText(booking, "Blue hatchback");
        waitForText(booking, "Reserved until 15:00");
    }
}
