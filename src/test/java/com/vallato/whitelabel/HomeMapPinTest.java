package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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
import com.vallato.tickets.TicketsHomeFragment;

import java.util.Map;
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
 * The home screen's banners open their web page or their link's screen, and one closed goes away.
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
        store.addNotification("news", "terms_of_use", banner("news", "City news", "OPEN_WEB_URL", "webUrl", "https://example.org/news"));
        store.addNotification("sale", "terms_of_use", banner("sale", "Day tickets on sale", "OPEN_DEEP_LINK", "deepLink", "vallato://go/tickets"));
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
    public void theHomeBannersOpenTheirPageOrLinkAndOneClosedGoesAway() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        waitForText(nearby, "City news");
        tap(nearby.requireView(), "City news");
        assertEquals("https://example.org/news", shadowOf(activity).getNextStartedActivity().getDataString());

        // The sample region's welcome banner (no action) closed with its cross.
        View welcome = findText(nearby.requireView(), "Welcome");
        while (welcome.findViewById(R.id.close_icon) == null) {
            welcome = (View) welcome.getParent();
        }
        tap(welcome.findViewById(R.id.close_icon));
        for (int i = 0; i < 100 && findText(nearby.requireView(), "Welcome") != null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNull(findText(nearby.requireView(), "Welcome"));

        // The list settles after the removal before the next banner is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(nearby.requireView(), "Day tickets on sale");
        waitFor(activity, TicketsHomeFragment.class);
    }

    /** A banner notification (the model Notification) whose tap opens the web address or link under the key. */
    private static Map<String, Object> banner(String id, String title, String onClick, String linkKey, String link) {
        return Map.of("id", id, "displayType", "BANNER", "onClick", onClick, linkKey, link,
                "banner", Map.of("icon", Map.of("name", "info", "backgroundColor", "#0A5FA8"), "title", title, "description", "Tap to read more."));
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
