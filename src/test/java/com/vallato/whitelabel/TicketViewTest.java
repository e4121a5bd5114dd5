/*
 * Signs in a user who holds an activated ticket, opens it from My tickets, and keeps the ticket
 * library's services running until its server has received the log upload. One test taps the
 * toolbar's image buttons and expects the tickets home with its ticket list shown. The other sets
 * a happiness config, presses back, rates "good" in the prompt and polls the backend store until
 * the rating arrives. Both go through openTheActiveTicket, which passes onboarding and signs in
 * itself, so it needs a newly built activity.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.isShown;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.vallato.feedback.RateSelectionModal;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowResultReceiver;
import com.vallato.support.TicketLibraryRule;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.tickets.TicketsScreenFragment;
import com.vallato.tickets.mvg.MvgTicketFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * An active ticket opens in the ticket view: the ticket library downloads it from its server, shows it and
 * uploads its log, every request and answer signed with the tenant's key. Its X returns to My tickets. Closing the
 * shown ticket asks how happy the rider is; the rating reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowResultReceiver.class})
@LazyApplication(LazyLoad.ON)
public class TicketViewTest {

    private final AppBackendRule app = new AppBackendRule(BuyTicketTest.storeWithAProduct());
    // Without a key argument, unlike the signature test's "another-key", so the library's signed
    // exchange is expected to succeed.
    private final TicketLibraryRule ticketLibrary = new TicketLibraryRule(app);

    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(ticketLibrary);

    @Test
    public void anActiveTicketOpensInTheTicketViewWhoseXReturnsToMyTickets() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MvgTicketFragment ticket = openTheActiveTicket(activity);
        waitForText(ticket, "Single ticket");
        // Exact list equality: the download and then the log upload, in that order, with no other
        // request.
        assertEquals(Arrays.asList("POST /tickets", "POST /log"), ticketLibrary.getServer().getRequests());
        // The first uploaded log entry must confirm the download.
        assertEquals("ticket_download_confirm", ticketLibrary.getServer().getLogs().get(0).get("message_code"));

        Toolbar toolbar = ticket.requireView().findViewById(R.id.toolbar);
        // The X is not looked up by id; the toolbar's navigation icon is an ImageButton child, so
        // every such child is tapped.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        TicketsHomeFragment home = waitFor(activity, TicketsHomeFragment.class);
        waitForText(home, "Single ticket");
        // The home must show the ticket list itself, not only the ticket's title somewhere on the
        // page.
        assertTrue(isShown(home.requireView().findViewById(R.id.ticket_list)));
    }

    @Test
    public void closingAShownTicketAsksForAHappinessRating() throws Exception {
        // Set before the activity is built, so the app starts with this happiness config.
        app.getBackend().getStore().setHappinessConfig(1, Collections.singletonList("other-provider"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(openTheActiveTicket(activity), "Single ticket");

        activity.onBackPressed();
        RateSelectionModal prompt = waitForModal(activity, RateSelectionModal.class);
        tap(prompt.requireView().findViewById(R.id.good));
        List<Map<String, Object>> ratings = app.getBackend().getStore().happinessRatings();
        // The rating reaches the store off the main thread. This polls up to 200 rounds of 20 ms
        // sleep plus 50 ms of main looper time, re-reading the list each round and stopping at the
        // first rating. If none comes, ratings.get(0) throws.
        for (int i = 0; i < 200 && ratings.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            ratings = app.getBackend().getStore().happinessRatings();
        }
        assertEquals("GOOD", ratings.get(0).get("rating"));
    }

    /** Signed in with an active ticket, from My tickets: the ticket view, once the library has downloaded it and sent its log. */
    private MvgTicketFragment openTheActiveTicket(MainActivity activity) throws Exception {
        // The store returns the new ticket as a map; its "id" is what activateTicketOf needs to
        // make the ticket active.
        String ticketId = (String) app.getBackend().getStore().addTicket("user-1", "single-adult", null).get("id");
        app.getBackend().getStore().activateTicketOf("user-1", ticketId, null);
        // Onboarding and sign-in happen here, after the store is filled, so the signed-in user
        // already owns the active ticket.
        passOnboarding(activity);
        waitForText(signIn(activity, "code-1"), "Jona Tesk");

        TicketsScreenFragment myTickets = BuyTicketTest.openMyTickets(activity);
        waitForText(myTickets, "Single ticket");
        tap(myTickets.requireView(), "Single ticket");
        // The library's download and log upload go through started services that this runs by
        // hand, up to 100 times. It stops as soon as "POST /log" has reached the library's server,
        // which the first test's request list relies on.
        for (int i = 0; i < 100 && !ticketLibrary.getServer().getRequests().contains("POST /log"); i++) {
            ticketLibrary.runStartedServices();
        }
        // The ticket view is returned only once the library has finished, so callers can check its
        // text and requests at once.
        return waitFor(activity, MvgTicketFragment.class);
    }
}
