/*
 * Robolectric tests that start MainActivity against an in-process backend serving the store built
 * below, then walk from the app's onboarding to a shared car's screen through the ScreenActions
 * helpers. Each test checks the manual's texts on a ManualFragment. The second test adds the
 * provider's onboarding to the same store before it builds the activity, and it reaches the car
 * through the sharing list, since the onboarding covers the car's screen first.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.expandSheet;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;

import com.vallato.backend.BackendStore;
import com.vallato.onboarding.manuals.ManualFragment;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;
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
 * The app fetches the providers' manuals when it opens; a car's screen then opens its provider's "How it works", and
 * opens the provider's onboarding by itself while it is not completed, which "Got it" leaves for the car's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class ProviderManualTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh store from this
     * initializer.
     */
    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithACarAndItsManual());

    /**
     * The car-sharing disc lists "sample-cars", so the car and the SHARING/CAR manual belong to
     * that one provider; the manual's title and text are the strings the first test waits for.
     */
    private static BackendStore storeWithACarAndItsManual() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        store.addProviderManual("sample-cars", "SHARING", "CAR", "Sample Cars", "Unlock with the app", "Stand next to the car and tap Unlock.");
        return store;
    }

    @Test
    public void aCarScreenOpensItsProvidersManual() throws Exception {
        // setup() takes the activity through its lifecycle to a resumed, visible state before any
        // screen is touched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        expandSheet(vehicle);
        // The entry is awaited before the tap, because the sheet's content may show only after it
        // has expanded.
        waitForText(vehicle, "How it works");
        tap(vehicle.requireView(), "How it works");

        // The manual is found by waiting on the activity, then both stored strings are checked on
        // its screen.
        ManualFragment manual = waitFor(activity, ManualFragment.class);
        waitForText(manual, "Unlock with the app");
        waitForText(manual, "Stand next to the car and tap Unlock.");
    }

    @Test
    public void aCarScreenFirstOpensItsProvidersOnboarding() throws Exception {
        // This goes into the rule's own store before the activity is built, so the app already
        // finds the onboarding when it starts.
        app.getBackend().getStore().addProviderOnboarding("sample-cars", "CAR", "Before your first ride", "Park inside the zone.");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(passOnboarding(activity).requireView(), "Car sharing");
        VehicleSharingFragment sharing = waitFor(activity, VehicleSharingFragment.class);
        waitForText(sharing, "Blue hatchback");
        tap(sharing.requireView(), "Blue hatchback");

        // The car's screen opens the onboarding at once.
        ManualFragment onboarding = waitFor(activity, ManualFragment.class);
        waitForText(onboarding, "Park inside the zone.");
        // The button is matched through the string resource, so the test follows whatever label
        // the app's resources give it.
        tap(onboarding.requireView(), activity.getString(R.string.ACTION_GOT_IT));
        // After "Got it" the car's screen is awaited again, and its "How it works" entry must
        // still be there.
        SharedVehicleFragment vehicle = waitFor(activity, SharedVehicleFragment.class);
        expandSheet(vehicle);
        waitForText(vehicle, "How it works");
    }
}
