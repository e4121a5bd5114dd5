/*
 * Buys a product with the ticket library's rule set up with "another-key" and checks that the
 * purchase ends in the buy error modal. The backend rule wraps the library rule through the rule
 * chain. The test then passes onboarding, signs in, opens "Single ticket", taps the buy button and
 * waits for the modal. Last, it checks that the library's server saw exactly one request.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;

import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowResultReceiver;
import com.vallato.support.TicketLibraryRule;
import com.vallato.tickets.buy.BuyTicketFragment;
import com.vallato.tickets.modal.BuyErrorModal;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The ticket library refuses an answer of its server that is not signed with the tenant's key: the purchase ends in an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowResultReceiver.class})
@LazyApplication(LazyLoad.ON)
public class TicketLibrarySignatureTest {

    // Reuses the store from BuyTicketTest; the sign-in below relies on it holding a user for
    // "code-1" shown as "Jona Tesk".
    private final AppBackendRule app = new AppBackendRule(BuyTicketTest.storeWithAProduct());
    // Built on the backend rule and set up with "another-key", the key under which the library's
    // answers fail its signature check in this test.
    private final TicketLibraryRule ticketLibrary = new TicketLibraryRule(app, "another-key");

    // Neither rule field is annotated, only the chain, so JUnit applies each rule once, with the
    // backend outermost: it starts before the library rule and is torn down after it.
    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(ticketLibrary);

    @Test
    public void aWronglySignedAnswerIsRefused() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        waitForText(signIn(activity, "code-1"), "Jona Tesk");
        BuyTicketFragment buy = BuyTicketTest.openProduct(activity, "Single ticket");

        tap(buy.requireView().findViewById(com.vallato.tickets.R.id.tickets_buy_button));
        // Unlike ScreenActions.waitForModal, this helper is also handed the library rule.
        BuyTicketTest.waitForModal(buy, BuyErrorModal.class, ticketLibrary);

        // The signed request passed the server's check; its answer failed the library's, which asked for nothing more.
        assertEquals(Arrays.asList("POST /sync"), ticketLibrary.getServer().getRequests());
    }
}
