package com.vallato.routesearch.search;

import static com.vallato.support.ScreenActions.expandSheet;
import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.home.NearbyFragment;
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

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
 * The route search of a person who saved home and work: from the home screen's home button the
 * search goes to home, work is picked as the start, the backend's routes are listed and a route
 * opens its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class RouteSearchJobTest {

    // Uses the sample region store; getBackend returns the server whose request log both tests
    // read.
    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Before
    public void storeHomeAndWork() {
        // Runs before each test builds its activity, so the location search can offer "Work" and
        // the home button leads home.
        saveHomeAndWork();
    }

    @Test
    public void searchingFromAToBListsTheBackendsRoutesAndARouteOpensItsDetails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView().findViewById(R.id.where_to_search_card).findViewById(R.id.home));
        RouteSearchFragment search = waitFor(activity, RouteSearchFragment.class);
        tap(search.requireView().findViewById(R.id.enter_from_button));
        tap(waitFor(activity, RsLocationSearchFragment.class).requireView(), "Work");
        // Taken again after the location search closes, since waitFor returns whichever
        // RouteSearchFragment the navigator shows now.
        search = waitFor(activity, RouteSearchFragment.class);
        assertEquals("Work", ((TextView) search.requireView().findViewById(R.id.from_text)).getText().toString());
        assertEquals("Home", ((TextView) search.requireView().findViewById(R.id.to_text)).getText().toString());

        // Work to home is 3.6 km, a 45 minute walk by the backend's planner.
        for (int i = 0; i < 100 && findText(search.requireView(), "45 min") == null; i++) {
            // Each round advances the main looper by 50 ms and sleeps 20 ms, because the backend
            // answers on other threads. After at most 100 rounds the loop ends, and the asserts
            // below report a missing route rather than hang.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Shows that the listed routes came from a request to the backend.
        assertTrue(app.getBackend().getRequests().contains("GET v2/routes"));
        assertNotNull(findText(search.requireView().findViewById(R.id.recycler_view), "45 min"));
        tap(search.requireView().findViewById(R.id.recycler_view), "45 min");

        // The details show the route's duration and its steps, from work (Main Square 5) on.
        RouteDetailsFragment details = waitFor(activity, RouteDetailsFragment.class);
        // The details show the same duration as the list row that was tapped.
        assertEquals("45 min", ((TextView) details.requireView().findViewById(R.id.duration)).getText().toString());
        // Expanded first because findText only matches views that lie on the screen.
        expandSheet(details);
        RecyclerView steps = details.requireView().findViewById(R.id.recycler_view);
        // The route has three rows, and work's name, Main Square 5, is among them.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertNotNull(findText(steps, "Main Square 5"));
    }

    @Test
    public void leavingTheRouteSearchStopsItsServerTimePolling() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(passOnboarding(activity).requireView().findViewById(R.id.where_to_search_card).findViewById(R.id.home));
        tap(waitFor(activity, RouteSearchFragment.class).requireView().findViewById(R.id.enter_from_button));
        tap(waitFor(activity, RsLocationSearchFragment.class).requireView(), "Work");
        RouteSearchFragment search = waitFor(activity, RouteSearchFragment.class);
        for (int i = 0; i < 100 && findText(search.requireView(), "45 min") == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotNull(findText(search.requireView().findViewById(R.id.recycler_view), "45 min"));

        // Back on the home screen, the search's server time is asked for no more.
        tap(search.requireView().findViewById(R.id.back_button));
        waitFor(activity, NearbyFragment.class);
        // A second of looper time and 200 ms of real sleep let requests already under way arrive
        // before the baseline count. Otherwise such a late request would count as a poll.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(200);
        long polls = app.getBackend().getRequests().stream().filter("GET v1/app/server/time"::equals).count();
        // Forty seconds of looper time in 1-second steps: a poll still scheduled would add "GET
        // v1/app/server/time" entries.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        // An equal count means that no server time request followed leaving the search.
        assertEquals(polls, app.getBackend().getRequests().stream().filter("GET v1/app/server/time"::equals).count());
    }
}
