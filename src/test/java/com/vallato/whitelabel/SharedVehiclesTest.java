package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static org.junit.Assert.assertTrue;

import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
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
import org.robolectric.shadows.ShadowLooper;

/** The home screen's car-sharing disc lists the backend's vehicles, and a vehicle opens its own screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class SharedVehiclesTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithACar());

    private static BackendStore storeWithACar() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        return store;
    }

    @Test
    public void theSharingScreenShowsTheBackendsVehiclesAndOneOpensItsVehicleScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView(), "Car sharing");

        // The car-sharing list loads the providers' vehicles from the backend.
        VehicleSharingFragment sharing = waitFor(activity, VehicleSharingFragment.class);
        for (int i = 0; i < 200 && findText(sharing.requireView(), "Blue hatchback") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        tap(sharing.requireView(), "Blue hatchback");

        // The vehicle's screen shows it, and a signed-out person is asked to log in to reserve it.
        SharedVehicleFragment vehicle = waitFor(activity, SharedVehicleFragment.class);
        assertTrue(findText(vehicle.requireView(), "Blue hatchback").isShown());
        assertTrue(findText(vehicle.requireView(), "Log in and reserve").isShown());
    }
}
