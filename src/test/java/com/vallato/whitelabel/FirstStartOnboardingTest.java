/*
 * Drives each first start from a fresh activity through the intro, terms and sign-in screens and
 * then checks the main tabs. The tests page through the intro, accept the terms, switch tabs,
 * press back, and tap continue without consent. The steps run in the order a person meets the
 * screens, and each wait lets the main looper advance.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.acceptTermsAndPutOffSignIn;
import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.skipIntro;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.onboarding.OnboardingFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.terms.TermsFragment;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;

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
 * A first start as a person goes through it: the splash loads, the intro's steps are paged
 * through, the terms are accepted, analytics allowed, sign-in put off, and the app lands on its
 * main tabs. Continuing before the required terms are accepted only warns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class FirstStartOnboardingTest {

    /**
     * Built without a store, so the backend holds no users or products here.
     */
    @Rule
    public final AppBackendRule app = new AppBackendRule();
    /**
     * Assigned anew in each test; JUnit creates a new instance per test method, so no activity
     * carries over between tests.
     */
    private MainActivity activity;

    @Test
    public void firstStartShowsTheIntroStepsThenTheTermsAndReachesTheMainTabs() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        OnboardingFragment intro = waitFor(activity, OnboardingFragment.class);
        // The three step titles are checked in order, each before Next is tapped, so a step that
        // is skipped or out of order fails its wait.
        for (int step : new int[] {R.string.ONBOARDING_STEP1_TITLE_V2, R.string.ONBOARDING_STEP2_TITLE_V2, R.string.ONBOARDING_STEP3_TITLE_V2}) {
            waitForText(intro, activity.getString(step));
            tap(intro.requireView().findViewById(R.id.next_button));
        }
        acceptTermsAndPutOffSignIn(activity);
        // Accepting the terms must have reached the backend, not only the screen.
        assertTrue(app.getBackend().getRequests().contains("POST v1/users/terms"));
        // Once onboarding ends, its headless router fragment is no longer registered with the
        // navigator.
        assertNull(activity.navigator.findHeadless(OnboardingRouterFragment.class.getSimpleName()));
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        assertTrue(tabs.isShown());
        // After onboarding the nearby tab is the one selected.
        assertEquals(R.id.stack_nearby, tabs.getSelectedItemId());

        tabs.setSelectedItemId(R.id.stack_tickets);
        waitFor(activity, TicketsHomeFragment.class);
        tabs.setSelectedItemId(R.id.stack_account);
        waitFor(activity, AccountFragment.class);
    }

    @Test
    public void backOnASecondTabReturnsToTheTabLeft() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        skipIntro(activity);
        acceptTermsAndPutOffSignIn(activity);
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.stack_tickets);
        waitFor(activity, TicketsHomeFragment.class);
        activity.onBackPressed();
        // Lets the back navigation run before the selected tab is read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.stack_nearby, tabs.getSelectedItemId());
    }

    @Test
    public void continuingWithoutTheRequiredTermsWarnsAndStaysOnTheTerms() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        skipIntro(activity);
        // Continue is tapped before any terms are accepted.
        tap(waitFor(activity, TermsFragment.class).requireView().findViewById(R.id.continue_button));
        ShadowLooper.idleMainLooper();
        // The warning is searched for across the whole window.
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.TERMS_REQUIRED_CONSENT_WARNING)));
        // Accepting afterwards still completes, which shows the terms screen stayed after the
        // warning.
        acceptTermsAndPutOffSignIn(activity);
    }
}
