package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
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
import java.util.concurrent.TimeUnit;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/**
 * With a position, the home screen's bike-sharing disc opens the micromobility screen, which shows
 * the bikes near it from the backend on the map and the nearest in its sheet; tapping another bike's
 * marker shows that bike. Its scanner shows a bike whose label the camera reads, and its X returns to
 * the micromobility screen. From the scanner a person types the number written on a bike: a wrong
 * number shows that no such vehicle is available, the right one opens the bike's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class MicroMobilityTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithBikes());

    private static BackendStore storeWithBikes() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "bike-sharing", "Bike sharing", "BIKE", Arrays.asList("sample-bikes"));
        store.addSharingProvider("sample-bikes", "Sample Bikes", "#2E7D32");
        store.addSharedVehicle("sample-bikes", "bike-1", "City bike 1", "BIKE", 50.1125, 8.6832);
        store.addSharedVehicle("sample-bikes", "bike-2", "City bike 2", "BIKE", 50.1150, 8.6870);
        store.setSharedVehicleNumber("bike-2", "B-202");
        store.setSharedVehicleQrCode("bike-1", "QR-1");
        return store;
    }

    @Test
    public void withAPositionTheMicromobilityScreenShowsTheNearbyVehiclesAndOneOpensItsVehicleScreen() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MicroMobilityFragment mobility = openBikeSharing(activity);

        // The other bike's marker on the map opens that bike, which a signed-out person can log in to reserve.
        MapView mapView = activity.findViewById(R.id.map_view).findViewById(R.id.map);
        ShadowMapView map = Shadow.extract(mapView);
        LatLng otherBike = new LatLng(50.1150, 8.6870);
        for (int i = 0; i < 400 && !map.hasMarkerAt(otherBike); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        map.tapMarkerAt(otherBike);
        waitForText(mobility, "City bike 2");
        waitForText(mobility, "Log in and reserve");
    }

    @Test
    public void aWrongNumberShowsNoVehicleAndTheRightOneOpensTheBike() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A scanned bike's label shows the bike on the scanner; its X returns to the micromobility screen.
        tap(openBikeSharing(activity).requireView().findViewById(R.id.scanner_button));
        VehicleScannerFragment scanner = waitFor(activity, VehicleScannerFragment.class);
        showToTheCamera(scanner, "QR-1");
        waitForText(scanner, "City bike 1");
        tap(scanner.requireView().findViewById(R.id.navigation_close));
        tap(waitFor(activity, MicroMobilityFragment.class).requireView().findViewById(R.id.scanner_button));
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

    /** The scanner's camera sees the QR label with the code in its finder: a preview frame, its brightness plane white but for the label. */
    private static void showToTheCamera(VehicleScannerFragment scanner, String code) throws Exception {
        ZXingScannerView view = (ZXingScannerView) ((ViewGroup) scanner.requireView().findViewById(R.id.scanner_container)).getChildAt(0);
        Camera camera = Camera.open(0);
        Camera.Size size = camera.getParameters().getPreviewSize();
        Rect finder = view.getFramingRectInPreview(size.width, size.height);
        BitMatrix label = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, finder.width(), finder.height());
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < finder.height(); y++) {
            for (int x = 0; x < finder.width(); x++) {
                frame[(finder.top + y) * size.width + finder.left + x] = label.get(x, y) ? 0 : (byte) 0xFF;
            }
        }
        view.onPreviewFrame(frame, camera);
        camera.release();
    }

    /** The home screen's bike-sharing disc: the screen asks the backend for the bikes near it and shows the nearest one. */
    private static MicroMobilityFragment openBikeSharing(MainActivity activity) throws InterruptedException {
        NearbyFragment nearby = passOnboarding(activity);
        tap(nearby.requireView(), "Bike sharing");
        MicroMobilityFragment mobility = waitFor(activity, MicroMobilityFragment.class);
        waitForText(mobility, "City bike 1");
        return mobility;
    }
}
