/*
 * Signs in a seeded user, goes from the account list to the profile and on to the delete screen.
 * It taps delete and checks that the confirmation modal, built with Compose, shows its OK text.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.scrollTo;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForComposeText;
import static com.vallato.support.ScreenActions.waitForText;

import com.vallato.account.profile.MyAccountFragment;
import com.vallato.account.profile.delete.DeleteAccountConfirmationModal;
import com.vallato.account.profile.delete.DeleteAccountFragment;
import com.vallato.home.sidemenu.AccountFragment;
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
import org.robolectric.shadows.ShadowLooper;

/** A signed-in user asks to delete the account: the profile's delete row, then the delete button opens the confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class DeleteAccountTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void deletingTheAccountAsksForConfirmation() throws Exception {
        // The user must exist before the activity starts, since sign-in with "code-1" resolves to
        // it.
        app.getBackend().getStore().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        AccountFragment account = signIn(activity, "code-1");
        waitForText(account, "Jona Tesk");

        tap(account.requireView().findViewById(R.id.recycler_view), activity.getString(R.string.ACCOUNTS_EDIT_PROFILE));
        // The delete row is scrolled into view before the tap, because it lies further down the
        // profile screen.
        tap(scrollTo(waitFor(activity, MyAccountFragment.class).requireView().findViewById(R.id.delete_account)));
        DeleteAccountFragment delete = waitFor(activity, DeleteAccountFragment.class);
        tap(delete.requireView().findViewById(R.id.delete_button));
        // Runs the pending fragment transaction so the modal is attached before it is looked up.
        ShadowLooper.idleMainLooper();

        // Takes the delete screen's first child fragment; the cast throws ClassCastException if
        // any other fragment comes first.
        DeleteAccountConfirmationModal modal = (DeleteAccountConfirmationModal) delete.getChildFragmentManager().getFragments().get(0);
        // The modal's content is Compose, so the Compose text search is used rather than the view
        // one.
        waitForComposeText(modal.requireView(), activity.getString(R.string.ACTION_OK));
    }
}
