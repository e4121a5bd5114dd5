package com.vallato.ridehailing;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.saveHomeAndWork;
import static com.vallato.support.ScreenActions.searchFromWorkToHome;
import static com.vallato.support.ScreenActions.signInOnTheGreeting;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.verifyPhoneNumber;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.vallato.account.requirement.RequirementConfirmationModal;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.ridehailing.booking.RideHailingBookingFragment;
import com.vallato.ridehailing.confirmation.RideHailingConfirmFragment;
import com.vallato.ridehailing.options.RideHailingOptionsFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A route that takes a ride-hailing car: its details' "Book a ride" opens the options screen, which
 * asks the backend for the provider's offers between the route's two places and lists them;
 * choosing one asks a signed-out person to sign in; after the sign-in the provider's requirement
 * that the person lacks (a phone number) is asked for, then the offer opens its confirmation with
 * its price, and the ride is booked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class})
@LazyApplication(LazyLoad.ON)
public class RideHailingOptionsTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithAnOffer());

    private static BackendStore storeWithAnOffer() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addRideHailingOffer("cabs", "City Cabs", "cabs-standard", "Standard", "EUR 14.20", 300);
        store.setProviderRequirements("cabs", Arrays.asList("PHONE_NUMBER"));
        store.setRideHailingRate("cabs-standard", 3.00, 2.00);
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/30");
        return store;
    }

    @Test
    public void theOptionsScreenListsTheBackendsOffersAndOneOpensItsNextStep() throws Exception {
        saveHomeAndWork();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = passOnboarding(activity);

        // Work to home is 3.6 km: the car comes in 5 minutes and drives 7; at 3.00 and 2.00 a km the offer costs 10.23.
        RouteSearchFragment search = searchFromWorkToHome(activity, nearby);
        waitForText(search, "12 min");
        tap(search.requireView().findViewById(R.id.recycler_view), "12 min");
        tap(waitFor(activity, RouteDetailsFragment.class).requireView(), "Book a ride");

        RideHailingOptionsFragment options = waitFor(activity, RideHailingOptionsFragment.class);
        waitForText(options, "EUR 10.23");
        assertTrue(app.getBackend().getRequests().contains("POST v1/ondemand/ridehailing/options"));
        chooseTheFirstOffer(options);

        // Signed out, the choice asks for a sign-in; the sign-in page redirects with its state and a code.
        signInOnTheGreeting(activity, "code-1");

        options = waitFor(activity, RideHailingOptionsFragment.class);
        waitForText(options, "EUR 10.23");
        chooseTheFirstOffer(options);

        // The provider requires a phone number, which the person adds and verifies with the code sent.
        tap(waitForModal(activity, RequirementConfirmationModal.class).requireView(), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PHONE_ADD));
        verifyPhoneNumber(activity, app.getBackend().getStore(), "user-1", "+4915112345678");

        RideHailingConfirmFragment confirm = waitFor(activity, RideHailingConfirmFragment.class);
        waitForText(confirm, "Estimated price EUR 10.23");
        tap(confirm.requireView().findViewById(R.id.request_button));
        waitFor(activity, RideHailingBookingFragment.class);

        // Back from the ride's page shows the options, not the booked offer's confirmation again.
        activity.onBackPressed();
        waitForText(waitFor(activity, RideHailingOptionsFragment.class), "EUR 10.23");
        assertEquals(1, app.getBackend().getStore().rideHailingBookingIds("user-1").size());
    }

    /** The offer's cell lies under its texts, which take no taps themselves. */
    private static void chooseTheFirstOffer(RideHailingOptionsFragment options) {
        RecyclerView list = options.requireView().findViewById(R.id.recycler_view);
        tap(list.getChildAt(0).findViewById(R.id.cell_layout));
    }
}
