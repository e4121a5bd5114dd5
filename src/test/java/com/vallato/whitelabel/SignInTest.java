package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.auth.webview.GreetingFragment;
import com.vallato.auth.webview.WebViewAuthFragment;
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
        app.getBackend().getStore().addUser("code-1", "user-1", "ada@example.org", "Ada Lovelace");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_account);
        tap(waitFor(activity, AccountFragment.class).requireView().findViewById(R.id.recycler_view),
                activity.getString(R.string.ACCOUNT_GRADIENT_LOGIN_TITLE, activity.getString(R.string.app_name)));
        tap(waitFor(activity, GreetingFragment.class).requireView().findViewById(R.id.login));

        // The sign-in page answers as the sign-in service does: it redirects with its state and a code.
        WebView page = waitFor(activity, WebViewAuthFragment.class).requireView().findViewById(R.id.web_view);
        Uri signIn = Uri.parse(shadowOf(page).getLastLoadedUrl());
        String redirect = signIn.getQueryParameter("redirect_uri") + "?code=code-1&state=" + signIn.getQueryParameter("state");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);

        waitForText(waitFor(activity, AccountFragment.class), "Ada Lovelace");
    }
}
