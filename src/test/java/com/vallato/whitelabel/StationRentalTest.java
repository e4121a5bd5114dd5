package com.vallato.whitelabel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.vallato.support.ScreenActions.expandSheet;
import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.vallato.backend.BackendStore;
import com.vallato.ondemand.rental.setup.RentalResultsFragment;
import com.vallato.ondemand.rental.vehicle.RentalVehicleFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowMapView;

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

/**
 * The home screen's station rental disc starts a rental: after the rental times, the station picker
 * shows the backend's stations on the map and in its list, a station opens its vehicles and a vehicle
 * its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class StationRentalTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithStations());

    private static BackendStore storeWithStations() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addRentalHomeItem("sample-city", "car-rental", "Car rental", "CAR", Arrays.asList("sample-rental"));
        store.addRentalProvider("sample-rental", "Sample Rental", "#00695C", "CAR", "ROUND_TRIP");
        store.addRentalStation("sample-rental", "station-1", "Central Station", "CAR", 50.1125, 8.6832);
        store.addRentalStation("sample-rental", "station-2", "Old Town", "CAR", 50.1150, 8.6870);
        store.addRentalVehicle("station-1", "car-1", "Compact car", "CAR");
        store.addRentalVehicle("station-2", "car-2", "Family van", "CAR");
        return store;
    }

    @Test
    public void theRentalScreenShowsTheBackendsStationsAndAStationOpensItsVehicles() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new booking asks for the start and end times, then for the station: the station picker shows
        // the provider's stations in its list and on the map.
        Fragment picker = RentalBookingTest.pickTheTimes(activity, passOnboarding(activity));
        waitForText(picker, "Central Station");
        waitForText(picker, "Old Town");
        MapView mapView = activity.findViewById(R.id.map_view).findViewById(R.id.map);
        ShadowMapView map = Shadow.extract(mapView);
        LatLng oldTown = new LatLng(50.1150, 8.6870);
        for (int i = 0; i < 200 && !map.hasMarkerAt(oldTown); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(map.hasMarkerAt(oldTown));

        // A station opens its vehicles; a vehicle's screen asks a signed-out person to log in to reserve it.
        tap(picker.requireView(), "Central Station");
        Fragment results = waitFor(activity, RentalResultsFragment.class);
        waitForText(results, "Compact car");
        assertNull(findText(results.requireView(), "Family van"));
        tap(results.requireView(), "Compact car");
        Fragment vehicle = waitFor(activity, RentalVehicleFragment.class);
        waitForText(vehicle, "Compact car");
        expandSheet(vehicle);
        RecyclerView details = vehicle.requireView().findViewById(R.id.recycler_view);
        details.scrollToPosition(details.getAdapter().getItemCount() - 1);
        waitForText(vehicle, "Log in and reserve");
    }
}
