package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.verifyPhoneNumber;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.account.requirement.RequirementConfirmationModal;
import com.vallato.backend.BackendStore;
import com.vallato.pt.nearbystops.NearbyStopsFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ScreenActions;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowResultReceiver;
import com.vallato.support.TicketLibraryRule;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.tickets.TicketsScreenFragment;
import com.vallato.tickets.buy.BuyTicketFragment;
import com.vallato.tickets.modal.BuySuccessModal;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in user with a card buys tickets from the tickets tab's products: the backend keeps them, paid with the card, the
 * ticket library syncs them with its server and My tickets lists them, still after the next bookings poll; a purchase the
 * backend refuses leads to the requirements, also for the payment method once the card is gone, which a product's provider
 * asks for until a run says otherwise.
 * The product's "Departure stop" opens the stops near the user, and the stop picked there is the ticket's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowResultReceiver.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class BuyTicketTest {

    private final AppBackendRule app = new AppBackendRule(storeWithAProduct());
    private final TicketLibraryRule ticketLibrary = new TicketLibraryRule(app);

    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(ticketLibrary);

    static BackendStore storeWithAProduct() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addTicketGroup("sample-city", "single", "Single ticket", "SINGLE", "single-adult", 3.2, "EUR", "sample-transit");
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/29");
        return store;
    }

    @Test
    public void aSignedInUserBuysTwoTicketsWithTheCardAndSeesThemUnderMyTickets() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        waitForText(signIn(activity, "code-1"), "Jona Tesk");

        for (int bought = 1; bought <= 2; bought++) {
            BuyTicketFragment buy = openProduct(activity, "Single ticket");
            tap(buy.requireView().findViewById(com.vallato.tickets.R.id.tickets_buy_button));
            waitForModal(buy, BuySuccessModal.class, ticketLibrary);
            // The success modal closes itself, and the purchase's screen with it.
            waitFor(activity, TicketsHomeFragment.class);
        }
        // The card removed on another device, the app still offers it: the backend refuses the purchase for the payment method.
        app.getBackend().getStore().removeCreditCard("user-1", "card-1");
        tap(openProduct(activity, "Single ticket").requireView().findViewById(com.vallato.tickets.R.id.tickets_buy_button));
        waitForText(ScreenActions.waitForModal(activity, RequirementConfirmationModal.class), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PAYMENT_ADD));
        activity.onBackPressed();

        assertEquals("POST /sync", ticketLibrary.getServer().getRequests().get(0));
        List<Map<String, Object>> tickets = app.getBackend().getStore().ticketsOf("user-1");
        assertEquals(2, tickets.size());
        for (Map<String, Object> ticket : tickets) {
            assertEquals("card-1", ticket.get("paymentMethodId"));
        }
        // Both are listed, where the user sees them, their product's description beside the count left.
        TicketsScreenFragment myTickets = openMyTickets(activity);
        waitForText(myTickets, "Single ticket · " + activity.getString(R.string.TICKET_CELL_COUNT_LEFT_PLACEHOLDER, "1"));
        RecyclerView list = myTickets.requireView().findViewById(R.id.ticket_list);
        assertEquals(2, shownTickets(list));

        // They stay listed when the bookings are fetched again (every 15 seconds), as a person who stays on the page sees:
        // two more fetches, 15 seconds apart, so the first one's answer has reached the list.
        int fetched = Collections.frequency(app.getBackend().getRequests(), "GET v1/bookings");
        for (int i = 0; i < 400 && Collections.frequency(app.getBackend().getRequests(), "GET v1/bookings") < fetched + 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertTrue("the bookings were not fetched again", Collections.frequency(app.getBackend().getRequests(), "GET v1/bookings") >= fetched + 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, shownTickets(list));
    }

    /** The number of My tickets' cells that show the single ticket. */
    private static int shownTickets(RecyclerView list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            shown += findText(list.getChildAt(i), "Single ticket") != null ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void aPurchaseTheBackendRefusesForAMissingPhoneNumberGoesOnOnceItIsAdded() throws Exception {
        BackendStore store = app.getBackend().getStore();
        store.addTicketProvider("sample-transit", "Sample Transit", "#1B7F3A");
        store.setProviderRequirements("sample-transit", Arrays.asList("PHONE_NUMBER"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        waitForText(signIn(activity, "code-1"), "Jona Tesk");

        BuyTicketFragment buy = openProduct(activity, "Single ticket");
        tap(buy.requireView().findViewById(com.vallato.tickets.R.id.tickets_buy_button));
        RequirementConfirmationModal modal = ScreenActions.waitForModal(activity, RequirementConfirmationModal.class);
        assertTrue(store.ticketsOf("user-1").isEmpty());
        tap(modal.requireView(), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PHONE_ADD));
        verifyPhoneNumber(activity, store, "user-1", "+4915112345678");

        // Back on the product, the purchase goes on without a second tap.
        waitForModal(waitFor(activity, BuyTicketFragment.class), BuySuccessModal.class, ticketLibrary);
        assertEquals(1, store.ticketsOf("user-1").size());
    }

    @Test
    public void theDepartureStopIsPickedFromTheNearbyStops() throws Exception {
        BackendStore store = app.getBackend().getStore();
        store.setTicketStopSetting("single-adult", false);
        store.addStop("main-square", "Main Square", "sample", 50.1203, 8.7003, Arrays.asList("tram"));
        ShadowLocationServices.setLocation(50.1201, 8.7001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);

        BuyTicketFragment buy = openProduct(activity, "Single ticket");
        String departureStop = activity.getString(R.string.BUY_TICKET_DEPARTURE_STOP_TITLE);
        waitForText(buy, departureStop);
        tap(buy.requireView(), departureStop);
        NearbyStopsFragment stops = waitFor(activity, NearbyStopsFragment.class);
        waitForText(stops, "Main Square");
        tap(stops.requireView(), "Main Square");
        waitForText(waitFor(activity, BuyTicketFragment.class), "Main Square");
    }

    /** On the tickets tab's products page (its segment tapped), taps the product (the popular ones come last). */
    static BuyTicketFragment openProduct(MainActivity activity, String name) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(com.vallato.pt.R.id.stack_tickets);
        TicketsHomeFragment home = waitFor(activity, TicketsHomeFragment.class);
        tap(home.requireView().findViewById(R.id.tab_one));
        waitForText(home, "Popular");
        View list = findText(home.requireView(), "Popular");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        tap(list, name);
        return waitFor(activity, BuyTicketFragment.class);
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

    /** Lets the app and the ticket library's services run until the screen shows the modal (the purchase's or activation's end). */
    static void waitForModal(Fragment screen, Class<? extends Fragment> modal, TicketLibraryRule ticketLibrary) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Fragment shown : screen.getChildFragmentManager().getFragments()) {
                if (modal.isInstance(shown)) {
                    return;
                }
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            ticketLibrary.runStartedServices();
        }
        throw new AssertionError(modal.getSimpleName() + " was not shown");
    }
}
