package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitForText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.vallato.backend.BackendStore;
import com.vallato.home.MapPinModal;
import com.vallato.home.NearbyFragment;
import com.vallato.map.MapView;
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
 * Zoomed in on the home map, the backend's station pin shows, and tapping it opens the pin's modal with its details.
 * Zoomed out over two cities, the map lists them, and a city tapped there becomes the map's city with its discs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class HomeMapPinTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithPin());

    private static BackendStore storeWithPin() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addMapPin("station-1", "Mobility station Main Square", "jelbistation", "#E65100", 50.1105, 8.6821, "Opening hours", "Open around the clock");
        store.addCity("riverton", "Riverton", 51.30, 9.45, 51.36, 9.55);
        store.addHomeItem("riverton", "riverton-trams", "TRANSIT", "Riverton trams", "tram", "#C8102E", Arrays.asList("tram"));
        return store;
    }

    @Test
    public void theHomeMapShowsTheStoresPinAndItsModalOpensOnATap() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);

        // Once the map has come up on the city, the person zooms in on the pin's street.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MapView map = activity.findViewById(R.id.map_view);
        map.animateCamera(new com.vallato.core.model.LatLng(50.1105, 8.6821), 0, 16f, null, 0, 0, 0, 0);
        ShadowMapView googleMap = Shadow.extract(map.findViewById(R.id.map));
        LatLng pin = new LatLng(50.1105, 8.6821);
        // Zoomed out the pin is a dot that does nothing; zoomed in it becomes a pin the person taps.
        MapPinModal modal = null;
        for (int i = 0; i < 100 && modal == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (googleMap.hasMarkerAt(pin)) {
                googleMap.tapMarkerAt(pin);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            for (Fragment shown : nearby.getChildFragmentManager().getFragments()) {
                modal = shown instanceof MapPinModal ? (MapPinModal) shown : modal;
            }
        }
        if (modal == null) {
            throw new AssertionError("the pin's modal did not open");
        }
        waitForText(modal, "Mobility station Main Square");
        waitForText(modal, "Open around the clock");
    }

    @Test
    public void aCityTappedInTheCityListBecomesTheMapsCityWithItsDiscs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);

        // Without the person's location the map shows both cities, too far out for one: it lists them.
        waitForText(nearby, "Riverton");
        tap(nearby.requireView(), "Riverton");
        waitForText(nearby, "Riverton trams");
    }
}
