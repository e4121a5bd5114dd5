/*
 * Seeds one car-sharing provider with a station and a car placed in that station. Without signing
 * in, the test goes from the nearby screen into the shared cars list, taps the station, and
 * expects the station's screen to list the car. Each screen is awaited before the next tap, since
 * its rows arrive from the backend.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;

import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.ondemand.sharing.group.VehicleGroupFragment;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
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

/** The shared cars list shows a provider's station; tapping it opens the station with the cars parked there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class VehicleGroupTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithAStation());

    // The station and the car sit on the same coordinate. The link between them is made
    // separately, by putSharedVehicleInGroup.
    private static BackendStore storeWithAStation() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addVehicleGroup("sample-cars", "station-1", "Main Station car park", "CAR", 50.107, 8.663);
        store.addSharedVehicle("sample-cars", "car-3", "Green van", "CAR", 50.107, 8.663);
        // Links car-3 to station-1 once both exist, so the station's screen has a car to list.
        store.putSharedVehicleInGroup("sample-cars", "car-3", "station-1");
        return store;
    }

    @Test
    public void aStationOpensWithItsCars() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // passOnboarding hands back the nearby fragment, which is the entry point here. No sign-in
        // is done before browsing.
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView(), "Car sharing");
        VehicleSharingFragment sharing = waitFor(activity, VehicleSharingFragment.class);
        // The station shows up in the list by its name once the provider's data has arrived.
        waitForText(sharing, "Main Station car park");
        tap(sharing.requireView(), "Main Station car park");
        // The group screen is found first and then awaited for "Green van", the car linked to the
        // station above.
        waitForText(waitFor(activity, VehicleGroupFragment.class), "Green van");
    }
}
