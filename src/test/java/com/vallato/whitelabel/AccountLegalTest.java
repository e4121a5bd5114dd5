/*
 * Checks the legal section reached from the account tab by starting the full app under
 * Robolectric, passing onboarding, tapping rows by their text and waiting for each expected
 * fragment. The terms test counts the terms posts the backend recorded before and after the save
 * button, to show that saving sends exactly one more. The licences tests read the URL the web view
 * last loaded and open the same file from the app's assets. They also call the web view's download
 * listener directly and check the download manager's queue.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.terms.TermsFragment;
import com.vallato.terms.legal.LegalListFragment;
import com.vallato.webview.WebViewFragment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The account tab's legal row, signed out: it opens the legal list, the app's item opens its terms
 * screen, and both the screen's back arrow and its save button return to the list. Signed in, the list is
 * the backend's; the open-source licences open the app's licences page in the app's web view.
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
        // Asserted non-null so the terms screen is known to display the title of its first term.
        assertNotNull(findText(terms.requireView(), terms.getTerms().get(0).getTitleText().getText()));
        // The back arrow. The next line waits for the legal list again, and that wait is how the
        // return is checked.
        tap(terms.requireView().findViewById(R.id.navigation_button));

        tap(waitFor(activity, LegalListFragment.class).requireView(), appItem);
        // Counted rather than just looked for, because the request log may already hold such posts
        // at this point. Only the one post added by the save button is asserted.
        int termsSent = Collections.frequency(app.getBackend().getRequests(), "POST v1/users/terms");
        tap(waitFor(activity, TermsFragment.class).requireView().findViewById(R.id.continue_button));
        waitFor(activity, LegalListFragment.class);
        assertEquals(termsSent + 1, Collections.frequency(app.getBackend().getRequests(), "POST v1/users/terms"));
    }

    @Test
    public void signedInTheLegalListShowsTheBackendsDocuments() throws Exception {
        app.getBackend().getStore().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        // The account screen must show the seeded user's name before the legal row is used, so the
        // list below is loaded as a signed-in user.
        waitForText(signIn(activity, "code-1"), "Jona Tesk");

        tapAccountRow(activity, activity.getString(R.string.SIDE_MENU_LEGAL));

        LegalListFragment legal = waitFor(activity, LegalListFragment.class);
        // Waiting for one title lets the list finish loading before another of its items is
        // tapped.
        waitForText(legal, "Privacy Policy");
        tap(legal.requireView(), "Terms of Use");
        waitFor(activity, TermsFragment.class);
    }

    @Test
    public void theLicencesRowOpensTheLicencesPageInTheApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        tapAccountRow(activity, activity.getString(R.string.SIDE_MENU_LEGAL));

        tap(waitFor(activity, LegalListFragment.class).requireView(), activity.getString(R.string.TERMS_OPEN_SOURCE_LICENSES_TITLE));

        WebView page = waitFor(activity, WebViewFragment.class).requireView().findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL is passed as the assert message, so a failure shows what was loaded instead. The
        // prefix is the standard one under which a WebView reads the app's asset folder.
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream licences = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String html = new String(licences.readAllBytes(), StandardCharsets.UTF_8);
            // Both a dependency coordinate and a licence name must appear, so an empty or
            // placeholder page fails.
            assertTrue(html.contains("org.jetbrains.kotlin:kotlin-stdlib") && html.contains("The Apache Software License, Version 2.0"));
        }
    }

    /** The page's download of a blob link queues nothing; an https file is queued under its own name and the page says so. */
    @Test
    public void aPagesDownloadOfABlobLinkDoesNothingAndAnHttpsFileIsQueuedUnderItsOwnName() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        tapAccountRow(activity, activity.getString(R.string.SIDE_MENU_LEGAL));
        tap(waitFor(activity, LegalListFragment.class).requireView(), activity.getString(R.string.TERMS_OPEN_SOURCE_LICENSES_TITLE));
        WebViewFragment page = waitFor(activity, WebViewFragment.class);
        // The listener is taken from the WebView's shadow and called directly, so no page has to
        // start a download.
        DownloadListener downloads = shadowOf((WebView) page.requireView().findViewById(R.id.web_view)).getDownloadListener();
        ShadowDownloadManager queue = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        // A blob URL points at data inside the page rather than at a server. The count staying at
        // 0 shows that the app queues nothing for it.
        downloads.onDownloadStart("blob:https://example.org/5f2c9a", "Mozilla/5.0", null, "application/pdf", 2048);
        assertEquals(0, queue.getRequestCount());

        downloads.onDownloadStart("https://example.org/files/ticket.pdf", "Mozilla/5.0", null, "application/pdf", 2048);
        assertEquals(1, queue.getRequestCount());
        // The request's destination ends with the URL's last segment; here files/ticket.pdf gives
        // ticket.pdf.
        assertEquals("ticket.pdf", shadowOf(queue.getRequest(0)).getDestination().getLastPathSegment());
        // Waited for rather than asserted at once, since the page may show the message only after
        // a turn of the main looper.
        waitForText(page, activity.getString(R.string.WEBVIEW_DOWNLOAD_IN_PROGRESS_MESSAGE));
    }
}
