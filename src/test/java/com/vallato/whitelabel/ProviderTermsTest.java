/*
 * Robolectric tests that sign a user in with code "code-1" and reach a provider's terms in two
 * ways: from the account's legal list, or from Reserve on a car. Both tests tap the term's row,
 * then the continue button, and read the answer back from the backend store. The store is keyed by
 * user, provider and term id. The first test checks the "accepted" flag, and the second checks the
 * recorded "version".
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;

import com.vallato.backend.BackendStore;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.terms.TermsFragment;
import com.vallato.terms.legal.LegalListFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A signed-in user's legal list shows a provider's terms; the user accepts them and the backend records it.
 * A provider that requires its terms shows them before the first reservation, which goes through once they
 * are accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class ProviderTermsTest {

    /**
     * A new test instance per test gives each test its own store, so answers from one test never
     * reach the other.
     */
    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithAProviderTerm());

    /**
     * The provider requires only "TERM"; the user also has a stored card.
     */
    private static BackendStore storeWithAProviderTerm() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        // "3" is the version that reservingShowsTheProvidersTermsFirst expects back from the
        // store, and true is the flag passed with it.
        store.addProviderTerm("sample-cars", "sample-cars-terms", "Terms of Sample Cars", "3", true);
        store.setProviderRequirements("sample-cars", Arrays.asList("TERM"));
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/30");
        return store;
    }

    @Test
    public void aUserAcceptsAProvidersTerms() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        tapAccountRow(activity, activity.getString(R.string.SIDE_MENU_LEGAL));
        LegalListFragment legal = waitFor(activity, LegalListFragment.class);
        // The provider's row is awaited, since the list may fill in after the screen opens.
        waitForText(legal, "Sample Cars");
        tap(legal.requireView(), "Sample Cars");

        TermsFragment terms = waitFor(activity, TermsFragment.class);
        // The term is tapped inside the recycler view, then continue_button submits the answer.
        tap(terms.requireView().findViewById(R.id.recycler_view), "Terms of Sample Cars");
        tap(terms.requireView().findViewById(R.id.continue_button));
        // Waiting for the legal list again shows the terms screen has closed, so the answer has
        // been sent before the store is read.
        waitFor(activity, LegalListFragment.class);
        // assertEquals compares the autoboxed true with the stored value through equals, so the
        // stored value must be a Boolean true.
        assertEquals(true, app.getBackend().getStore().providerTermAnswers("user-1", "sample-cars").get("sample-cars-terms").get("accepted"));
    }

    @Test
    public void reservingShowsTheProvidersTermsFirst() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Reserve");
        // With the term unanswered, this Reserve leads to TermsFragment rather than to a booking.
        tap(vehicle.requireView(), "Reserve");

        TermsFragment terms = waitFor(activity, TermsFragment.class);
        tap(terms.requireView().findViewById(R.id.recycler_view), "Terms of Sample Cars");
        tap(terms.requireView().findViewById(R.id.continue_button));

        // Accepted, the reservation goes through.
        waitForText(waitFor(activity, SharedVehicleBookingFragment.class), "Blue hatchback");
        // The recorded version equals the one the store gave the term, "3".
        assertEquals("3", app.getBackend().getStore().providerTermAnswers("user-1", "sample-cars").get("sample-cars-terms").get("version"));
    }
}
