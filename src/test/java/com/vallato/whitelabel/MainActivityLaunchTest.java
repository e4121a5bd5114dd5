package com.vallato.whitelabel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vallato.navigator.HeadlessFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;
import com.vallato.whitelabel.splash.SplashFragment;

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

/** The app's start: App injects itself, MainActivity comes up, and a first start routes into onboarding's splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityLaunchTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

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
