package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForComposeText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;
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

/** The vehicle subscriptions tab, a Compose screen, opened from the main tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class VehicleSubscriptionsTabTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void theSubscriptionsTabShowsItsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_vehicle_subscriptions);

        VehicleSubscriptionsFragment tab = waitFor(activity, VehicleSubscriptionsFragment.class);
        waitForComposeText(tab.requireView(), activity.getString(R.string.SUBSCRIPTIONS_SUBSCRIPTION_HELP));
    }
}
