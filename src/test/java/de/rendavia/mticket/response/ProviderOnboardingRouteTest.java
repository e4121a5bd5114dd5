package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.vallato.core.model.ManualItem;
import com.vallato.core.model.ManualItemGroup;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.ManualText;
import com.vallato.onboarding.manuals.ManualFragment;
import com.vallato.onboarding.manuals.R;
import com.vallato.support.AppBackendRule;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;

import java.util.Collections;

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
 * A provider's unfinished onboarding, as the vehicle screens ask for it, opens that provider's
 * manual through the app's action registry, and leaving the manual reports to the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@LazyApplication(LazyLoad.ON)
public class ProviderOnboardingRouteTest {

    /** The screen that asked for the onboarding. */
    public static final class VehicleScreen extends Fragment implements ManualNavigationListener {
        int exits;

        @Override
        public void onExit() {
            exits++;
        }

        @Override
        public void onBack() {
        }
    }

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void openProviderOnboardingShowsTheProvidersManualAndSkipReturnsToTheScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The app's action registry, as its activity built it from every part's registrar.
        ActionRegistry router = ((OnboardingRouterFragment) activity.navigator.findHeadless(
                OnboardingRouterFragment.class.getSimpleName())).router.get();

        VehicleScreen screen = new VehicleScreen();
        activity.navigator.navigateTo(screen, null).build().execute();
        ShadowLooper.idleMainLooper();

        ManualSection onboarding = new ManualSection("onboarding-1", "onboarding", "Before your first ride",
                Collections.singletonList(new ManualItemGroup(Collections.singletonList(
                        new ManualItem(null, new ManualText("Park inside the zone"), null, null, null)), null)));
        // What the vehicle screens hand the router for their state's OpenProviderOnboarding.
        Action3 opening = router.resolve(new NavigationScreenKeys.ProviderOnboarding(screen, onboarding, "provider-7"));
        assertNotNull(opening);
        opening.animated().execute();
        ShadowLooper.idleMainLooper();

        Fragment shown = activity.navigator.getNavigator().getFragment();
        assertTrue(shown instanceof ManualFragment);
        assertSame(screen, shown.getTargetFragment());

        shown.requireView().findViewById(R.id.skip_button).performClick();
        assertEquals(1, screen.exits);
    }
}
