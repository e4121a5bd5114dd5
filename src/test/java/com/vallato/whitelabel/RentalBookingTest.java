package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.expandSheet;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.scrollTo;
import static com.vallato.support.ScreenActions.signInOnTheGreeting;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.verifyPhoneNumber;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForComposeText;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallato.account.requirement.RequirementConfirmationModal;
import com.vallato.backend.BackendStore;
import com.vallato.home.NearbyFragment;
import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;
import com.vallato.onboarding.OnboardingFragment;
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment;
import com.vallato.ondemand.rental.booking.list.RentalBookingListFragment;
import com.vallato.ondemand.rental.booking.summary.RentalBookingSummaryFragment;
import com.vallato.ondemand.rental.setup.RentalDatePickerFragment;
import com.vallato.ondemand.rental.setup.RentalResultsFragment;
import com.vallato.ondemand.rental.setup.RentalStationPickerFragment;
import com.vallato.ondemand.rental.setup.RentalTripModePickerFragment;
import com.vallato.ondemand.rental.vehicle.RentalVehicleFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.support.ShadowMapView;


import com.vallato.ondemand.rental.modal.RentalCancelReservationModal;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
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
 * A person with a card reserves a rental car at a station, signing in from the car's "Log in and
 * reserve": the backend books it for the chosen times, the booking detail shows it, and so does the
 * vehicle subscriptions tab; a rented car's end is put back, and once it is locked its summary shows
 * the price at the rate that the station's cars and the car's screen showed; a provider that wants a
 * phone number first leads through it and the reservation then goes on; a car of a provider that the
 * remote config names newly added shows "New" until it was opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class RentalBookingTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithAStationAndAUser());

    static BackendStore storeWithAStationAndAUser() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addRentalHomeItem("sample-city", "car-rental", "Car rental", "CAR", Arrays.asList("sample-rental"));
        store.addRentalProvider("sample-rental", "Sample Rental", "#00695C", "CAR", "ROUND_TRIP");
        store.addRentalStation("sample-rental", "station-1", "Central Station", "CAR", 50.1125, 8.6832);
        store.addRentalVehicle("station-1", "car-1", "Compact car", "CAR");
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/30");
        store.allowRentalBookingActions("sample-rental", "RESERVED", "LEASE", "CANCEL");
        store.allowRentalBookingActions("sample-rental", "LEASED", "UPDATE_TRIP_END_TIME", "FINISH");
        store.addVehicleSubscriptionHomeItem("sample-city", "car-subscription", "Car subscription", "CAR", Arrays.asList("sample-rental"));
        return store;
    }

    @After
    public void clearRemoteValue() {
        FirebaseRemoteConfig.setServerValue("NewIntegrations", null);
    }

    @Test
    public void aSignedInUserReservesARentalCarSeesItsBookingAndCancelsIt() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RentalBookingDetailFragment detail = reserveTheCompactCar(activity);
        waitForText(detail, "Compact car");
        waitForText(detail, "Reserved");

        tapButton(detail, "Cancel reservation");
        tap(waitForModal(activity, RentalCancelReservationModal.class).requireView(), "Yes, cancel");
        for (int i = 0; i < 200 && activity.navigator.getNavigator().getFragment() == detail; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        String id = app.getBackend().getStore().rentalBookingIds("user-1").get(0);
        assertEquals("CANCELED", app.getBackend().getStore().rentalBooking("user-1", id).get("status"));
        assertTrue(activity.navigator.getNavigator().getFragment() != detail);
    }

    @Test
    public void theBookingsBackArrowShowsTheHomeMapWhereASecondCarOpens() throws Exception {
        app.getBackend().getStore().addRentalVehicle("station-1", "car-2", "Estate car", "CAR");
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RentalBookingDetailFragment detail = reserveTheCompactCar(activity);
        waitForText(detail, "Reserved");

        tap(detail.requireView().findViewById(R.id.navigation_back));
        waitForText(openTheCar(activity, waitFor(activity, NearbyFragment.class), "Estate car"), "Estate car");
    }

    @Test
    public void aRentedCarsEndIsPutBackHalfAnHourAndLockedItsSummaryShowsThePrice() throws Exception {
        app.getBackend().getStore().setRentalRate("sample-rental", 6.35);
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The station's cars and the car's screen show the provider's stored rate, the one its finish charges.
        Fragment results = showTheCars(activity, passOnboarding(activity));
        waitForText(results, "€6.35 / h");
        tap(results.requireView(), "Compact car");
        Fragment vehicle = waitFor(activity, RentalVehicleFragment.class);
        expandSheet(vehicle);
        RecyclerView details = vehicle.requireView().findViewById(R.id.recycler_view);
        details.scrollToPosition(details.getAdapter().getItemCount() - 1);
        waitForText(vehicle, "€6.35 for each started hour");
        tapReserve(activity, vehicle);
        RentalBookingDetailFragment detail = waitFor(activity, RentalBookingDetailFragment.class);
        // A phone's booking clock keeps the server's time: past the start that unlocking gives the booking.
        detail.bookingTimeController.setCurrentTimeMillis(System.currentTimeMillis() + 60_000);
        tapButton(detail, "Unlock now");
        waitForText(detail, "Rented");
        assertEquals("Rented", ((TextView) detail.requireView().findViewById(R.id.status_label)).getText().toString());
        String id = app.getBackend().getStore().rentalBookingIds("user-1").get(0);
        String end = (String) app.getBackend().getStore().rentalBooking("user-1", id).get("endTime");

        TextView shownEnd = detail.requireView().findViewById(R.id.end_time);
        String endBefore = shownEnd.getText().toString();
        tapButton(detail, "Extend by 30 minutes");
        // The extended booking reaches the screen, its end moved on, before the person locks the car.
        for (int i = 0; i < 200 && endBefore.contentEquals(shownEnd.getText()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        long extended = server.parse((String) app.getBackend().getStore().rentalBooking("user-1", id).get("endTime")).getTime();
        assertEquals(TimeUnit.MINUTES.toMillis(30), extended - server.parse(end).getTime());

        // Locked, the booking is finished: its summary prices the started hours between its own times at the provider's rate.
        tapButton(detail, "Lock vehicle");
        Fragment summary = waitFor(activity, RentalBookingSummaryFragment.class);
        waitForText(summary, "Trip finished");
        Map<String, Object> finished = app.getBackend().getStore().rentalBooking("user-1", id);
        long hours = (server.parse((String) finished.get("endTime")).getTime() - server.parse((String) finished.get("startTime")).getTime()) / 3_600_000 + 1;
        waitForText(summary, hours + " h × €6.35");
    }

    @Test
    public void theSubscriptionsTabShowsAReservedCarsCard() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        reserveTheCompactCar(activity);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_vehicle_subscriptions);
        VehicleSubscriptionsFragment tab = waitFor(activity, VehicleSubscriptionsFragment.class);
        waitForComposeText(tab.requireView(), activity.getString(R.string.SUBSCRIPTIONS_SUBSCRIPTION_HELP));
        waitForComposeText(tab.requireView(), "Compact car");
    }

    @Test
    public void aRentalCarWaitingForAPhoneNumberIsReservedOnceItIsVerified() throws Exception {
        app.getBackend().getStore().setProviderRequirements("sample-rental", Arrays.asList("PHONE_NUMBER", "PAYMENT_METHOD"));
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapReserve(activity);
        RequirementConfirmationModal modal = waitForModal(activity, RequirementConfirmationModal.class);
        tap(modal.requireView(), activity.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_MODAL_PHONE_ADD));
        verifyPhoneNumber(activity, app.getBackend().getStore(), "user-1", "+4915112345678");

        waitForText(waitFor(activity, RentalBookingDetailFragment.class), "Reserved");
    }

    @Test
    public void aStartDayPastTheYearsEndIsBookedOnTheDayTheWheelShows() throws Exception {
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(passOnboarding(activity).requireView(), "Car rental");
        tap(waitFor(activity, RentalBookingListFragment.class).requireView().findViewById(R.id.done_button));
        Fragment startDate = waitFor(activity, RentalDatePickerFragment.class);
        waitForText(startDate, activity.getString(R.string.VEHICLE_RENTAL_DATE_START_SCREEN_TITLE));
        // The person turns the day wheel to its last day, most of a year ahead and past the year's end.
        NumberPicker days = startDate.requireView().findViewById(R.id.date_picker);
        days.setValue(days.getMaxValue());
        shadowOf(days).getOnValueChangeListener().onValueChange(days, 0, days.getMaxValue());
        // The wheel draws the day as "EEE MMM d"; its (hidden) number field keeps only the digits: the day of the month.
        String shownDay = ((EditText) days.getChildAt(0)).getText().toString();
        tap(startDate.requireView().findViewById(R.id.next_button));
        Fragment endDate = waitFor(activity, RentalDatePickerFragment.class);
        for (int i = 0; i < 200 && endDate == startDate; i++) {
            endDate = waitFor(activity, RentalDatePickerFragment.class);
        }
        waitForText(endDate, activity.getString(R.string.VEHICLE_RENTAL_DATE_END_SCREEN_TITLE));
        tap(endDate.requireView().findViewById(R.id.next_button));
        Fragment picker = waitFor(activity, RentalStationPickerFragment.class);
        waitForText(picker, "Central Station");
        tap(picker.requireView(), "Central Station");
        Fragment results = waitFor(activity, RentalResultsFragment.class);
        waitForText(results, "Compact car");
        tap(results.requireView(), "Compact car");
        tapReserve(activity, waitFor(activity, RentalVehicleFragment.class));
        waitFor(activity, RentalBookingDetailFragment.class);

        String id = app.getBackend().getStore().rentalBookingIds("user-1").get(0);
        String start = (String) app.getBackend().getStore().rentalBooking("user-1", id).get("startTime");
        Date booked = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(start);
        assertEquals(shownDay, new SimpleDateFormat("d", Locale.US).format(booked));
    }

    @Test
    public void aCarOfANewlyAddedRentalProviderShowsTheNewBadgeUntilItWasOpened() throws Exception {
        // The remote config server names the station's provider a newly added integration: the first start, left at
        // its intro, fetches it; the next start activates it before the home screen first shows (and takes it in).
        FirebaseRemoteConfig.setServerValue("NewIntegrations", "{\"vehicleSharing\":[{\"homeItemId\":\"car-rental\","
                + "\"providerId\":\"sample-rental\",\"vehicleType\":\"CAR\",\"providerGroupType\":\"RENTAL\"}]}");
        waitFor(Robolectric.buildActivity(MainActivity.class).setup().get(), OnboardingFragment.class);
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String badge = activity.getString(R.string.NEW);
        Fragment results = showTheCars(activity, passOnboarding(activity));
        waitForText(results, "Compact car");
        View car = (View) findText(results.requireView(), "Compact car").getParent();
        assertNotNull(findText(car.findViewById(R.id.new_badge), badge));

        // Opened, the car has been seen: back at the station's cars it shows no badge any more.
        tap(results.requireView(), "Compact car");
        Fragment vehicle = waitFor(activity, RentalVehicleFragment.class);
        waitForText(vehicle, "Compact car");
        tap(vehicle.requireView().findViewById(R.id.navigation_back));
        results = waitFor(activity, RentalResultsFragment.class);
        waitForText(results, "Compact car");
        car = (View) findText(results.requireView(), "Compact car").getParent();
        assertNull(findText(car.findViewById(R.id.new_badge), badge));
    }

    @Test
    public void aOneWayTripStartsNoEarlierThanTheProvidersOneWayOptionsAllow() throws Exception {
        app.getBackend().getStore().addRentalTripMode("sample-rental", "CAR", "ONE_WAY_TRIP", 2);
        ShadowLocationServices.setLocation(50.112, 8.683);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(passOnboarding(activity).requireView(), "Car rental");
        tap(waitFor(activity, RentalBookingListFragment.class).requireView().findViewById(R.id.done_button));
        Fragment modes = waitFor(activity, RentalTripModePickerFragment.class);
        // The providers have loaded once the loading state is gone; the one-way card lies below the fold.
        for (int i = 0; i < 200 && modes.requireView().findViewById(R.id.empty_state).isShown(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        tap(scrollTo(modes.requireView().findViewById(R.id.one_way_trip_cell)));
        // The day wheel starts two days ahead, as the one-way option says, not today as the round trip's does.
        NumberPicker days = waitFor(activity, RentalDatePickerFragment.class).requireView().findViewById(R.id.date_picker);
        long twoDaysAhead = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2);
        SimpleDateFormat day = new SimpleDateFormat("d", Locale.US);
        String shownDay = ((EditText) days.getChildAt(0)).getText().toString();
        assertTrue(shownDay, Arrays.asList(day.format(new Date(twoDaysAhead)), day.format(new Date(twoDaysAhead + 900_000))).contains(shownDay));
    }

    /** From the start, signed out: the home screen's rental disc, the times, the station, the car, its "Log in and reserve", the sign-in, then "Reserve". */
    static RentalBookingDetailFragment reserveTheCompactCar(MainActivity activity) throws Exception {
        tapReserve(activity);
        return waitFor(activity, RentalBookingDetailFragment.class);
    }

    private static void tapReserve(MainActivity activity) throws Exception {
        tapReserve(activity, openTheCar(activity, passOnboarding(activity), "Compact car"));
    }

    /** From the car's screen, signed out: its "Log in and reserve", the sign-in, then "Reserve". */
    private static void tapReserve(MainActivity activity, Fragment vehicle) throws Exception {
        expandSheet(vehicle);
        RecyclerView details = vehicle.requireView().findViewById(R.id.recycler_view);
        details.scrollToPosition(details.getAdapter().getItemCount() - 1);
        waitForText(vehicle, "Log in and reserve");
        tap(vehicle.requireView(), "Log in and reserve");
        signInOnTheGreeting(activity, "code-1");
        vehicle = waitFor(activity, RentalVehicleFragment.class);
        expandSheet(vehicle);
        details = vehicle.requireView().findViewById(R.id.recycler_view);
        details.scrollToPosition(details.getAdapter().getItemCount() - 1);
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");
    }

    /** From the home screen's rental disc, the times as offered, the station, then the car's screen. */
    private static Fragment openTheCar(MainActivity activity, NearbyFragment nearby, String car) throws InterruptedException {
        Fragment results = showTheCars(activity, nearby);
        waitForText(results, car);
        tap(results.requireView(), car);
        return waitFor(activity, RentalVehicleFragment.class);
    }

    /** From the home screen's rental disc, the times as offered and the station: the station's cars. */
    private static Fragment showTheCars(MainActivity activity, NearbyFragment nearby) throws InterruptedException {
        Fragment picker = pickTheTimes(activity, nearby);
        waitForText(picker, "Central Station");
        tap(picker.requireView(), "Central Station");
        return waitFor(activity, RentalResultsFragment.class);
    }

    /** From the home screen's rental disc, a new booking's start and end times as offered: the station picker. */
    static Fragment pickTheTimes(MainActivity activity, NearbyFragment nearby) throws InterruptedException {
        tap(nearby.requireView(), "Car rental");
        Fragment bookings = waitFor(activity, RentalBookingListFragment.class);
        tap(bookings.requireView().findViewById(R.id.done_button));
        Fragment startDate = waitFor(activity, RentalDatePickerFragment.class);
        waitForText(startDate, activity.getString(R.string.VEHICLE_RENTAL_DATE_START_SCREEN_TITLE));
        tap(startDate.requireView().findViewById(R.id.next_button));
        Fragment endDate = waitFor(activity, RentalDatePickerFragment.class);
        for (int i = 0; i < 200 && endDate == startDate; i++) {
            endDate = waitFor(activity, RentalDatePickerFragment.class);
        }
        waitForText(endDate, activity.getString(R.string.VEHICLE_RENTAL_DATE_END_SCREEN_TITLE));
        tap(endDate.requireView().findViewById(R.id.next_button));
        return waitFor(activity, RentalStationPickerFragment.class);
    }

    /** The booking's buttons come last in its sheet. */
    private static void tapButton(Fragment detail, String text) throws InterruptedException {
        RecyclerView sheet = detail.requireView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 200 && findText(detail.requireView(), text) == null; i++) {
            sheet.scrollToPosition(sheet.getAdapter().getItemCount() - 1);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        tap(detail.requireView(), text);
    }
}
