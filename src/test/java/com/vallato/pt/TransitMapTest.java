/*
 * Seeds three stops, two near the map's view and one far off, and checks the public transport map.
 * Only stops in view get markers, and the first visit's filter hint sits in the chip row without
 * pushing the chips out. Tapping the tram chip then removes the bus stop's marker. The waiting
 * loops alternate real sleeps with idling the main looper until markers appear or disappear,
 * capped at 300 rounds.
 */
package com.vallato.pt;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.pt.publictransport.PublicTransportFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

/** The public transport map shows the backend's stops in view; the first visit's filter hint leaves the chips in view, and a chip changes the stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class TransitMapTest {

    // Central has only buses and Museum only trams, so the tram chip separates them.
    private static final LatLng CENTRAL = new LatLng(50.165, 8.68);
    private static final LatLng MUSEUM = new LatLng(50.17, 8.69);
    // Tens of kilometres from the other two stops, outside the map's view.
    private static final LatLng FAR_AWAY = new LatLng(50.45, 8.2);

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithStops());

    private static BackendStore storeWithStops() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addHomeItem("sample-city", "nearby", "NEARBY_STOPS", "Stops nearby", "stop", "#0A5FA8", Arrays.asList("bus", "tram"));
        store.addStop("central", "Central Station", "sample", CENTRAL.latitude, CENTRAL.longitude, Arrays.asList("bus"));
        store.addStop("museum", "Museum", "sample", MUSEUM.latitude, MUSEUM.longitude, Arrays.asList("tram"));
        store.addStop("far", "Far Away", "sample", FAR_AWAY.latitude, FAR_AWAY.longitude, Arrays.asList("bus"));
        long inTenMinutes = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10);
        store.addDeparture("central", "bus-30", "30", "#0A5FA8", "bus", "bus-30-east", "Airport", inTenMinutes);
        // Far Away also has a departure, so only its position keeps its marker off the map.
        store.addDeparture("far", "bus-30", "30", "#0A5FA8", "bus", "bus-30-east", "Airport", inTenMinutes);
        store.addDeparture("museum", "tram-11", "11", "#C8102E", "tram", "tram-11-west", "Zoo", inTenMinutes);
        return store;
    }

    @Test
    public void theMapShowsTheStopsInViewOfTheChosenTransports() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView(), "Stops nearby");
        PublicTransportFragment stops = waitFor(activity, PublicTransportFragment.class);

        // The map's shadow is what reports markers.
        ShadowMapView map = Shadow.extract((MapView) activity.findViewById(R.id.map_view).findViewById(R.id.map));
        // Blocks until both nearby stops have markers.
        waitForMarkers(map);
        assertTrue(map.hasMarkerAt(MUSEUM));
        // Out of view, so it has no marker.
        assertFalse(map.hasMarkerAt(FAR_AWAY));

        // The first visit's hint comes before the chips of the transports, in the one row, and leaves them in view.
        RecyclerView filters = stops.requireView().findViewById(R.id.filter_recycler_view);
        waitForText(stops, activity.getString(R.string.PUBLIC_TRANSIT_FILTER_HINT_TEXT));
        // Three adapter items in the row: the hint first, the chips after it.
        assertEquals(3, filters.getAdapter().getItemCount());

        // The trams' chip leaves only the trams on: the map shows the tram stops in view, no longer the bus stop.
        tap(findChip(filters, "Trams"));
        // Polls up to 300 rounds of a 20 ms real sleep and 50 ms of looper time, leaving early
        // once the bus stop's marker is gone. The sleep gives background work real time to finish.
        for (int i = 0; i < 300 && map.hasMarkerAt(CENTRAL); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Fails if the marker outlasted all the rounds.
        assertFalse(map.hasMarkerAt(CENTRAL));
        assertTrue(map.hasMarkerAt(MUSEUM));
    }

    /** The chip of the transport, laid out whole inside the filter row. */
    private static View findChip(RecyclerView filters, String transport) {
        // Only the chips currently laid out are children of the RecyclerView.
        for (int i = 0; i < filters.getChildCount(); i++) {
            View chip = filters.getChildAt(i);
            // Matched by content description. String.valueOf turns a null description into "null",
            // which none of the transport names here equals.
            if (transport.contentEquals(String.valueOf(chip.getContentDescription()))) {
                // The chip must lie wholly within the row's width, so the hint has not pushed it
                // off.
                assertTrue(chip.getLeft() >= 0 && chip.getRight() <= filters.getWidth());
                return chip;
            }
        }
        // Reached when no laid-out chip matches.
        throw new AssertionError("the filter row shows no chip of " + transport);
    }

    /** Lets the app run until the stops in view are shown. */
    private static void waitForMarkers(ShadowMapView map) throws InterruptedException {
        // Keeps polling until both nearby stops have markers.
        for (int i = 0; i < 300 && !(map.hasMarkerAt(MUSEUM) && map.hasMarkerAt(CENTRAL)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Fails after the 300 rounds if either marker is still missing.
        assertTrue(map.hasMarkerAt(MUSEUM) && map.hasMarkerAt(CENTRAL));
    }
}
