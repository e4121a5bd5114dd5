/*
 * Seeds three bought tickets, activating only some, then signs in and polls the window until the
 * booking card's count appears. It checks that no card counts all three, then opens the card.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.vallato.backend.BackendStore;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.tickets.TicketsHomeFragment;

import java.util.concurrent.TimeUnit;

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
 * After sign-in the app asks for the user's bookings (GET v1/bookings with the user's token); of the
 * user's three bought tickets the two activated show as one booking card, which opens the tickets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class ActiveBookingsCardTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(BuyTicketTest.storeWithAProduct());

    @Test
    public void aSignedInUserWithActiveTicketsSeesTheirBookingCard() throws Exception {
        BackendStore store = app.getBackend().getStore();
        // The loop has bought = 1, 2, 3; only bought 1 and 2 pass bought < 3 and are activated, so
        // two active tickets and one merely bought remain.
        for (int bought = 1; bought <= 3; bought++) {
            String ticketId = (String) store.addTicket("user-1", "single-adult", null).get("id");
            if (bought < 3) {
                store.activateTicketOf("user-1", ticketId, null);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");

        View root = activity.getWindow().getDecorView();
        // At most 300 rounds of 20 ms sleep plus 50 ms of looper time, which is about 6 s real and
        // 15 s looper time, giving the bookings request room to answer.
        for (int i = 0; i < 300 && findText(root, "2 tickets") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Rules out a card that also counts the unactivated third ticket.
        assertNull(findText(root, "3 tickets"));
        tap(root, "2 tickets");
        waitFor(activity, TicketsHomeFragment.class);
    }
}
