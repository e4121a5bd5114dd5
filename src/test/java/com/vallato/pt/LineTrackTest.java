/*
 * Seeds the backend with one bus line through three stops and follows it from the home screen:
 * nearby stops, a stop's departures, the trip, the line's track and a stop's times. Each step
 * waits for a screen and a text. Two steps also check the request log the backend keeps, tying the
 * track and times screens to their endpoints.
 */
package com.vallato.pt;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertTrue;

import com.vallato.backend.BackendStore;
import com.vallato.pt.publictransport.PublicTransportFragment;
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment;
import com.vallato.pt.times.TimesFragment;
import com.vallato.pt.track.TrackFragment;
import com.vallato.pt.trip.TripFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.ui.molecule.Navigation;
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

/** A stop's departure opens its trip along the line; the line's track lists its stops, and a stop shows its times. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class LineTrackTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithALine());

    private static BackendStore storeWithALine() {
        BackendStore store = BackendStore.withSampleRegion();
        // The home screen's "Stops nearby" item, covering bus and tram, is the entry the test taps
        // first.
        store.addHomeItem("sample-city", "nearby", "NEARBY_STOPS", "Stops nearby", "stop", "#0A5FA8", Arrays.asList("bus", "tram"));
        // Three bus stops that the track below puts in order.
        store.addStop("central", "Central Station", "sample", 50.1105, 8.6805, Arrays.asList("bus"));
        store.addStop("museum", "Museum Quarter", "sample", 50.1050, 8.6750, Arrays.asList("bus"));
        store.addStop("terminal", "Airport Terminal", "sample", 50.0500, 8.5700, Arrays.asList("bus"));
        // Departure times are relative to the current time, so they lie in the future whenever the
        // test runs. Both departures belong to line bus-30, direction bus-30-east, towards
        // Airport.
        store.addDeparture("central", "bus-30", "30", "#0A5FA8", "bus", "bus-30-east", "Airport", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10));
        store.addDeparture("museum", "bus-30", "30", "#0A5FA8", "bus", "bus-30-east", "Airport", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(14));
        // The track's stop order: Central Station first, Museum Quarter in the middle, Airport
        // Terminal last.
        store.addTrackStops("bus-30", "bus-30-east", Arrays.asList("central", "museum", "terminal"));
        return store;
    }

    @Test
    public void aDepartureOpensItsLinesStopsAndAStopOpensItsTimes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // passOnboarding returns the home screen, where "Stops nearby" is tapped by its text.
        tap(passOnboarding(activity).requireView(), "Stops nearby");
        PublicTransportFragment stops = waitFor(activity, PublicTransportFragment.class);
        // Stops load asynchronously, so the test waits before tapping the row.
        waitForText(stops, "Central Station");
        tap(stops.requireView(), "Central Station");
        NearbyStopDeparturesFragment departures = waitFor(activity, NearbyStopDeparturesFragment.class);
        // The destination "Airport" identifies the departure's row.
        waitForText(departures, "Airport");

        // The departure opens its trip: the stops along the line, from the backend.
        tap(departures.requireView(), "Airport");
        TripFragment trip = waitFor(activity, TripFragment.class);
        // The trip shows the terminal, the last stop of the track set up above.
        waitForText(trip, "Airport Terminal");

        // The trip's "Line" action opens the line's track with its stops.
        Navigation navigation = trip.requireView().findViewById(R.id.navigation);
        // performIdentifierAction returns true only when the menu handled the item.
        assertTrue(navigation.getMenu().performIdentifierAction(R.id.action_track, 0));
        TrackFragment track = waitFor(activity, TrackFragment.class);
        // The middle stop confirms that the track lists the line's stops.
        waitForText(track, "Museum Quarter");
        // The backend's request log shows the track came from the tracks endpoint for bus-30.
        assertTrue(app.getBackend().getRequests().contains("GET v1/transit/schedules/bus-30/tracks/stops"));

        // A stop of the track opens its times, with the line's timetable there.
        tap(track.requireView(), "Museum Quarter");
        TimesFragment times = waitFor(activity, TimesFragment.class);
        // The times screen shows the tapped stop's name, and "Every day" is the timetable text
        // checked next.
        waitForText(times, "Museum Quarter");
        waitForText(times, "Every day");
        // The times came from the line's schedule times endpoint.
        assertTrue(app.getBackend().getRequests().contains("GET v1/transit/schedules/bus-30/times"));
    }
}
