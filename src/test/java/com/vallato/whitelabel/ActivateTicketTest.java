/*
 * Seeds a bought ticket and fakes the device location beside one of two stops. It then signs in,
 * opens the ticket from My tickets and pays on the activate screen. Finally it reads the seeded
 * ticket map and the ticket library server's request log.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.vallato.backend.BackendStore;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowResultReceiver;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.TicketLibraryRule;
import com.vallato.tickets.TicketsScreenFragment;
import com.vallato.tickets.activate.ActivateTicketFragment;
import com.vallato.tickets.modal.ActivateSuccessModal;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A bought ticket is activated from the stop nearest to the user, and the ticket library syncs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowLocationServices.class, ShadowResultReceiver.class})
@LazyApplication(LazyLoad.ON)
public class ActivateTicketTest {

    private final AppBackendRule app = new AppBackendRule(storeWithAStop());
    private final TicketLibraryRule ticketLibrary = new TicketLibraryRule(app);

    // RuleChain makes app the outer rule, so the backend starts before the ticket library rule
    // (which was built from it) and stops after it.
    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(ticketLibrary);

    private static BackendStore storeWithAStop() {
        BackendStore store = BuyTicketTest.storeWithAProduct();
        // Main Square lies 0.0002° north and 0.0002° east of the faked location 50.1201, 8.7001,
        // while Elm Street lies 0.02° south and 0.04° west, so Main Square is the nearest stop.
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram"));
        store.addStop("elm-street", "Elm Street", "sample", 50.1003, 8.6603, Arrays.asList("tram"));
        return store;
    }

    @Test
    public void aBoughtTicketIsActivatedFromTheNearestStop() throws Exception {
        // The returned map is the one the last assertions read for status and departure stop.
        Map<String, Object> ticket = app.getBackend().getStore().addTicket("user-1", "single-adult", null);
        // Location and both location permissions are in place before the activity is built.
        ShadowLocationServices.setLocation(50.1201, 8.7001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        waitForText(signIn(activity, "code-1"), "Jona Tesk");

        // openMyTickets idles the looper 15 seconds first, because the tickets manager fetches at
        // most every 15 seconds.
        TicketsScreenFragment myTickets = BuyTicketTest.openMyTickets(activity);
        waitForText(myTickets, "Single ticket");
        tap(myTickets.requireView(), "Single ticket");
        ActivateTicketFragment activate = waitFor(activity, ActivateTicketFragment.class);
        // Pay is tapped only once the nearest stop is shown, since the ticket's departure stop
        // must end up as Main Square.
        waitForText(activate, "Main Square");
        tap(activate.requireView().findViewById(com.vallato.tickets.R.id.pay_button));
        // Each waiting round also runs the ticket library's started services, which lets its sync
        // request reach the mock server.
        BuyTicketTest.waitForModal(activate, ActivateSuccessModal.class, ticketLibrary);

        assertEquals("ACTIVE", ticket.get("status"));
        assertEquals("Main Square", ticket.get("departureStop"));
        assertEquals("POST /sync", ticketLibrary.getServer().getRequests().get(0));
    }
}
