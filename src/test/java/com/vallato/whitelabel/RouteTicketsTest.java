/*
 * Runs the app in Robolectric against a backend that serves one tram ride between two stops and
 * one single ticket from one provider. With the device placed beside the first stop and location
 * granted, the test searches a route home from the start screen, opens the 12 min result and asks
 * its details for tickets. It then checks the backend's request record for a coordinate lookup and
 * a by-route offers request.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.vallato.backend.BackendStore;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowMapView;
import com.vallato.tickets.ticketroutesearch.TicketsByRouteSearchFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A planned route's "Select ticket" lists the tickets that the route's transit providers sell for it; the route starts where the
 * user is, a place without a known address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class RouteTicketsTest {

    // Builds the store a test instance starts from: the sample region, the two tram stops, the
    // ride between them and the one ticket the provider sells.
    private static BackendStore tramWithTickets() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram"));
        store.addStop("elm-street", "Elm Street", "sample", 50.1003, 8.6603, Arrays.asList("tram"));
        // The departure is read from the wall clock when the store is built, ten minutes (10 ×
        // 60,000 ms) ahead, so the ride lies in the future whenever the test runs.
        store.addRide("main-square", "elm-street", "tram-4", "4", "#C8102E", "tram", "tram-4-west", "West Gate",
                System.currentTimeMillis() + 10 * 60_000L, 600);
        store.addTicketProvider("sample-transit", "Sample Transit", "#1B7F3A");
        store.addTicketGroup("sample-city", "single", "Single ticket", "SINGLE", "single-adult", 3.2, "EUR", "sample-transit");
        return store;
    }

    // JUnit makes a new instance for each test method, so the store and its departure time are
    // rebuilt for every run.
    @Rule
    public final AppBackendRule app = new AppBackendRule(tramWithTickets());

    @Test
    public void aRoutesTicketsAreOffered() throws Exception {
        saveHomeAndWork();
        // Puts the device at 50.12, 8.7, about 0.0003 degrees from Main Square at 50.1203, 8.7003,
        // before the activity is built.
        ShadowLocationServices.setLocation(50.12, 8.7);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(passOnboarding(activity).requireView().findViewById(R.id.where_to_search_card).findViewById(R.id.home));
        RouteSearchFragment search = waitFor(activity, RouteSearchFragment.class);
        waitForText(search, "12 min");
        // Picks the row of the results list whose text is 12 min.
        tap(search.requireView().findViewById(R.id.recycler_view), "12 min");
        RouteDetailsFragment details = waitFor(activity, RouteDetailsFragment.class);

        // The label comes from the string resources, so it matches the text the details screen
        // shows.
        tap(details.requireView(), activity.getString(R.string.ROUTE_RESULTS_ACTION_PUBLIC_TRANSPORT_TICKETS_SELECT));

        waitForText(waitFor(activity, TicketsByRouteSearchFragment.class), "Single ticket");
        // The reverse lookup shows the start was resolved from coordinates; the by-route request
        // shows the offers were fetched for this route.
        assertTrue(app.getBackend().getRequests().contains("GET v1/location/reverse"));
        assertTrue(app.getBackend().getRequests().contains("POST v1/tickets/products/offers/by-route"));
    }
}
