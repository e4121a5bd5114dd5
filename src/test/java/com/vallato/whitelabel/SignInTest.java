package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.waitForText;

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
 * user; the account tab then shows that user.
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
}
