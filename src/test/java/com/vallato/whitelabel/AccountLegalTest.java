package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.terms.TermsFragment;
import com.vallato.terms.legal.LegalListFragment;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The account tab's legal row, signed out: it opens the legal list, the app's item opens its terms
 * screen, and both the screen's back arrow and its save button return to the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class AccountLegalTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void legalRowOpensTheTermsOfALegalItemAndReturns() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);

        tapAccountRow(activity, activity.getString(R.string.SIDE_MENU_LEGAL));

        String appItem = activity.getString(R.string.app_name);
        tap(waitFor(activity, LegalListFragment.class).requireView(), appItem);
        TermsFragment terms = waitFor(activity, TermsFragment.class);
        assertNotNull(findText(terms.requireView(), terms.getTerms().get(0).getTitleText().getText()));
        tap(terms.requireView().findViewById(R.id.navigation_button));

        tap(waitFor(activity, LegalListFragment.class).requireView(), appItem);
        int termsSent = Collections.frequency(app.getBackend().getRequests(), "POST v1/users/terms");
        tap(waitFor(activity, TermsFragment.class).requireView().findViewById(R.id.continue_button));
        waitFor(activity, LegalListFragment.class);
        assertEquals(termsSent + 1, Collections.frequency(app.getBackend().getRequests(), "POST v1/users/terms"));
    }
}
