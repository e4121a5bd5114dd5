package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallato.home.NearbyFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowAppUpdateManagerFactory;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.whitelabel.killswitch.KillSwitchModal;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * A remote AppUpdate value whose minimum version is above the running app's reaches the update
 * controller: the first start fetches the remote config, the next start activates it, and with a
 * newer version in the store the immediate update flow starts. A remote KillSwitch value, activated
 * by the next start, shows its modal when the person comes back to the app; its button opens the
 * new app's address.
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
        FirebaseRemoteConfig.setServerValue("KillSwitch", null);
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

    @Test
    public void aRemoteKillSwitchShowsItsModalAfterTheNextStartWhichOpensTheNewApp() throws Exception {
        FirebaseRemoteConfig.setServerValue("KillSwitch", "{\"appName\":\"City Mobility\",\"appUrl\":\"https://example.org/new-app\"}");
        passOnboarding(Robolectric.buildActivity(MainActivity.class).setup().get());
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = next.get();
        // The next start's splash activates the value; the modal shows once the person comes back to the app.
        waitFor(activity, NearbyFragment.class);
        next.pause().resume();

        KillSwitchModal modal = waitForModal(activity, KillSwitchModal.class);
        String update = activity.getString(R.string.KILL_SWITCH_MODAL_BUTTON_TEXT_PLACEHOLDER, "City Mobility");
        waitForText(modal, update);
        tap(modal.requireView(), update);
        assertEquals("https://example.org/new-app", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
