package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.tickets.TicketsScreenFragment;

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

/** A signed-in user's bought tickets are listed under My tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class MyTicketsTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(BuyTicketTest.storeWithAProduct());

    @Test
    public void myTicketsListsTheBoughtTickets() throws Exception {
        app.getBackend().getStore().addTicket("user-1", "single-adult", null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        waitForText(signIn(activity, "code-1"), "Jona Tesk");

        // The ticket stays listed after the bookings poll, its product's description beside the count left.
        TicketsScreenFragment myTickets = openMyTickets(activity);
        waitForText(myTickets, "Single ticket");
        waitForText(myTickets, "Single ticket · " + activity.getString(R.string.TICKET_CELL_COUNT_LEFT_PLACEHOLDER, "1"));

        // It stays listed when the bookings are fetched again (every 15 seconds), as a person who stays on the page sees.
        long fetched = app.getBackend().getRequests().stream().filter("GET v1/bookings"::equals).count();
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        for (int i = 0; i < 200 && app.getBackend().getRequests().stream().filter("GET v1/bookings"::equals).count() == fetched; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(findText(myTickets.requireView(), "Single ticket"));
    }

    /**
     * The My tickets page of the tickets tab, its segment tapped, a while after the start (the tickets manager asks
     * for the tickets at most every 15 seconds of the device's uptime).
     */
    static TicketsScreenFragment openMyTickets(MainActivity activity) throws InterruptedException {
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(com.vallato.pt.R.id.stack_tickets);
        TicketsHomeFragment home = waitFor(activity, TicketsHomeFragment.class);
        tap(home.requireView().findViewById(R.id.tab_two));
        for (int i = 0; i < 200; i++) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof TicketsScreenFragment && page.getView() != null) {
                    return (TicketsScreenFragment) page;
                }
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("My tickets was not shown");
    }
}
