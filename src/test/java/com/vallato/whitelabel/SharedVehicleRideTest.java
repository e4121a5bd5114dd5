package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.signInOnTheGreeting;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.backend.BackendStore;
import com.vallato.feedback.RateSelectionModal;
import com.vallato.home.NearbyFragment;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.modal.ErrorModal;
import com.vallato.ondemand.camera.OnDemandCameraFragment;
import com.vallato.ondemand.sharing.booking.BookingPinModal;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingSummaryFragment;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in person with a card rides a shared car: reserves it (the booking screen shows the car and
 * the time left), unlocks it and sees its PIN, parks, resumes, locks it at the end, sees the ride's
 * price at the provider's rate and rates the ride; a car that someone else took meanwhile is not available,
 * and its screen leaves once the screen's poll finds it gone.
 * A provider that asks for a photo at the end of the ride opens the photo screen when the car is locked: its
 * preview under the framing mask. Robolectric's device has no camera, so CameraX finds none and the capture
 * button stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class SharedVehicleRideTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithACarAndAUser());

    private static BackendStore storeWithACarAndAUser() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.setSharingOptions("sample-cars", "CAR", false);
        store.setSharingRate("sample-cars", 0.45, false);
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        store.setSharedVehiclePin("car-1", "PIN", "4711");
        store.addPostRideRating("GOOD", "sharing-sample-cars", new ArrayList<>());
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/30");
        return store;
    }

    @Test
    public void aCarTakenMeanwhileIsNotAvailable() throws Exception {
        MainActivity activity = startSignedIn();
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Reserve");
        // The screen's poll (ten seconds after its last answer) is let through once and answered, so the next comes only
        // when the test moves the clock ten seconds again.
        int polled = Collections.frequency(app.getBackend().getRequests(), "GET v1/ondemand/sharing/vehicle");
        for (int i = 0; i < 200 && Collections.frequency(app.getBackend().getRequests(), "GET v1/ondemand/sharing/vehicle") == polled; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        app.getBackend().getStore().takeSharedVehicle("sample-cars", "car-1");
        tap(vehicle.requireView(), "Reserve");
        // The refusal is awaited while the app's clock stands still: the screen's next poll comes only when the test moves the clock.
        for (int i = 0; i < 200 && vehicle.getChildFragmentManager().getFragments().stream().noneMatch(ErrorModal.class::isInstance); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ErrorModal notAvailable = waitForModal(activity, ErrorModal.class);
        waitForText(notAvailable, "Vehicle not available");
        tap(notAvailable.requireView(), "OK");

        // The screen's poll, ten seconds on the app's clock after its last answer, finds the car gone: the screen leaves.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor(activity, VehicleSharingFragment.class);
    }

    /**
     * Back from the booking of a car reserved from the list goes to the tab used before; the Nearby tab then shows its map,
     * not the car to reserve again. The same car reserved a second time is not available: OK leaves the person on the car,
     * and the backend keeps one booking.
     */
    @Test
    public void backFromTheBookingOfACarReservedFromTheListLeavesTheCar() throws Exception {
        MainActivity activity = startSignedIn();
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");
        SharedVehicleBookingFragment booking = waitFor(activity, SharedVehicleBookingFragment.class);
        waitForText(booking, "Reserved until 15:00");
        tap(booking.requireView().findViewById(R.id.navigation_back));
        waitFor(activity, AccountFragment.class);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_nearby);
        waitFor(activity, NearbyFragment.class);

        vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");
        ErrorModal notAvailable = waitForModal(activity, ErrorModal.class);
        waitForText(notAvailable, "Vehicle not available");
        tap(notAvailable.requireView(), "OK");
        assertEquals(vehicle, waitFor(activity, SharedVehicleFragment.class));
        assertEquals(1, app.getBackend().getStore().sharingBookingIds("user-1").size());
    }

    @Test
    public void aSignedInUserRidesASharedCarAndRatesTheRide() throws Exception {
        MainActivity activity = startSignedIn();
        SharedVehicleBookingFragment booking = reserveAndUnlock(activity);
        waitForText(booking, "Park");
        tap(booking.requireView(), "Park");
        waitForText(booking, "Resume ride");
        tap(booking.requireView(), "Resume ride");
        // The resumed ride reaches the screen (Park offered again) before the person locks the car.
        waitForText(booking, "Park");
        tap(booking.requireView(), "Lock vehicle");

        // The ride is over within its first minute: the summary shows the provider's rate for it, and the ride is rated.
        SharedVehicleBookingSummaryFragment summary = waitFor(activity, SharedVehicleBookingSummaryFragment.class);
        waitForText(summary, "1 min × €0.45");
        RateSelectionModal rating = waitForModal(activity, RateSelectionModal.class);
        tap(rating.requireView().findViewById(R.id.good));
        for (int i = 0; i < 100 && app.getBackend().getStore().rideRatings().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("GOOD", app.getBackend().getStore().rideRatings().get(0).get("rating"));
    }

    /** Signed out, the car's screen shows it and asks to log in to reserve it; signed in from there, the person reserves it. */
    @Test
    public void aSignedOutPersonSignsInFromTheCarsLogInAndReserveAndReservesIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Blue hatchback");
        waitForText(vehicle, "Log in and reserve");
        tap(vehicle.requireView(), "Log in and reserve");

        // The sign-in greeting opens; signed in, the person is back on the car, which now offers its reservation.
        signInOnTheGreeting(activity, "code-1");
        vehicle = waitFor(activity, SharedVehicleFragment.class);
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");
        waitForText(waitFor(activity, SharedVehicleBookingFragment.class), "Reserved until 15:00");
    }

    @Test
    public void lockingACarWhoseProviderAsksForAPhotoOpensThePhotoScreen() throws Exception {
        app.getBackend().getStore().setSharingOptions("sample-cars", "CAR", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = startSignedIn();
        SharedVehicleBookingFragment booking = reserveAndUnlock(activity);
        waitForText(booking, "Lock vehicle");
        tap(booking.requireView(), "Lock vehicle");

        View screen = waitFor(activity, OnDemandCameraFragment.class).requireView();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View mask = screen.findViewById(R.id.camera_mask);
        assertTrue(mask.isShown() && mask.getWidth() > 0);
        mask.draw(new Canvas(Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(screen.findViewById(R.id.camera_preview).isShown());
        assertFalse(screen.findViewById(R.id.capture_button).isEnabled());
    }

    /** Reserves the car from its screen and unlocks it; returns the booking screen. */
    private static SharedVehicleBookingFragment reserveAndUnlock(MainActivity activity) throws InterruptedException {
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Reserve");
        tap(vehicle.requireView(), "Reserve");

        // The backend reserves the car for a quarter of an hour; the booking screen shows the car and the time left.
        SharedVehicleBookingFragment booking = waitFor(activity, SharedVehicleBookingFragment.class);
        waitForText(booking, "Blue hatchback");
        waitForText(booking, "Reserved until 15:00");
        waitForText(booking, "Unlock now");
        tap(booking.requireView(), "Unlock now");
        // Unlocked, the booking gives the car's PIN, which a modal shows.
        BookingPinModal pin = waitForModal(activity, BookingPinModal.class);
        waitForText(pin, "4711");
        pin.dismiss();
        return booking;
    }

    private static MainActivity startSignedIn() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        return activity;
    }
}
