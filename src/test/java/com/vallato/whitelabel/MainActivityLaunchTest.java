package com.vallato.whitelabel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vallato.backend.BackendServer;
import com.vallato.navigator.HeadlessFragment;
import com.vallato.support.FakeAndroidKeyStore;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;
import com.vallato.whitelabel.splash.SplashFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: App injects itself, MainActivity comes up, and a first start routes into onboarding's splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityLaunchTest {

    private BackendServer backend;

    @Before
    public void pointTheAppAtTheBackend() throws Exception {
        // The keystore comes before the App exists: its injection opens the encrypted preferences.
        FakeAndroidKeyStore.install();
        backend = BackendServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings.xml", Context.MODE_PRIVATE)
                .edit().putString("wrapper_url", backend.getBaseUrl()).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstStartRoutesIntoOnboarding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        HeadlessFragment router = activity.navigator.findHeadless(OnboardingRouterFragment.class.getSimpleName());
        assertNotNull(router);
        assertTrue(activity.navigator.getNavigator().getFragment() instanceof SplashFragment);
    }
}
