/*
 * Each test seeds the rule's backend store with a user and cards, builds the activity, and reaches
 * the payment method list through openPaymentMethods. That helper passes onboarding, signs in with
 * the seeded code and taps the account's Payment row. The first test sets a default and removes a
 * card through the details screen and the removal modal. The second test drives the provider's web
 * page. paymentPage reads the URL the web view loaded, and the store turns that URL into the
 * redirect the page would make, which is handed to the web view client. Waits interleave short
 * real sleeps with looper drains, so the app's posted work can run.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.vallato.backend.BackendStore;

import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.modal.ActionModal;
import com.vallato.payments.generic.PaymentMethodDetailsFragment;
import com.vallato.payments.generic.PaymentMethodListFragment;
import com.vallato.payments.generic.modal.AddPaymentSuccessModal;
import com.vallato.payments.generic.modal.RemovePaymentModal;
import com.vallato.payments.web.AddWebViewPaymentMethodFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.ui.molecule.Navigation;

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
 * A signed-in user's Payment row in the account tab opens the list of the payment methods the backend holds for
 * them; a method's details make it the default or remove it, and "Add card" adds one through the provider's web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class PaymentMethodsTest {

    /**
     * No store is passed here, so each test fetches the rule's store and seeds it before building
     * the activity, which is when the app first loads the data.
     */
    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void aSignedInUserMakesACardTheDefaultAndRemovesTheOther() throws Exception {
        BackendStore store = app.getBackend().getStore();
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/29");
        store.addCreditCard("user-1", "card-2", "Mastercard", "5555", "10/30");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for "Mastercard", the second card seeded, shows the list has loaded both cards.
        PaymentMethodListFragment list = openPaymentMethods(activity, "Mastercard");

        tap(list.requireView(), "Mastercard");
        tap(waitFor(activity, PaymentMethodDetailsFragment.class).requireView().findViewById(R.id.make_default));
        // Going back through the list and opening Mastercard anew checks the default mark on a
        // freshly built details screen, not on the one whose button was tapped.
        tap(waitFor(activity, PaymentMethodListFragment.class).requireView(), "Mastercard");
        PaymentMethodDetailsFragment mastercard = waitFor(activity, PaymentMethodDetailsFragment.class);
        // isShown is true only if the view and all its ancestors are visible, so a mark inside a
        // hidden parent fails here.
        assertTrue(mastercard.requireView().findViewById(R.id.is_default).isShown());
        tap(((Navigation) mastercard.requireView().findViewById(R.id.navigation)).getNavigationIconView());

        tap(waitFor(activity, PaymentMethodListFragment.class).requireView(), "Visa");
        tap(waitFor(activity, PaymentMethodDetailsFragment.class).requireView().findViewById(R.id.remove));
        // The confirm button is found by its localised text, not by an id.
        tap(waitForModal(activity, RemovePaymentModal.class).requireView(), activity.getString(R.string.ACTION_REMOVE));
        list = waitFor(activity, PaymentMethodListFragment.class);
        // Up to 200 rounds of a 20 ms sleep and a looper drain, about 4 s; ends early once
        // findText returns null for the Visa row.
        for (int i = 0; i < 200 && findText(list.requireView(), "Visa") != null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Both halves in one assertion: the removed card is gone and the other one is still
        // listed.
        assertTrue(findText(list.requireView(), "Visa") == null && findText(list.requireView(), "Mastercard") != null);
    }

    @Test
    public void aCardDeclinedOnThePaymentPageOffersARetryAndTheNextOneIsAdded() throws Exception {
        BackendStore store = app.getBackend().getStore();
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/29");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String addCard = activity.getString(R.string.PAYMENTS_ADD_CARD);
        tap(openPaymentMethods(activity, "Visa").requireView(), addCard);
        // The "Add card" tap opened an ActionModal; openTheCardPage picks "Add card" there and
        // starts the page.
        AddWebViewPaymentMethodFragment page = openTheCardPage(activity);
        WebView web = page.requireView().findViewById(R.id.web_view);
        // With no previous page, the first loaded URL under the backend's base URL is taken.
        String declining = paymentPage(web, null);
        // Hands the web view client the URL the store returns for a declined card, as if the page
        // had navigated there; the failure title waited for next comes from the app's handling of
        // it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, store.declineCardOnPaymentPage(declining));
        waitForText(page, activity.getString(R.string.ACCOUNTS_ADD_PAYMENT_FAILURE_TITLE));

        tap(page.requireView(), activity.getString(R.string.ACCOUNTS_ADD_PAYMENT_FAILURE_BUTTON_ACTION));
        // Passing the declined page as last waits for a different URL, so the retry's page is
        // used; a retry that reloads the same URL would not count and ends in paymentPage's
        // AssertionError.
        String accepting = paymentPage(web, declining);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, store.enterCardOnPaymentPage(accepting, "Mastercard", "5555", "10/30"));

        // The success modal must appear before the list is checked for the newly added Mastercard.
        waitForText(waitForModal(activity, AddPaymentSuccessModal.class), activity.getString(R.string.PAYMENT_ADDED_CONFIRMATION_HEADER));
        waitForText(waitFor(activity, PaymentMethodListFragment.class), "Mastercard");
    }

    /** In the payment methods' modal, "Add card", then the provider's page started: the page's screen. */
    static AddWebViewPaymentMethodFragment openTheCardPage(MainActivity activity) throws InterruptedException {
        String addCard = activity.getString(R.string.PAYMENTS_ADD_CARD);
        // The modal's text is awaited before tapping, since tapping by text needs the row to
        // exist.
        ActionModal methods = waitForModal(activity, ActionModal.class);
        waitForText(methods, addCard);
        tap(methods.requireView(), addCard);
        AddWebViewPaymentMethodFragment page = waitFor(activity, AddWebViewPaymentMethodFragment.class);
        tap(page.requireView().findViewById(R.id.action_button));
        return page;
    }

    private PaymentMethodListFragment openPaymentMethods(MainActivity activity, String shownMethod) throws InterruptedException {
        passOnboarding(activity);
        // The code is the one the test seeded with addUser; waiting for the seeded user's name
        // shows the account tab has loaded that profile.
        AccountFragment account = signIn(activity, "code-1");
        waitForText(account, "Jona Tesk");
        // The Payment row is tapped by its localised label inside the account's recycler view.
        tap(account.requireView().findViewById(R.id.recycler_view), activity.getString(R.string.ACCOUNTS_PAYMENT));
        PaymentMethodListFragment list = waitFor(activity, PaymentMethodListFragment.class);
        waitForText(list, shownMethod);
        return list;
    }

    /** The provider's page the web view loads (an address of the stand-in backend), once it is another than the last one. */
    private String paymentPage(WebView web, String last) throws InterruptedException {
        // Up to 200 tries of a 20 ms sleep and a looper drain, about 4 s, before the
        // AssertionError below.
        for (int i = 0; i < 200; i++) {
            String url = shadowOf(web).getLastLoadedUrl();
            // A URL counts only when one was loaded, it starts with the backend's base URL so
            // pages from other hosts are skipped, and it differs from last.
            if (url != null && url.startsWith(app.getBackend().getBaseUrl()) && !url.equals(last)) {
                return url;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("the payment page was not loaded");
    }
}
