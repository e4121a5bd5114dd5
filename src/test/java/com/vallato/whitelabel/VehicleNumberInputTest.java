package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;

import android.widget.EditText;

import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;
import com.vallato.ondemand.sharing.modal.ProviderPickerModal;
import com.vallato.ondemand.sharing.modal.VehicleNotAvailableModal;
import com.vallato.ondemand.sharing.quickunlock.VehicleNumberInputFragment;
import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowMapView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * From the bike sharing screen's scanner a person types the number written on a bike: a wrong
 * number shows that no such vehicle is available, the right one opens the bike's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class VehicleNumberInputTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithBikes());

    private static BackendStore storeWithBikes() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "bike-sharing", "Bike sharing", "BIKE", Arrays.asList("sample-bikes"));
        store.addSharingProvider("sample-bikes", "Sample Bikes", "#2E7D32");
        store.addSharedVehicle("sample-bikes", "bike-1", "City bike 1", "BIKE", 50.1125, 8.6832);
        store.addSharedVehicle("sample-bikes", "bike-2", "City bike 2", "BIKE", 50.1150, 8.6870);
        store.setSharedVehicleNumber("bike-2", "B-202");
        return store;
    }

    @Test
    public void aWrongNumberShowsNoVehicleAndTheRightOneOpensTheBike() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView(), "Bike sharing");
        MicroMobilityFragment mobility = waitFor(activity, MicroMobilityFragment.class);
        waitForText(mobility, "City bike 1");
        tap(mobility.requireView().findViewById(R.id.scanner_button));
        tap(waitFor(activity, VehicleScannerFragment.class).requireView().findViewById(R.id.enter_number_button));

        VehicleNumberInputFragment input = waitFor(activity, VehicleNumberInputFragment.class);
        tap(input.requireView().findViewById(R.id.provider_input));
        tap(waitForModal(activity, ProviderPickerModal.class).requireView(), "Sample Bikes");
        ((EditText) input.requireView().findViewById(R.id.vehicle_number_input)).setText("B-999");
        tap(input.requireView().findViewById(R.id.enter_button));
        waitForModal(activity, VehicleNotAvailableModal.class).dismiss();

        ((EditText) input.requireView().findViewById(R.id.vehicle_number_input)).setText("B-202");
        tap(input.requireView().findViewById(R.id.enter_button));
        waitForText(waitFor(activity, SharedVehicleFragment.class), "City bike 2");
    }
}
