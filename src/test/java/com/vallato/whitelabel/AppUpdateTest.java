package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowAppUpdateManagerFactory;
import com.vallato.support.ShadowGoogleApiAvailability;

import java.util.concurrent.TimeUnit;

import org.junit.After;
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
 * A remote AppUpdate value whose minimum version is above the running app's reaches the update
 * controller: the first start fetches the remote config, the next start activates it, and with a
 * newer version in the store the immediate update flow starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowAppUpdateManagerFactory.class})
@LazyApplication(LazyLoad.ON)
public class AppUpdateTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @After
    public void clearRemoteValue() {
        FirebaseRemoteConfig.setServerValue("AppUpdate", null);
    }

    @Test
    public void aRemoteMinimumVersionAboveTheAppsStartsTheImmediateUpdateAtTheNextStart() throws Exception {
        FirebaseRemoteConfig.setServerValue("AppUpdate", "{\"minRequiredVersion\":999999}");
        ShadowAppUpdateManagerFactory.setUpdateAvailable(999999);
        passOnboarding(Robolectric.buildActivity(MainActivity.class).setup().get());
        Robolectric.buildActivity(MainActivity.class).setup();

        for (int i = 0; i < 200 && !ShadowAppUpdateManagerFactory.getManager().isImmediateFlowVisible(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(ShadowAppUpdateManagerFactory.getManager().isImmediateFlowVisible());
    }
}
