/*
 * Checks that a disruption on the tram line used by the route from work to home shows in the route
 * details and opens in its modal. The store holds one tram ride and one disruption on that line.
 * The test passes onboarding, searches, opens the result and taps the disruption's title.
 */
package com.vallato.routesearch.details;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.searchFromWorkToHome;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;

import com.vallato.backend.BackendStore;
import com.vallato.pt.disruption.DisruptionModal;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

import java.util.Arrays;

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
 * A route over a disrupted line: the backend puts the tram line's disruption on the route from work
 * to home, the details show it and open it in the disruption modal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class RouteDisruptionTest {

    // The disruption runs from one hour before now to one hour after (3_600_000 ms each way), so
    // it spans the ride leaving 10 minutes from now.
    private static BackendStore disruptedTramFromWorkToHome() {
        BackendStore store = BackendStore.withSampleRegion();
        long now = System.currentTimeMillis();
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram"));
        store.addStop("elm-street", "Elm Street", "sample", 50.1003, 8.6603, Arrays.asList("tram"));
        store.addRide("main-square", "elm-street", "tram-4", "4", "#C8102E", "tram", "tram-4-west", "West Gate", now + 10 * 60_000L, 600);
        store.addDisruption("tram-4", "works-7", "WARNING", "Line 4 diverted", "Track works at the Old Bridge", now - 3_600_000L, now + 3_600_000L);
        return store;
    }

    // A new store is built for each test instance, with its times counted from that moment.
    @Rule
    public final AppBackendRule app = new AppBackendRule(disruptedTramFromWorkToHome());

    @Before
    public void storeHomeAndWork() {
        // Runs after the rule is in place and before the activity is built, so the search has its
        // two places.
        saveHomeAndWork();
    }

    @Test
    public void aRouteOverADisruptedLineShowsTheDisruptionAndOpensIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteSearchFragment search = searchFromWorkToHome(activity, passOnboarding(activity));
        waitForText(search, "12 min");
        tap(search.requireView().findViewById(R.id.recycler_view), "12 min");

        RouteDetailsFragment details = waitFor(activity, RouteDetailsFragment.class);
        // The row is found by the disruption's title within the details list.
        tap(details.requireView().findViewById(R.id.recycler_view), "Line 4 diverted");
        DisruptionModal modal = waitForModal(activity, DisruptionModal.class);
        // The modal shows the same title, tying it to the row that was tapped.
        waitForText(modal, "Line 4 diverted");
    }
}
