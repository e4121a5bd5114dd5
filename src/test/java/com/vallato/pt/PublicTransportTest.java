/*
 * Seeds one stop with a bus line and a tram line, then checks two screens reached through the
 * shared openCentralStation path. The departures screen shows the next bus, and the Timetables
 * modal lists both lines even though the tram leaves hours later. Request-log checks tie each
 * screen to its backend endpoint.
 */
package com.vallato.pt;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.pt.publictransport.PublicTransportFragment;
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment;
import com.vallato.pt.stopdepartures.StopTrackListFragment;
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

/**
 * The home screen's nearby-stops disc lists the stops the backend has around the map, and a stop shows its
 * departures; its Timetables tab lists the lines that leave from it, each to its destination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class PublicTransportTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithTwoLines());

    private static BackendStore storeWithTwoLines() {
        BackendStore store = BackendStore.withSampleRegion();
        // The "Stops nearby" home item, tapped by its label in openCentralStation.
        store.addHomeItem("sample-city", "nearby", "NEARBY_STOPS", "Stops nearby", "stop", "#0A5FA8", Arrays.asList("bus", "tram"));
        store.addStop("central", "Central Station", "sample", 50.1105, 8.6805, Arrays.asList("bus", "tram"));
        // One timestamp for both departures, so they are apart by exactly the difference of their
        // offsets.
        long now = System.currentTimeMillis();
        // The bus leaves in 10 minutes, inside the first tab's "Next 60 min".
        store.addDeparture("central", "bus-30", "30", "#0A5FA8", "bus", "bus-30-east", "Airport", now + TimeUnit.MINUTES.toMillis(10));
        // The tram leaves in 3 hours, beyond that hour.
        store.addDeparture("central", "tram-11", "11", "#C8102E", "tram", "tram-11-west", "Zoo", now + TimeUnit.HOURS.toMillis(3));
        return store;
    }

    @Test
    public void thePublicTransportScreenListsTheBackendsNearbyStopsAndAStopShowsItsDepartures() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyStopDeparturesFragment departures = openCentralStation(activity);
        // Airport is the bus's destination.
        waitForText(departures, "Airport");
        // isShown also requires every ancestor to be visible, so the stop's name is really on
        // screen.
        assertTrue(findText(departures.requireView(), "Central Station").isShown());
        // The departures came from the stop's realtime endpoint.
        assertTrue(app.getBackend().getRequests().contains("GET v1/transit/stops/central/schedules/departures/realtime"));
    }

    @Test
    public void theTimetablesTabListsTheStopsLines() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyStopDeparturesFragment departures = openCentralStation(activity);
        // Non-null only if the first tab's label is among the screen's views.
        assertNotNull(findText(departures.requireView(), "Next 60 min"));
        tap(departures.requireView(), "Timetables");

        // The tram leaves in three hours, after the first tab's hour, but its line is on the timetables.
        StopTrackListFragment timetables = waitForModal(activity, StopTrackListFragment.class);
        // Zoo is the tram's destination, three hours away.
        waitForText(timetables, "Zoo");
        // The bus's line is listed there too.
        assertNotNull(findText(timetables.requireView(), "Airport"));
        assertTrue(app.getBackend().getRequests().contains("GET v1/transit/schedules/tracks"));
    }

    /**
     * From the home screen's disc: the stops the screen asks the backend for around the map's centre once the
     * map is ready, then the stop's screen with its next departures.
     */
    private static NearbyStopDeparturesFragment openCentralStation(MainActivity activity) throws InterruptedException {
        // passOnboarding returns the home screen with the disc.
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView(), "Stops nearby");
        PublicTransportFragment stops = waitFor(activity, PublicTransportFragment.class);
        // The stop appears only after the backend answers, so the test waits before tapping it.
        waitForText(stops, "Central Station");
        tap(stops.requireView(), "Central Station");
        return waitFor(activity, NearbyStopDeparturesFragment.class);
    }
}
