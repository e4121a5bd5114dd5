package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.vallato.account.providers.ProvidersFragment;
import com.vallato.backend.BackendStore;
import com.vallato.ondemand.account.LinkAccountWebFragment;
import com.vallato.ondemand.account.LinkProviderAccountFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A car of a provider whose accounts are linked or made anew: from the car's screen the person logs
 * in on the provider's web login, which redirects to the app with the account's code, or registers
 * with the provider; the backend links or registers the account and the car can be reserved. A linked
 * account is unlinked from the account tab's providers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class ProviderAccountLinkTest {

    private final BackendStore store = storeWithALinkedProvider();

    @Rule
    public final AppBackendRule app = new AppBackendRule(store);

    private static BackendStore storeWithALinkedProvider() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        store.addProviderWebLogin("sample-cars", "https://login.sample-cars.example/connect", "account-77");
        store.allowProviderRegistration("sample-cars");
        store.addSharedVehicle("sample-cars", "car-1", "Blue hatchback", "CAR", 50.112, 8.683);
        store.addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        store.addCreditCard("user-1", "card-1", "Visa", "4242", "12/30");
        return store;
    }

    @Test
    public void aUserLinksTheProviderAccountThroughItsWebLogin() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(openTheAccountLink(activity).requireView(), "Log in");
        WebView page = waitFor(activity, LinkAccountWebFragment.class).requireView().findViewById(R.id.web_view);
        assertEquals("https://login.sample-cars.example/connect", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "vallato://provider-connect?code=account-77");

        // Linked, the car's screen offers the reservation itself.
        waitForText(waitFor(activity, SharedVehicleFragment.class), "Reserve");
    }

    @Test
    public void aUserRegistersWithTheProviderFromTheCarsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(openTheAccountLink(activity).requireView(), "Register with Sample Cars");

        // Registered, the car's screen offers the reservation itself.
        waitForText(waitFor(activity, SharedVehicleFragment.class), "Reserve");
        assertEquals("Account linked. You can now reserve the vehicle.", ShadowToast.getTextOfLatestToast());
        assertEquals("[{id=sample-cars, type=REGISTERED}]", String.valueOf(store.user("user-1").get("providerAccounts")));
    }

    @Test
    public void aUserUnlinksTheProviderAccountFromTheProviders() throws Exception {
        store.addProviderGroup("Car sharing", "SHARING", "CAR", Arrays.asList("sample-cars"));
        store.addProviderAccount("user-1", "sample-cars", "CONNECTED");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        tapAccountRow(activity, activity.getString(R.string.SIDE_MENU_PROVIDERS));
        ProvidersFragment providers = waitFor(activity, ProvidersFragment.class);
        String disconnect = activity.getString(R.string.PROVIDERS_DISCONNECT);
        waitForText(providers, disconnect);
        tap(providers.requireView(), disconnect);
        for (int i = 0; i < 200 && findText(providers.requireView(), disconnect) != null && findText(providers.requireView(), disconnect).isShown(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Unlinked, the car's screen asks to link the account again.
        assertEquals("[]", String.valueOf(store.user("user-1").get("providerAccounts")));
        waitForText(openSharedVehicle(activity, "Car sharing", "Blue hatchback"), "Link account and reserve");
    }

    /** Signed in, from the car's screen its "Link account and reserve": the provider's account screen. */
    private static LinkProviderAccountFragment openTheAccountLink(MainActivity activity) throws InterruptedException {
        passOnboarding(activity);
        signIn(activity, "code-1");
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        waitForText(vehicle, "Link account and reserve");
        tap(vehicle.requireView(), "Link account and reserve");
        return waitFor(activity, LinkProviderAccountFragment.class);
    }
}
