package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;

import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.modal.ErrorModal;
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowMapView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A link to a shared vehicle (vallato://go/vehicle) opens that vehicle's screen, fetched from the backend;
 * a link to a scooter shows that scooter on the micromobility screen, though another of its provider is nearer;
 * a link to a vehicle the provider does not have says so and leaves the person where they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class SharedVehicleLinkTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithACar());

    // scooter-1 lies 0.0005° north and 0.0002° east of 50.112, 8.683, while scooter-2 lies 0.003°
    // and 0.004° away, so from there scooter-1 is the nearer one.
    private static BackendStore storeWithACar() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        store.addSharedVehicle("sample-cars", "car-2", "Red estate", "CAR", 50.113, 8.684);
        store.addSharingProvider("sample-scooters", "Sample Scooters", "#8E44AD");
        store.addSharedVehicle("sample-scooters", "scooter-1", "Scooter 1", "KICK_SCOOTER", 50.1125, 8.6832);
        store.addSharedVehicle("sample-scooters", "scooter-2", "Scooter 2", "KICK_SCOOTER", 50.1150, 8.6870);
        return store;
    }

    @Test
    public void aVehicleLinkOpensTheVehicleScreen() throws Exception {
        // The controller is kept, not just its activity, because newIntent delivers the link to
        // the activity that already exists.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        passOnboarding(controller.get());
        // The link names car-2 rather than car-1, so seeing Red estate proves the screen used the
        // vehicleId from the link.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vallato://go/vehicle?providerId=sample-cars&vehicleId=car-2")));
        waitForText(waitFor(controller.get(), SharedVehicleFragment.class), "Red estate");
    }

    @Test
    public void aScooterLinkShowsThatScooterThoughAnotherIsNearer() throws Exception {
        // Places the device at car-1's spot, right beside scooter-1, so the linked scooter-2 is
        // not the nearest of its provider.
        ShadowLocationServices.setLocation(50.112, 8.683);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        passOnboarding(controller.get());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vallato://go/vehicle?providerId=sample-scooters&vehicleId=scooter-2")));
        waitForText(waitFor(controller.get(), MicroMobilityFragment.class), "Scooter 2");
    }

    @Test
    public void aLinkToAnUnknownVehicleLeavesThePersonWhereTheyWere() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The Nearby screen returned after onboarding is kept so the test can check later that
        // this same instance, not a new one, is shown again.
        NearbyFragment nearby = passOnboarding(controller.get());
        // car-9 is not in the store, so the backend has no such vehicle for sample-cars.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vallato://go/vehicle?providerId=sample-cars&vehicleId=car-9")));
        ErrorModal notAvailable = waitForModal(controller.get(), ErrorModal.class);
        waitForText(notAvailable, "Vehicle not available");
        tap(notAvailable.requireView(), "OK");

        // The link's headless screen is gone, and the home screen it was opened over shows.
        assertSame(nearby, waitFor(controller.get(), NearbyFragment.class));
        assertNull(controller.get().navigator.findHeadless("OpenSharedVehicleFragment"));
    }
}
