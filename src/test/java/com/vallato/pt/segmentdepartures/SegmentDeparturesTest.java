/*
 * Checks that tapping a route's tram step opens that stop's departures, kept to the step's
 * direction. The static store puts a tram line and a bus line on the same stop and is handed to
 * the rule. The @Before saves the two places, and the test then drives the screens from onboarding
 * through the route search and details to the departures list. The row count of that list shows
 * which rides were kept.
 */
package com.vallato.pt.segmentdepartures;

import static com.vallato.support.ScreenActions.expandSheet;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.searchFromWorkToHome;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.backend.BackendStore;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * A transit step of a route's details opens the departures from its stop towards the step's last
 * stop: the tram line's two departures, not the bus that leaves the same stop for elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class SegmentDeparturesTest {

    // Main Square is served by both modes. Tram 4 leaves it towards Elm Street twice, 10 and 40
    // minutes after now (60_000 ms a minute). Bus 30 leaves first, after 5 minutes, for North
    // Gate, so filtering by the step's destination is what keeps the bus off the list.
    private static BackendStore tramAndBusAtWork() {
        BackendStore store = BackendStore.withSampleRegion();
        long now = System.currentTimeMillis();
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram", "bus"));
        store.addStop("elm-street", "Elm Street", "sample", 50.1003, 8.6603, Arrays.asList("tram"));
        store.addStop("north-gate", "North Gate", "sample", 50.1503, 8.7003, Arrays.asList("bus"));
        store.addRide("main-square", "elm-street", "tram-4", "4", "#C8102E", "tram", "tram-4-west", "West Gate", now + 10 * 60_000L, 600);
        store.addRide("main-square", "elm-street", "tram-4", "4", "#C8102E", "tram", "tram-4-west", "West Gate", now + 40 * 60_000L, 600);
        store.addRide("main-square", "north-gate", "bus-30", "30", "#00843D", "bus", "bus-30-north", "North Gate", now + 5 * 60_000L, 300);
        return store;
    }

    // The field initializer runs once per test instance, so each test gets a fresh store whose
    // ride times are counted from that moment.
    @Rule
    public final AppBackendRule app = new AppBackendRule(tramAndBusAtWork());

    @Before
    public void storeHomeAndWork() {
        // JUnit runs this after the rule is in place and before the test builds the activity, so
        // the saved places are there when the route search starts.
        saveHomeAndWork();
    }

    @Test
    public void aTransitStepOpensItsStopsDeparturesOfTheLine() throws Exception {
        // setup() takes the activity through its lifecycle to a resumed, visible state before any
        // screen is driven.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteSearchFragment search = searchFromWorkToHome(activity, passOnboarding(activity));
        waitForText(search, "12 min");
        // Opens the route result whose row shows "12 min".
        tap(search.requireView().findViewById(R.id.recycler_view), "12 min");

        RouteDetailsFragment details = waitFor(activity, RouteDetailsFragment.class);
        // The tram's step comes after the walk to its stop.
        expandSheet(details);
        RecyclerView steps = details.requireView().findViewById(R.id.recycler_view);
        // A RecyclerView binds only the rows it lays out. Scrolling to the tram's row and idling
        // the main looper lays that row out, so the tap can find its text.
        steps.scrollToPosition(4);
        ShadowLooper.idleMainLooper();
        // The label is the line's headsign "West Gate", as given to addRide, placed into the app's
        // towards string.
        tap(steps, activity.getString(R.string.TRACK_DESTINATION_TOWARDS, "West Gate"));

        SegmentDeparturesFragment departures = waitFor(activity, SegmentDeparturesFragment.class);
        // The header names the stop where the tram is boarded, not the step's last stop.
        assertEquals("Main Square", ((TextView) departures.requireView().findViewById(R.id.stop_name)).getText().toString());
        RecyclerView list = departures.requireView().findViewById(R.id.recycler_view);
        // The header and its divider, then the tram's two departures.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 3; i++) {
            // Waits at most 200 rounds, each of 50 ms of looper time plus 20 ms of real sleep
            // (about 4 s of real time), and stops once three rows exist.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A further second of looper time lets any late row arrive. An exact count of 4 rather
        // than 5 then shows the bus departure was left out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
