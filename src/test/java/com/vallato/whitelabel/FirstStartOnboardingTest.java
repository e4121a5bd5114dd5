package com.vallato.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.auth.webview.GreetingFragment;
import com.vallato.core.model.Term;
import com.vallato.home.NearbyFragment;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.terms.AnalyticTermsFragment;
import com.vallato.terms.TermsFragment;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;

import java.util.concurrent.TimeUnit;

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
 * A first start as a person goes through it: the splash loads, the terms are accepted, analytics
 * allowed, sign-in put off, and the app lands on its main tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class FirstStartOnboardingTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();
    private MainActivity activity;

    @Test
    public void firstStartPassesOnboardingAndReachesTheMainTabs() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TermsFragment terms = waitFor(TermsFragment.class);
        RecyclerView termRows = terms.requireView().findViewById(R.id.recycler_view);
        for (Term term : terms.getTerms()) {
            if (term.getRequired()) {
                tap(termRows, term.getTitleText().getText());
            }
        }
        tap(terms.requireView().findViewById(R.id.continue_button));

        AnalyticTermsFragment analytics = waitFor(AnalyticTermsFragment.class);
        tap(analytics.requireView(), activity.getString(R.string.TERMS_ANALYTIC_MODAL_BUTTON_ALLOW_ALL));

        GreetingFragment greeting = waitFor(GreetingFragment.class);
        tap(greeting.requireView().findViewById(R.id.later_button));

        waitFor(NearbyFragment.class);
        assertTrue(app.getBackend().getRequests().contains("POST v1/users/terms"));
        assertNull(activity.navigator.findHeadless(OnboardingRouterFragment.class.getSimpleName()));
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        assertTrue(tabs.isShown());
        assertEquals(R.id.stack_nearby, tabs.getSelectedItemId());

        tabs.setSelectedItemId(R.id.stack_tickets);
        waitFor(TicketsHomeFragment.class);
        tabs.setSelectedItemId(R.id.stack_account);
        waitFor(AccountFragment.class);
    }

    /** Lets the app run (its calls to the backend go on other threads) until the screen shows. */
    private <T extends Fragment> T waitFor(Class<T> screen) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Fragment shown = activity.navigator.getNavigator() == null ? null : activity.navigator.getNavigator().getFragment();
            if (screen.isInstance(shown)) {
                return screen.cast(shown);
            }
            Thread.sleep(20);
        }
        throw new AssertionError(screen.getSimpleName() + " was not shown");
    }

    /** Taps a view the way a person does: a moment after the screen came up. */
    private void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(view.performClick());
    }

    /** Taps the clickable view that holds the given text. */
    private void tap(View root, String text) {
        View found = findText(root, text);
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        if (found == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        tap(found);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
