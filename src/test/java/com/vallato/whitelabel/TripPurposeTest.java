/*
 * Builds a backend store holding one shared car and a user whose card carries two trip purposes.
 * The test then signs that user in, opens the car's sheet, taps the purpose shown there to bring
 * up the picker modal, and picks the other purpose. The sheet first shows "Business" and must show
 * "Private" after the pick. This checks both the picker and that the open sheet takes up the
 * picker's result.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;

import com.vallato.backend.BackendStore;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.payments.generic.modal.TripPurposeSelectModal;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A signed-in user whose card has trip purposes picks another purpose on a shared car's sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class TripPurposeTest {

    /**
     * The prepared store is handed to the rule rather than filled in inside the test, so the
     * backend starts with it.
     */
    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithACarAndAUserWithPurposes());

    private static BackendStore storeWithACarAndAUserWithPurposes() {
        BackendStore store = BackendStore.withSampleRegion();
        // The home item lists provider "sample-cars", and the car below belongs to that same
        // provider, so the "Car sharing" entry leads to the car.
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        // The card and its purposes are keyed to "user-1", the user who signs in with "code-1".
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/29");
        // Both purposes hang on "card-1". Their labels are the texts the test taps below.
        store.addTripPurpose("user-1", "card-1", "business", "Business");
        store.addTripPurpose("user-1", "card-1", "private", "Private");
        return store;
    }

    @Test
    public void theVehicleSheetsTripPurposeOpensThePickerAndShowsThePickedOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Business");
        tap(vehicle.requireView(), "Business");
        // The picker opens as a modal, so it is awaited with waitForModal rather than waitFor.
        TripPurposeSelectModal purposes = waitForModal(activity, TripPurposeSelectModal.class);
        waitForText(purposes, "Private");
        tap(purposes.requireView(), "Private");

        // The check runs on the same vehicle fragment instance as before, so the pick must flow
        // back into the sheet that is already open.
        waitForText(vehicle, "Private");
    }
}
