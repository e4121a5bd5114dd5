package com.vallato.routesearch.navigation.ui;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.searchFromWorkToHome;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The active trip of a person going from work to home by tram: the route's details start the trip,
 * the backend keeps it and the active trip screen shows its steps from the first on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class ActiveTripJobTest {

    /** When the tram leaves the stop near work. */
    private static final long DEPARTURE = System.currentTimeMillis() + 10 * 60_000L;

    private static BackendStore tramFromWorkToHome() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram"));
        store.addStop("elm-street", "Elm Street", "sample", 50.1003, 8.6603, Arrays.asList("tram"));
        // A minute's walk to the stop, ten minutes on the tram and a minute's walk home.
        store.addRide("main-square", "elm-street", "tram-4", "4", "#C8102E", "tram", "tram-4-west", "West Gate",
                DEPARTURE, 600);
        return store;
    }

    @Rule
    public final AppBackendRule app = new AppBackendRule(tramFromWorkToHome());

    @Before
    public void storeHomeAndWork() {
        saveHomeAndWork();
    }

    /** The active trip test group (remote config's AB_ActiveTrip) as the remote config server hands it out. */
    private static void enableActiveTrip() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> values = new HashMap<>();
        for (String key : config.getKeysByPrefix("")) {
            values.put(key, config.getString(key));
        }
        values.put("AB_ActiveTrip", "enabled");
        config.setDefaultsAsync(values);
    }

    @Test
    public void startingARouteOpensTheActiveTripWithItsFirstStep() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        enableActiveTrip();
        NearbyFragment nearby = passOnboarding(activity);
        RouteSearchFragment search = searchFromWorkToHome(activity, nearby);
        waitForText(search, "12 min");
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
    }
}
