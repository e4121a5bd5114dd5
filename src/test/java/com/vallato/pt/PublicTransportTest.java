package com.vallato.pt;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertTrue;

import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.pt.publictransport.PublicTransportFragment;
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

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

/** The home screen's nearby-stops disc lists the stops the backend has around the map, and a stop shows its departures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class PublicTransportTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithAStop());

    private static BackendStore storeWithAStop() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addHomeItem("sample-city", "nearby", "NEARBY_STOPS", "Stops nearby", "stop", "#0A5FA8", Arrays.asList("bus", "tram"));
        store.addStop("central", "Central Station", "sample", 50.1105, 8.6805, Arrays.asList("bus"));
        store.addDeparture("central", "bus-30", "30", "#0A5FA8", "bus", "bus-30-east", "Airport", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10));
        return store;
    }

    @Test
    public void thePublicTransportScreenListsTheBackendsNearbyStopsAndAStopShowsItsDepartures() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView(), "Stops nearby");

        // The screen asks the backend for the stops around the map's centre once the map is ready.
        PublicTransportFragment stops = waitFor(activity, PublicTransportFragment.class);
        waitForText(stops, "Central Station");
        tap(stops.requireView(), "Central Station");

        // The stop's next departures are loaded from the backend.
        NearbyStopDeparturesFragment departures = waitFor(activity, NearbyStopDeparturesFragment.class);
        waitForText(departures, "Airport");
        assertTrue(findText(departures.requireView(), "Central Station").isShown());
        assertTrue(app.getBackend().getRequests().contains("GET v1/transit/stops/central/schedules/departures/realtime"));
    }
}
