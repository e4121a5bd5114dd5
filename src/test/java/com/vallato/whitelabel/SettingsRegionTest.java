/*
 * Starts the app against a store with the sample region and one more region in a second country.
 * The test opens Settings from the account rows and walks the region row through the country and
 * region pickers to the confirm button. It then expects the activity to finish, a fresh
 * MainActivity to be started and the chosen region to be saved in the app's shared preferences.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.vallato.backend.BackendStore;
import com.vallato.settings.SettingsFragment;
import com.vallato.settings.region.CountrySelectionFragment;
import com.vallato.settings.region.RegionSelectionFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The settings' region row: a region of another country, picked on the country and region screens and
 * confirmed, is stored as the app's region and the app starts afresh in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class SettingsRegionTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithTwoCountries());

    /**
     * withSampleRegion gives the starting region; addRegionLike adds alpine under Austria (AT), so
     * the country screen has a second country to pick.
     */
    private static BackendStore storeWithTwoCountries() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addRegionLike("alpine", "Alpine Region", "AT", "Austria");
        return store;
    }

    @Test
    public void aRegionConfirmedInTheSettingsIsAppliedAndTheAppRestarts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        tapAccountRow(activity, activity.getString(R.string.MENU_SETTINGS_LABEL));

        SettingsFragment settings = waitFor(activity, SettingsFragment.class);
        // The region row shows the current region's name, and tapping that text opens the country
        // screen.
        waitForText(settings, "Sample Region");
        tap(settings.requireView(), "Sample Region");
        tap(waitFor(activity, CountrySelectionFragment.class).requireView(), "Austria");
        RegionSelectionFragment regions = waitFor(activity, RegionSelectionFragment.class);
        tap(regions.requireView(), "Alpine Region");
        tap(regions.requireView().findViewById(R.id.confirm_button));

        waitFor(activity, SettingsFragment.class);
        // Finishing, together with the next started intent naming MainActivity, shows the app
        // restarting itself after the confirm.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // If the key is absent, the default holds no id and the check below fails; the stored text
        // also serves as the failure message.
        String stored = activity.getSharedPreferences("app_settings.xml", Context.MODE_PRIVATE).getString("selected_region", "");
        // The region is stored as JSON text, so the check looks for its id field inside that text.
        assertTrue(stored, stored.contains("\"id\":\"alpine\""));
    }
}
