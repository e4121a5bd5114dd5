package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.signInOnTheGreeting;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.verifyPhoneNumber;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.account.profile.phone.AddPhoneNumberFragment;
import com.vallato.account.profile.phone.PhoneVerificationFragment;
import com.vallato.account.requirement.RequirementConfirmationModal;
import com.vallato.account.requirement.personal.AddressDetailsFragment;
import com.vallato.account.requirement.summary.RequirementIntroFragment;
import com.vallato.account.user.forbidden.AccountSuspendedErrorModal;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.payments.web.AddWebViewPaymentMethodFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.ui.molecule.Navigation;

import java.util.Arrays;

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
 * A car provider that requires a phone number and a payment method, and a signed-in person who lacks
 * them: reserving a car leads through the missing requirements instead of booking it, whether the
 * app checks them first or the backend refuses the booking, and once they are met the flow returns to
 * the car and the reservation goes on; a suspended account is told so, again each time it signs in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class ProviderRequirementsTest {

    private final BackendStore store = storeWithADemandingProvider();

    @Rule
    public final AppBackendRule app = new AppBackendRule(store);

    private static BackendStore storeWithADemandingProvider() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        store.setProviderRequirements("sample-cars", Arrays.asList("PHONE_NUMBER", "PAYMENT_METHOD"));
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        return store;
    }

    @Test
    public void reservingWithoutThePhoneNumberLeadsThroughItAndThenReserves() throws Exception {
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/30");
        MainActivity activity = startSignedIn();
        tapReserve(activity);

        // Leaving the phone step ends the flow without a booking; a second Reserve leads through it again.
        tap(waitForModal(activity, RequirementConfirmationModal.class).requireView(), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PHONE_ADD));
        tap(((Navigation) waitFor(activity, AddPhoneNumberFragment.class).requireView().findViewById(R.id.navigation)).getNavigationIconView());
        SharedVehicleFragment vehicle = waitFor(activity, SharedVehicleFragment.class);
        assertFalse(app.getBackend().getRequests().contains("POST v1/ondemand/sharing/booking/start"));
        tap(vehicle.requireView(), "Reserve");
        tap(waitForModal(activity, RequirementConfirmationModal.class).requireView(), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PHONE_ADD));
        verifyPhoneNumber(activity, store, "user-1", "+4915112345678");

        // Without a second tap the waiting reservation goes on: the booking screen over the car's screen.
        waitForText(waitFor(activity, SharedVehicleBookingFragment.class), "Reserved until 15:00");
    }

    @Test
    public void aReservationTheBackendRefusesWithoutACardGoesOnOnceOneIsAdded() throws Exception {
        // Registered with the provider, the app books straight away; the backend still checks the requirements: a phone number, no card.
        store.addProviderAccount("user-1", "sample-cars", "REGISTERED");
        store.fulfilRequirement("user-1", "PHONE_NUMBER");
        MainActivity activity = startSignedIn();
        tapReserve(activity);

        // Refused for the payment method, the flow adds a card on the provider's payment page; leaving its address step
        // ends the flow without a booking, and a second Reserve leads through it again.
        RequirementConfirmationModal modal = waitForModal(activity, RequirementConfirmationModal.class);
        assertTrue(app.getBackend().getRequests().contains("POST v1/ondemand/sharing/booking/start"));
        tap(modal.requireView(), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PAYMENT_ADD));
        tap(((Navigation) waitFor(activity, AddressDetailsFragment.class).requireView().findViewById(R.id.navigation)).getNavigationIconView());
        SharedVehicleFragment vehicle = waitFor(activity, SharedVehicleFragment.class);
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");
        tap(waitForModal(activity, RequirementConfirmationModal.class).requireView(), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PAYMENT_ADD));
        tap(waitFor(activity, AddressDetailsFragment.class).requireView().findViewById(R.id.continue_button));
        AddWebViewPaymentMethodFragment page = PaymentMethodsTest.openTheCardPage(activity);
        WebView web = page.requireView().findViewById(R.id.web_view);
        for (int i = 0; i < 200 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, store.enterCardOnPaymentPage(shadowOf(web).getLastLoadedUrl(), "Visa", "4242", "12/30"));

        // With the card, the flow returns to the car. A refused reservation is not kept waiting (SharedVehicleState keeps
        // only its own requirement check's pending booking), so the person taps Reserve again, and it goes through.
        vehicle = waitFor(activity, SharedVehicleFragment.class);
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");
        waitForText(waitFor(activity, SharedVehicleBookingFragment.class), "Reserved until 15:00");
    }

    @Test
    public void aSuspendedUserSeesTheAccountSuspendedModal() throws Exception {
        MainActivity activity = startSignedIn();
        store.suspendUser("user-1");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_nearby);
        tap(waitFor(activity, NearbyFragment.class).requireView(), "Car sharing");

        AccountSuspendedErrorModal suspended = waitForModal(activity, AccountSuspendedErrorModal.class);
        waitForText(suspended, activity.getString(R.string.ACCOUNT_SUSPENDED_TITLE));

        // "Log in" signs the person out; signed in again, in that tab too, each next refusal shows the modal again.
        for (String code : new String[] {"code-2", "code-3"}) {
            store.addSignInCode(code, "user-1");
            tap(suspended.requireView(), activity.getString(R.string.ACCOUNT_SUSPENDED_BUTTON_LOGIN));
            ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_account);
            tap(waitFor(activity, AccountFragment.class).requireView().findViewById(R.id.recycler_view),
                    activity.getString(R.string.ACCOUNT_GRADIENT_LOGIN_TITLE, activity.getString(R.string.app_name)));
            signInOnTheGreeting(activity, code);
            suspended = waitForModal(activity, AccountSuspendedErrorModal.class);
            waitForText(suspended, activity.getString(R.string.ACCOUNT_SUSPENDED_TITLE));
        }
    }

    private static MainActivity startSignedIn() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        return activity;
    }

    /** From the home screen's car sharing disc: the car, then its "Reserve". */
    private static void tapReserve(MainActivity activity) throws InterruptedException {
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");
    }
}
