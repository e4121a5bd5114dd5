package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;

import com.vallato.backend.BackendStore;
import com.vallato.ondemand.account.LinkProviderAccountFragment;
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
import org.robolectric.shadows.ShadowToast;

/**
 * A car of a provider that offers new accounts: from the car's screen the person registers with the
 * provider instead of logging in; the backend registers the account and the car can be reserved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class ProviderRegistrationTest {

    private final BackendStore store = storeWithARegisteringProvider();

    @Rule
    public final AppBackendRule app = new AppBackendRule(store);

    private static BackendStore storeWithARegisteringProvider() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addProviderWebLogin("sample-cars", "https://login.sample-cars.example/connect", "account-77");
        store.allowProviderRegistration("sample-cars");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        return store;
    }

    @Test
    public void aUserRegistersWithTheProviderFromTheCarsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Link account and reserve");
        tap(vehicle.requireView(), "Link account and reserve");

        tap(waitFor(activity, LinkProviderAccountFragment.class).requireView(), "Register with Sample Cars");

        // Registered, the car's screen offers the reservation itself.
        waitForText(waitFor(activity, SharedVehicleFragment.class), "Reserve");
        assertEquals("Account linked. You can now reserve the vehicle.", ShadowToast.getTextOfLatestToast());
        assertEquals("[{id=sample-cars, type=REGISTERED}]", String.valueOf(store.user("user-1").get("providerAccounts")));
    }
}
