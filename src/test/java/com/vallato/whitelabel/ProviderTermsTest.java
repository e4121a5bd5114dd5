package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;

import com.vallato.backend.BackendStore;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.terms.TermsFragment;
import com.vallato.terms.legal.LegalListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A signed-in user's legal list shows a provider's terms; the user accepts them and the backend records it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class ProviderTermsTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithAProviderTerm());

    private static BackendStore storeWithAProviderTerm() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addProviderTerm("sample-cars", "sample-cars-terms", "Terms of Sample Cars", "3", true);
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        return store;
    }

    @Test
    public void aUserAcceptsAProvidersTerms() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        tapAccountRow(activity, activity.getString(R.string.SIDE_MENU_LEGAL));
        LegalListFragment legal = waitFor(activity, LegalListFragment.class);
        waitForText(legal, "Sample Cars");
        tap(legal.requireView(), "Sample Cars");

        TermsFragment terms = waitFor(activity, TermsFragment.class);
        tap(terms.requireView().findViewById(R.id.recycler_view), "Terms of Sample Cars");
        tap(terms.requireView().findViewById(R.id.continue_button));
        waitFor(activity, LegalListFragment.class);
        assertEquals(true, app.getBackend().getStore().providerTermAnswers("user-1", "sample-cars").get("sample-cars-terms").get("accepted"));
    }
}
