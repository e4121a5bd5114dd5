/*
 * Sets up a region with two tram stops and one single ticket, puts the device next to Elm Street
 * with location permissions granted, and follows the tickets tab's favourite-destination row
 * through the stop search into the ticket search. That search must list the ticket and both stops.
 * The ticket's buy screen must keep its button off, since the test never signs in.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.backend.BackendStore;
import com.vallato.pt.search.SearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.tickets.buy.BuyTicketFragment;
import com.vallato.tickets.search.TicketSearchFragment;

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
 * The tickets tab's favourite destination: the ticket search from the stop nearest to the user to the picked stop lists the
 * tickets for that ride; signed out, a ticket's button stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class TicketSearchTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithTwoStops());

    // Elm Street lies 0.0002 from the test position in both latitude and longitude, and Main
    // Square 0.0202 and 0.0402 away. So Elm Street is the nearer stop and Main Square is left as
    // the destination.
    private static BackendStore storeWithTwoStops() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram"));
        store.addStop("elm-street", "Elm Street", "sample", 50.1003, 8.6603, Arrays.asList("tram"));
        store.addTicketProvider("sample-transit", "Sample Transit", "#1B7F3A");
        // One ticket group for the sample city, product "single-adult" at 3.2 EUR from
        // sample-transit; it is the only ticket the search can list.
        store.addTicketGroup("sample-city", "single", "Single ticket", "SINGLE", "single-adult", 3.2, "EUR", "sample-transit");
        return store;
    }

    @Test
    public void aDestinationsTicketsAreFoundFromTheNearestStop() throws Exception {
        // Both stops are within reach of the user; Elm Street is the nearer.
        ShadowLocationServices.setLocation(50.1001, 8.6601);
        // Both location permissions are granted before the activity is built, so they are already
        // in place when its screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_tickets);
        TicketsHomeFragment home = waitFor(activity, TicketsHomeFragment.class);
        // Waiting first gives the tab time to show the row before tap looks for its text; tapping
        // at once could find nothing.
        waitForText(home, activity.getString(R.string.LOCATION_SEARCH_ADD_FAVOURITE_DESTINATION));
        tap(home.requireView(), activity.getString(R.string.LOCATION_SEARCH_ADD_FAVOURITE_DESTINATION));

        SearchFragment stops = waitFor(activity, SearchFragment.class);
        ((EditText) stops.requireView().findViewById(R.id.query)).setText("Main");
        waitForText(stops, "Main Square");
        tap(stops.requireView(), "Main Square");

        // Picking the stop opens the ticket search. The next three waits check that it shows the
        // ticket and both ends of the ride, with the nearest stop, Elm Street, as the start.
        TicketSearchFragment search = waitFor(activity, TicketSearchFragment.class);
        waitForText(search, "Single ticket");
        waitForText(search, "Elm Street");
        waitForText(search, "Main Square");
        tap(search.requireView(), "Single ticket");
        // Still signed out, so the product's buy button must be off.
        assertFalse(waitFor(activity, BuyTicketFragment.class).requireView().findViewById(R.id.tickets_buy_button).isEnabled());
    }
}
