/*
 * Runs the app under Robolectric against a local backend seeded with two places and walks the
 * screens as a user would. The flows covered are the home shortcut's place search, the route
 * search's location search with its favourites and rename dialog, a failing search, and picking a
 * point on the map. Each test builds MainActivity, passes onboarding, then taps views and waits
 * for screens and texts through ScreenActions. pickPlace is the shared step that types a query on
 * the location search and taps the result, and the checks read saved preferences, list rows and
 * screen texts.
 */
package com.vallato.locationsearch;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;
import com.vallato.modal.ModalFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * A place found by name: set as home from the home screen's home shortcut, then picked as a favourite
 * in the route search's location search and renamed there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class PlaceSearchTest {

    // Serves the app from the store built below; the failing-search test stops this rule's
    // backend.
    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithPlaces());

    // The sample region plus two named places with addresses and coordinates; only the opera is
    // searched for or dragged to.
    private static BackendStore storeWithPlaces() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addPlace("opera", "POI", "Opera House", "Opera Square 1, Sample City", 50.1159, 8.672, false);
        store.addPlace("zoo", "POI", "Zoo", "Zoo Lane 2, Sample City", 50.1163, 8.6996, true);
        return store;
    }

    @Test
    public void aPlaceFoundByNameIsSetAsHomeAndRenamedAsAFavourite() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        // With no home saved yet, the home shortcut opens the location search that pickPlace waits
        // for.
        tap(nearby.requireView().findViewById(R.id.where_to_search_card).findViewById(R.id.home));
        pickPlace(activity, "Opera", "Opera House");

        // The home shortcut saved the place found, with the address the backend gives for its id.
        nearby = waitFor(activity, NearbyFragment.class);
        // The default "" makes a missing entry fail the check below instead of throwing.
        String home = RuntimeEnvironment.getApplication().getSharedPreferences("MY_PLACES_STORE", Context.MODE_PRIVATE).getString("home", "");
        // The stored text is the failure message, so a mismatch shows what was saved.
        assertTrue(home, home.contains("Opera Square 1, Sample City") && home.contains("50.1159"));

        // Home now leads to the route search, whose start is searched with the favourites.
        tap(nearby.requireView().findViewById(R.id.where_to_search_card).findViewById(R.id.home));
        // The start field opens the route search's own location search.
        tap(waitFor(activity, RouteSearchFragment.class).requireView().findViewById(R.id.enter_from_button));
        RsLocationSearchFragment search = waitFor(activity, RsLocationSearchFragment.class);
        // Adding a favourite opens the plain location search again, where pickPlace chooses the
        // place.
        tap(search.requireView(), activity.getString(R.string.LOCATION_SEARCH_ADD_FAVOURITE_DESTINATION));
        pickPlace(activity, "Opera", "Opera House");

        search = waitFor(activity, RsLocationSearchFragment.class);
        RecyclerView list = search.requireView().findViewById(R.id.recycler_view);
        // Waits for the new favourite's row, which carries the default favourite label until it is
        // renamed.
        waitForText(search, activity.getString(R.string.LOCATION_SEARCH_MY_PLACE_FAVOURITE));
        View favourite = findText(list, activity.getString(R.string.LOCATION_SEARCH_MY_PLACE_FAVOURITE));
        // Climbs from the matched text up to the list's direct child, the whole row, so that row's
        // own action icon is found.
        while (favourite.getParent() != list) {
            favourite = (View) favourite.getParent();
        }
        tap(favourite.findViewById(R.id.action_icon));
        // The popup that the icon's tap just opened; its rename item is invoked directly through
        // the listener the shadow keeps.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_rename));

        // The rename dialog opens as a modal.
        ModalFragment rename = waitForModal(activity, ModalFragment.class);
        EditText name = findEditText(rename.requireView());
        // The name field starts out with the place's name.
        assertEquals("Opera House", name.getText().toString());
        name.setText("Evening out");
        // Confirms with the dialog's rename action, found by its text.
        tap(rename.requireView(), activity.getString(R.string.ACTION_RENAME));

        // The favourite shows its new name, with the place's name below it.
        waitForText(search, "Evening out");
        // Title and subtitle share a parent, and the subtitle keeps the place's name.
        assertEquals("Opera House", ((TextView) ((View) findText(list, "Evening out").getParent()).findViewById(R.id.subtitle)).getText().toString());
        // findText returns null when the list holds no such text, so the default label has been
        // replaced.
        assertNull(findText(list, activity.getString(R.string.LOCATION_SEARCH_MY_PLACE_FAVOURITE)));
    }

    @Test
    public void aSearchThatFailsStopsLoadingAndShowsThePlacesAgain() throws Exception {
        // With home and work saved, the home shortcut opens the route search directly, and the
        // start's location search lists these places.
        saveHomeAndWork();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView().findViewById(R.id.where_to_search_card).findViewById(R.id.home));
        tap(waitFor(activity, RouteSearchFragment.class).requireView().findViewById(R.id.enter_from_button));
        RsLocationSearchFragment search = waitFor(activity, RsLocationSearchFragment.class);

        // The backend cannot be reached: the search for "Opera" fails, and the start's places are listed again.
        app.getBackend().stop();
        ((TextView) search.requireView().findViewById(R.id.query)).setText("Opera");
        // Runs the delayed search, which fails because the backend is stopped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // "Work" is one of the saved places, listed again once loading stops.
        waitForText(search, "Work");
    }

    @Test
    public void aPointPickedOnTheMapIsSetAsTheStart() throws Exception {
        saveHomeAndWork();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView().findViewById(R.id.where_to_search_card).findViewById(R.id.home));
        tap(waitFor(activity, RouteSearchFragment.class).requireView().findViewById(R.id.enter_from_button));
        // Opens the map picker through its text on the location search.
        tap(waitFor(activity, RsLocationSearchFragment.class).requireView(), activity.getString(R.string.ROUTE_SEARCH_POINT_ON_MAP_TEXT));

        // The map is dragged to the opera, zoomed in to its streets; once it rests, the backend gives the address of the place nearest to its centre.
        LocationFromMapFragment picker = waitFor(activity, LocationFromMapFragment.class);
        // The map's shadow lets the test drag the map and check its markers.
        ShadowMapView map = Shadow.extract((MapView) activity.findViewById(R.id.map_view).findViewById(R.id.map));
        // Centres the map on the opera's coordinates at zoom 16.
        map.dragTo(new LatLng(50.1159, 8.672), 16);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitForText(picker, "Opera Square 1, Sample City");
        // Setting the location returns to the route search with this address as the start.
        tap(picker.requireView().findViewById(R.id.set_location_button));
        waitForText(waitFor(activity, RouteSearchFragment.class), "Opera Square 1, Sample City");
    }

    /** On the location search: types the query and taps the place the backend finds. */
    private static void pickPlace(MainActivity activity, String query, String place) throws InterruptedException {
        // Both the home shortcut and the add-favourite action open LocationSearchFragment, not
        // RsLocationSearchFragment.
        LocationSearchFragment search = waitFor(activity, LocationSearchFragment.class);
        ((TextView) search.requireView().findViewById(R.id.query)).setText(query);
        // The search starts half a second after the typing (until then the list may show the same place as a recent one).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Results arrive asynchronously, so the test waits for the row before tapping it.
        waitForText(search, place);
        // Taps the row by its text inside the results list.
        tap(search.requireView().findViewById(R.id.recycler_view), place);
    }

    // Searches the view tree depth-first, children in order, and returns the first EditText.
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Only a ViewGroup has children to search.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returned when the subtree holds no EditText.
        return null;
    }
}
