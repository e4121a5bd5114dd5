package com.vallato.routesearch.navigation.ui;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.searchFromWorkToHome;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * The active trip of a person going from work to home by tram: the route's details start the trip,
 * the backend keeps it and the active trip screen shows its steps from the first on, each step
 * following where the person is: the wait at the stop, the ride, the arrival at home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class ActiveTripJobTest {

    /** When the tram leaves the stop near work. */
    private static final long DEPARTURE = System.currentTimeMillis() + 15 * 60_000L;

    private static BackendStore tramFromWorkToHome() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram"));
        store.addStop("elm-street", "Elm Street", "sample", 50.1003, 8.6603, Arrays.asList("tram"));
        // A minute's walk to the stop, ten minutes on the tram and a minute's walk home.
        store.addRide("main-square", "elm-street", "tram-4", "4", "#C8102E", "tram", "tram-4-west", "West Gate",
                DEPARTURE, 600);
        // A bus home from a stop beyond a walk from work.
        store.addStop("north-gate", "North Gate", "sample", 50.1503, 8.7003, Arrays.asList("bus"));
        store.addRide("north-gate", "elm-street", "bus-30", "30", "#00843D", "bus", "bus-30-south", "South Gate", DEPARTURE + 3_600_000L, 300);
        return store;
    }

    @Rule
    public final AppBackendRule app = new AppBackendRule(tramFromWorkToHome());

    @Before
    public void storeHomeAndWork() {
        saveHomeAndWork();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void clearRemoteValue() {
        FirebaseRemoteConfig.setServerValue("AB_ActiveTrip", null);
    }

    @Test
    public void theActiveTripGoesThroughItsStepsWhereThePersonIs() throws Exception {
        // The remote config server puts the person in the active trip group (AB_ActiveTrip): the first start fetches it, the next activates it.
        FirebaseRemoteConfig.setServerValue("AB_ActiveTrip", "enabled");
        passOnboarding(Robolectric.buildActivity(MainActivity.class).setup().get());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = waitFor(activity, NearbyFragment.class);
        RouteSearchFragment search = searchFromWorkToHome(activity, nearby);
        waitForText(search, "12 min");
        // The planner offers the tram and the walk, not the bus whose stop is too far to walk to.
        assertNull(findText(search.requireView(), "30"));
        tap(search.requireView().findViewById(R.id.recycler_view), "12 min");

        RouteDetailsFragment details = waitFor(activity, RouteDetailsFragment.class);
        tap(details.requireView(), activity.getString(R.string.ACTIVE_TRIP_START));

        ActiveTripFragment trip = waitFor(activity, ActiveTripFragment.class);
        assertTrue(app.getBackend().getRequests().contains("POST v1/activetrip/start"));
        waitForText(trip, "Walk to Main Square");
        // Arrival at home a minute after the tram, on the clock of the region (Europe/Berlin).
        DateFormat clock = DateFormat.getTimeInstance(DateFormat.SHORT);
        clock.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        assertEquals(activity.getString(R.string.TRIP_ARRIVE_AT, clock.format(new Date(DEPARTURE + 660_000L))) + " · 12 min",
                ((TextView) trip.requireView().findViewById(R.id.text_summary)).getText().toString());

        // At the tram's stop the person waits for the tram, as long as it takes to leave (not the ride's ten minutes).
        ViewPager2 steps = trip.requireView().findViewById(R.id.view_pager);
        moveTo(trip, 50.1203, 8.7003, "Wait for 4 to West Gate");
        assertEquals(1, steps.getCurrentItem());
        long now = System.currentTimeMillis();
        assertTrue(findText(steps, waitText(activity, now)) != null || findText(steps, waitText(activity, now - 16_000L)) != null);
        // On the tram between the stops, the ride from Main Square (no time: the tram is on it) to Elm Street.
        moveTo(trip, 50.1103, 8.6803, "Ride 4 to Elm Street");
        assertEquals(2, steps.getCurrentItem());
        assertTrue(findText(steps, "Main Square") != null);
        // At home the trip has arrived.
        moveTo(trip, 50.1, 8.66, "Arrived at Elm Street 1");
        assertEquals(4, steps.getCurrentItem());

        // "Exit trip" confirmed: the route's details again, and the trip's updates stop.
        tap(trip.requireView().findViewById(R.id.button_exit));
        tap(waitForModal(activity, ExitActiveTripModal.class).requireView(), activity.getString(R.string.ACTIVE_TRIP_EXIT_MODAL_BUTTON));
        waitFor(activity, RouteDetailsFragment.class);
        int updates = Collections.frequency(app.getBackend().getRequests(), "PUT v1/activetrip");
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertEquals(updates, Collections.frequency(app.getBackend().getRequests(), "PUT v1/activetrip"));
    }

    /** The person is at that place when the app next updates the trip (every 15 seconds), which then shows that step. */
    private static void moveTo(ActiveTripFragment trip, double latitude, double longitude, String step) throws InterruptedException {
        ShadowLocationServices.setLocation(latitude, longitude);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        waitForText(trip, step);
    }

    /** The waiting card's wait for the tram at that time, in whole minutes. */
    private static String waitText(MainActivity activity, long timeMillis) {
        return activity.getString(R.string.ROUTE_STEP_WAIT_PUBLIC_TRANSPORT_ESTIMATE, String.valueOf(Math.round((DEPARTURE - timeMillis) / 60_000.0)));
    }
}
