/*
 * Checks the CO2 rating of a tram route from work to home as the details show it. The store holds
 * one tram ride, per-mode factors and a source entry. The test asserts how many leaves are filled,
 * then scrolls to the list's end and opens the source modal by its link.
 */
package com.vallato.routesearch.details;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.searchFromWorkToHome;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.backend.BackendStore;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.sustainability.SustainabilitySourceModal;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The sustainability figures of a tram route from work to home: the backend rates the route against
 * the car by its per-mode factors, the details show its leaves and open the figures' source.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class RouteSustainabilityTest {

    private static BackendStore tramWithSustainabilityFigures() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram"));
        store.addStop("elm-street", "Elm Street", "sample", 50.1003, 8.6603, Arrays.asList("tram"));
        // The one tram ride leaves 10 minutes after the store is built.
        store.addRide("main-square", "elm-street", "tram-4", "4", "#C8102E", "tram", "tram-4-west", "West Gate",
                System.currentTimeMillis() + 10 * 60_000L, 600);
        // The source title "Emission study 2024" is what the modal must show. Its lines repeat the
        // car and tram factors.
        store.addSustainabilitySource("co2-2024", "Emission study 2024", "Grams of CO2 a km:", Arrays.asList("Car 180", "Tram 60"));
        // With car at 180 and transit at 60, the tram gives 60 / 180, a third of the car's CO2.
        // Walking at 0 adds nothing for the walked parts.
        store.setSustainabilityFactor("CAR", 180);
        store.setSustainabilityFactor("TRANSIT", 60);
        store.setSustainabilityFactor("WALKING", 0);
        return store;
    }

    @Rule
    public final AppBackendRule app = new AppBackendRule(tramWithSustainabilityFigures());

    @Before
    public void storeHomeAndWork() {
        saveHomeAndWork();
    }

    @Test
    public void aRoutesDetailsShowItsLeavesAndOpenTheirSource() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteSearchFragment search = searchFromWorkToHome(activity, passOnboarding(activity));
        waitForText(search, "12 min");
        tap(search.requireView().findViewById(R.id.recycler_view), "12 min");

        // The tram gives a third of the car's CO2 on nearly all of the way: two of three leaves.
        RouteDetailsFragment details = waitFor(activity, RouteDetailsFragment.class);
        View leaves = details.requireView().findViewById(R.id.sustainability_leaves);
        // The leaves row must be shown at all before its single leaves are checked.
        assertEquals(View.VISIBLE, leaves.getVisibility());
        // A tint list marks a filled leaf: the second leaf has one and the third has none.
        assertNotNull(((ImageView) leaves.findViewById(R.id.leaf_second)).getImageTintList());
        assertNull(((ImageView) leaves.findViewById(R.id.leaf_third)).getImageTintList());

        RecyclerView steps = details.requireView().findViewById(R.id.recycler_view);
        // The link sits in the list's last row. Scrolling there and idling the main looper lets
        // that row be bound before the tap.
        steps.scrollToPosition(steps.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // The link is found by the app's more-information string.
        tap(steps, activity.getString(R.string.ROUTE_RESULTS_ACTION_MORE_INFORMATION));
        SustainabilitySourceModal source = waitForModal(activity, SustainabilitySourceModal.class);
        // The modal shows the title given to addSustainabilitySource.
        waitForText(source, "Emission study 2024");
    }
}
