package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.backend.BackendStore;
import com.vallato.history.TripHistoryFragment;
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

/**
 * Signing in from the account tab: the greeting's "Sign in" opens the web sign-in page, whose
 * redirect (with the page's state and a code) the app exchanges with the backend for tokens and the
 * user; the account tab then shows that user. An access token that expired is renewed with the
 * refresh token and the call goes through; a revoked session signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class SignInTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void afterSigningInTheAccountTabShowsTheSignedInUser() throws Exception {
        app.getBackend().getStore().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);

        waitForText(signIn(activity, "code-1"), "Jona Tesk");
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallGoesThrough() throws Exception {
        AccountFragment account = signedInWithATrip();
        app.getBackend().getStore().expireAccessToken("user-1");

        tap(account.requireView().findViewById(R.id.recycler_view), account.getString(R.string.ACCOUNTS_TRIPS));
        waitForText(waitFor((MainActivity) account.requireActivity(), TripHistoryFragment.class), "Car rental");
        assertTrue(app.getBackend().getRequests().contains("POST v1/users/refreshtoken"));
    }

    @Test
    public void aRevokedSessionLeadsToTheSignIn() throws Exception {
        AccountFragment account = signedInWithATrip();
        MainActivity activity = (MainActivity) account.requireActivity();
        app.getBackend().getStore().revokeSession("user-1");

        tap(account.requireView().findViewById(R.id.recycler_view), account.getString(R.string.ACCOUNTS_TRIPS));
        // The refresh is refused: the app signs the user out, the trips are not shown, and the account tab
        // offers the sign-in again.
        waitForText(waitFor(activity, TripHistoryFragment.class), activity.getString(R.string.GENERIC_ERROR));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_account);
        waitForText(waitFor(activity, AccountFragment.class), activity.getString(R.string.ACCOUNT_GRADIENT_LOGIN_TITLE, activity.getString(R.string.app_name)));
        assertTrue(app.getBackend().getRequests().contains("POST v1/users/refreshtoken"));
    }

    /** Signed in from the account tab, as a user with one rental trip in the history. */
    private AccountFragment signedInWithATrip() throws InterruptedException {
        BackendStore store = app.getBackend().getStore();
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addRentalTrip("user-1", "March", "trip-1", "Car rental", "cars", "Cars",
                "12 March, 09:30", "Main Station", "Old Town", "Compact 3", "F-AB 123", "€12.40");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        AccountFragment account = signIn(activity, "code-1");
        waitForText(account, "Jona Tesk");
        return account;
    }
}
