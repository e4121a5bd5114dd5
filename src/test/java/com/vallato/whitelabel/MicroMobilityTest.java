package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowMapView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

/**
 * With a position, the home screen's bike-sharing disc opens the micromobility screen, which shows
 * the bikes near it from the backend on the map and the nearest in its sheet; tapping another bike's
 * marker shows that bike.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class MicroMobilityTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithBikes());

    private static BackendStore storeWithBikes() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "bike-sharing", "Bike sharing", "BIKE", Arrays.asList("sample-bikes"));
        store.addSharingProvider("sample-bikes", "Sample Bikes", "#2E7D32");
        store.addSharedVehicle("sample-bikes", "bike-1", "City bike 1", "BIKE", 50.1125, 8.6832);
        store.addSharedVehicle("sample-bikes", "bike-2", "City bike 2", "BIKE", 50.1150, 8.6870);
        return store;
    }

    @Test
    public void withAPositionTheMicromobilityScreenShowsTheNearbyVehiclesAndOneOpensItsVehicleScreen() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView(), "Bike sharing");

        // The screen asks the backend for the bikes near the position and shows the nearest one.
        MicroMobilityFragment mobility = waitFor(activity, MicroMobilityFragment.class);
        waitForText(mobility, "City bike 1");

        // The other bike's marker on the map opens that bike, which a signed-out person can log in to reserve.
        MapView mapView = activity.findViewById(R.id.map_view).findViewById(R.id.map);
        ShadowMapView map = Shadow.extract(mapView);
        LatLng otherBike = new LatLng(50.1150, 8.6870);
        for (int i = 0; i < 200 && !map.hasMarkerAt(otherBike); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        map.tapMarkerAt(otherBike);
        waitForText(mobility, "City bike 2");
        waitForText(mobility, "Log in and reserve");
    }
}
