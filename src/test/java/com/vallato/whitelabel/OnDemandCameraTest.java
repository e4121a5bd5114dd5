package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vallato.home.NearbyFragment;
import com.vallato.ondemand.camera.OnDemandCameraFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import de.rendavia.mticket.response.NavigationScreenKeys;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The end-of-ride photo screen, opened through the app's camera route: the preview under its
 * framing mask. Robolectric's device has no camera, so CameraX finds none and the capture button
 * stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class OnDemandCameraTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void theCameraRouteOpensThePhotoScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);

        nearby.router.handleDestination(new NavigationScreenKeys.OnDemandCamera("provider-1", "booking-1", null, null)).execute();
        View screen = waitFor(activity, OnDemandCameraFragment.class).requireView();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        View mask = screen.findViewById(R.id.camera_mask);
        assertTrue(mask.isShown() && mask.getWidth() > 0);
        mask.draw(new Canvas(Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(screen.findViewById(R.id.camera_preview).isShown());
        assertFalse(screen.findViewById(R.id.capture_button).isEnabled());
    }
}
