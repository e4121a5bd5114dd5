/*
 * Drives the ride-hailing flow from sign-in to a booked ride and checks both the screens and the
 * backend's record. One shared store holds a single offer, its driver, a home-screen item, and a
 * user with a card. The helper openTheOffers reaches the options list along the route from work to
 * home, and bookTheOffer builds on it to reach the booking screen that most tests start from.
 * Backend effects are checked through the rule's recorded requests and its store, which two tests
 * also change directly to end the ride.
 */
package com.vallato.ridehailing;

import static com.vallato.support.ScreenActions.expandSheet;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.searchFromWorkToHome;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.locationsearch.LocationSearchFragment;
import com.vallato.ridehailing.booking.ConfirmCancelModal;
import com.vallato.ridehailing.booking.ContactDriverModal;
import com.vallato.ridehailing.booking.RideHailingBookingFragment;
import com.vallato.ridehailing.confirmation.RideHailingConfirmFragment;
import com.vallato.ridehailing.options.RideHailingOptionsFragment;
import com.vallato.ridehailing.options.RideHailingProductDetailsFragment;
import com.vallato.ridehailing.payment.RideHailingPriceFragment;
import com.vallato.ridehailing.pickup.RideHailingPickupFragment;
import com.vallato.ridehailing.summary.RideHailingBookingSummaryFragment;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowMapView;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A signed-in person takes a ride-hailing car from the home screen's disc or on a route from work
 * to home: an offer's info shows its product, "Book" books it with the backend, the booking screen tracks the driver on the way,
 * who can be called; the drop-off can be changed and the ride cancelled; a ride that asks to
 * confirm its payment opens the price on the open booking screen through the bookings poll, or from
 * its push message, and once paid the summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class RideHailingBookingTest {

    // A new store is built for each test instance, so a booking made in one test does not appear
    // in another.
    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithAnOfferAndADriver());

    private static BackendStore storeWithAnOfferAndADriver() {
        BackendStore store = BackendStore.withSampleRegion();
        // "EUR 14.20" is the price text the tests wait for on the options screen. 14.2 is the
        // amount later passed when the ride is ended.
        store.addRideHailingOffer("cabs", "City Cabs", "cabs-standard", "Standard", "EUR 14.20", 300);
        // Both phone numbers are equal, so the dial assertion holds whichever of the two the app
        // uses.
        store.addRideHailingDriver("cabs", "Grace Hopper", "+49301234567", "+49301234567", "Black sedan", "B-CC 1906");
        // Its title "Rides" is the text tapped on the nearby screen to open the pickup.
        store.addRideHailingHomeItem("sample-city", "rides", "Rides", Arrays.asList("cabs"));
        // "code-1" is the code that signIn passes. "user-1" is the key used to read back this
        // user's bookings and to attach the card.
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/30");
        return store;
    }

    /** The home screen's disc: the pickup (the provider's products asked for), home as the destination, the options, a booking. */
    @Test
    public void aRideRequestedFromTheHomeDiscIsBooked() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This class has no @Before, so each path saves the places itself; here that happens
        // before onboarding is passed.
        saveHomeAndWork();
        passOnboarding(activity);
        signIn(activity, "code-1");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_nearby);
        tap(waitFor(activity, NearbyFragment.class).requireView(), "Rides");
        // Confirms the pickup as shown, then picks the saved home as the destination.
        tap(waitFor(activity, RideHailingPickupFragment.class).requireView().findViewById(R.id.confirm_button));
        tap(waitFor(activity, LocationSearchFragment.class).requireView(), "Home");
        RideHailingOptionsFragment options = waitFor(activity, RideHailingOptionsFragment.class);
        waitForText(options, "EUR 14.20");
        // getChildAt(0) is the first laid-out row, which is the first offer while the list sits at
        // its top.
        tap(((RecyclerView) options.requireView().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.cell_layout));
        tap(waitFor(activity, RideHailingConfirmFragment.class).requireView().findViewById(R.id.request_button));
        waitFor(activity, RideHailingBookingFragment.class);
        // Shows that the disc path asked the backend for the provider's products.
        assertTrue(app.getBackend().getRequests().contains("GET v1/ondemand/ridehailing/products"));
        // Exactly one stored booking for the user shows the request went through once.
        assertEquals(1, app.getBackend().getStore().rideHailingBookingIds("user-1").size());
    }

    @Test
    public void anOffersInfoOpensItsProductsDetails() throws Exception {
        // The product is described before the activity exists, so the details are already in the
        // store whenever the app asks for them.
        app.getBackend().getStore().describeRideHailingProduct("cabs-standard", "A saloon car", 4, "Fares and questions", "https://cabs.invalid/faq");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RideHailingOptionsFragment options = openTheOffers(activity);
        tap(((RecyclerView) options.requireView().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.info_button));
        RideHailingProductDetailsFragment details = waitFor(activity, RideHailingProductDetailsFragment.class);
        waitForText(details, "Standard");
        // The description and the seat count 4 come back joined into one line.
        waitForText(details, "A saloon car · 4 seats");
        waitForText(details, "Fares and questions");
    }

    @Test
    public void aBookedRideShowsTheDriverOnTheWayWhoCanBeCalled() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RideHailingBookingFragment booking = bookTheOffer(activity);
        waitForText(booking, "Grace Hopper");
        expandSheet(booking);
        RecyclerView rows = booking.requireView().findViewById(R.id.recycler_view);
        // The contact row is the list's last row. Scrolling there lets the RecyclerView bind it
        // before its text is waited for.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitForText(booking, "Contact driver");
        tap(booking.requireView(), "Contact driver");
        tap(waitForModal(activity, ContactDriverModal.class).requireView(), "Call");
        // The call shows up as the intent the activity started. ACTION_DIAL only opens the dialer
        // with the number and places no call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+49301234567", dial.getDataString());
    }

    @Test
    public void theDropOffOfABookedRideIsChangedThroughTheDestinationSearch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RideHailingBookingFragment booking = bookTheOffer(activity);
        // Waits for the current drop-off first, so the later text is known to have replaced it.
        waitForText(booking, "Elm Street 1");
        tap(booking.requireView().findViewById(R.id.to_text));
        tap(waitFor(activity, LocationSearchFragment.class).requireView(), "Work");
        // The booking screen is looked up again after the search instead of reusing the earlier
        // reference.
        booking = waitFor(activity, RideHailingBookingFragment.class);
        waitForText(booking, "Main Square 5");
        assertTrue(app.getBackend().getRequests().contains("POST v1/ondemand/ridehailing/bookings/update"));
    }

    @Test
    public void aCancelledRideShowsItsSummary() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RideHailingBookingFragment booking = bookTheOffer(activity);
        // Opens the cancel confirmation modal, whose button sends the cancellation.
        tap(booking.requireView().findViewById(R.id.link));
        tap(waitForModal(activity, ConfirmCancelModal.class).requireView(), "Cancel reservation");
        waitFor(activity, RideHailingBookingSummaryFragment.class);
        assertTrue(app.getBackend().getRequests().contains("POST v1/ondemand/ridehailing/bookings/cancel"));
    }

    @Test
    public void aRideEndedOnTheBackendReachesTheOpenBookingScreenThroughTheBookingsPoll() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bookTheOffer(activity);
        BackendStore store = app.getBackend().getStore();
        // Only the backend changes here and no tap follows, so the price screen reaching the open
        // booking screen rests on the app reading the booking again. get(0) is the one booking
        // that bookTheOffer made.
        store.endRideHailingRide(store.rideHailingBookingIds("user-1").get(0), 14.2);
        waitFor(activity, RideHailingPriceFragment.class);
    }

    @Test
    public void aRideAskingForItsPaymentOpensThePriceAndOncePaidTheSummary() throws Exception {
        // The controller is kept so that a new intent can later be delivered to the running
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Leaving the booking screen first means the ended ride is not picked up there, so the
        // price screen has to come from the push intent.
        tap(bookTheOffer(activity).requireView().findViewById(R.id.navigation_back));
        waitFor(activity, NearbyFragment.class);

        // At the drop-off the provider asks for the payment; the person taps its push message.
        BackendStore store = app.getBackend().getStore();
        String id = store.rideHailingBookingIds("user-1").get(0);
        store.endRideHailingRide(id, 14.2);
        // newIntent hands the intent to the existing activity. Its extras mark it as a push and
        // carry the booking's URL as the store gives it.
        controller.newIntent(new Intent().putExtra("push", true).putExtra("url", store.rideHailingBookingPushUrl(id)));

        RideHailingPriceFragment price = waitFor(activity, RideHailingPriceFragment.class);
        tap(price.requireView().findViewById(R.id.pay_button));
        waitFor(activity, RideHailingBookingSummaryFragment.class);
        // Paying moves the stored booking to FINISHED.
        assertEquals("FINISHED", store.rideHailingBooking("user-1", id).get("status"));
    }

    /** From the start: sign in, then the route from work to home and its "Book a ride". */
    private RideHailingOptionsFragment openTheOffers(MainActivity activity) throws Exception {
        // The order matters: places saved, onboarding passed, then sign-in, all before the nearby
        // tab is chosen.
        saveHomeAndWork();
        passOnboarding(activity);
        signIn(activity, "code-1");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_nearby);
        // The nearby fragment, once it is shown, is handed to the search helper.
        RouteSearchFragment search = searchFromWorkToHome(activity, waitFor(activity, NearbyFragment.class));
        waitForText(search, "12 min");
        tap(search.requireView().findViewById(R.id.recycler_view), "12 min");
        // The route details offer the ride through their "Book a ride" text.
        tap(waitFor(activity, RouteDetailsFragment.class).requireView(), "Book a ride");
        RideHailingOptionsFragment options = waitFor(activity, RideHailingOptionsFragment.class);
        waitForText(options, "EUR 14.20");
        return options;
    }

    /** The first offer, confirmed with "Book": the booking screen. */
    private RideHailingBookingFragment bookTheOffer(MainActivity activity) throws Exception {
        // Tapping the confirm step's request button means each caller starts from the booking
        // screen with one stored booking.
        RideHailingOptionsFragment options = openTheOffers(activity);
        tap(((RecyclerView) options.requireView().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.cell_layout));
        tap(waitFor(activity, RideHailingConfirmFragment.class).requireView().findViewById(R.id.request_button));
        return waitFor(activity, RideHailingBookingFragment.class);
    }
}
