/*
 * Each test starts from the store built by storeWithALinkedProvider: one car-sharing provider with
 * a web login and registration allowed, one car, and a user with a card. Some tests add more to
 * the store before building the activity. The link and register tests reach the provider's account
 * screen through openTheAccountLink, which passes onboarding, signs in, opens the car and taps its
 * link button. They then either hand the web view client the redirect a login would make or tap
 * registration, and check the car's screen and the stored user. The unlink test seeds an already
 * connected account and removes it from the account tab. The last test reaches a Compose screen,
 * which tapComposeText taps by finding a semantics node with the text and invoking its click
 * action directly.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.openSharedVehicle;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.composeTexts;
import static com.vallato.support.ScreenActions.scrollTo;
import static com.vallato.support.ScreenActions.waitForComposeText;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.tapAccountRow;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.vallato.account.providers.ProvidersFragment;
import com.vallato.backend.BackendStore;
import com.vallato.ondemand.account.LinkAccountWebFragment;
import com.vallato.ondemand.account.LinkProviderAccountFragment;
import com.vallato.ondemand.account.details.LoginDetailsFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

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

    /**
     * Above the rule for the same reason as any field it reads: instance fields initialise in
     * textual order, so the rule gets this store, not null.
     */
    private final BackendStore store = storeWithALinkedProvider();

    @Rule
    public final AppBackendRule app = new AppBackendRule(store);

    private static BackendStore storeWithALinkedProvider() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addSharingHomeItem("sample-city", "car-sharing", "Car sharing", "CAR", Arrays.asList("sample-cars"));
        store.addSharingProvider("sample-cars", "Sample Cars", "#D35400");
        // The same code is what the first test's redirect carries back to the app.
        store.addProviderWebLogin("sample-cars", "https://login.sample-cars.example/connect", "account-77");
        // The second test registers with this provider instead of logging in.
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
        // The web view loads the provider's stored login address as given, with nothing added to
        // it.
        assertEquals("https://login.sample-cars.example/connect", shadowOf(page).getLastLoadedUrl());
        // Hands the client the app-scheme redirect with the stored code, as the login page would;
        // the client's handling is what links the account.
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
        // ShadowToast keeps the text of the latest toast, so this checks the confirmation the app
        // showed on registering.
        assertEquals("Account linked. You can now reserve the vehicle.", ShadowToast.getTextOfLatestToast());
        // Compared as printed text, so the list must hold exactly one entry with this id and type,
        // and the stored map must print its keys in this order.
        assertEquals("[{id=sample-cars, type=REGISTERED}]", String.valueOf(store.user("user-1").get("providerAccounts")));
    }

    @Test
    public void aUserUnlinksTheProviderAccountFromTheProviders() throws Exception {
        // Added before the activity is built: a provider group and an already connected account
        // give the providers screen an entry to disconnect.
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
        // Ends when the disconnect text is gone or no longer shown, after at most 200 rounds of 20
        // ms, about 4 s; the && stops before the second findText when the first returns null.
        for (int i = 0; i < 200 && findText(providers.requireView(), disconnect) != null && findText(providers.requireView(), disconnect).isShown(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Unlinked, the car's screen asks to link the account again.
        assertEquals("[]", String.valueOf(store.user("user-1").get("providerAccounts")));
        // Reopening the car checks the app's view after unlinking, not just the store.
        waitForText(openSharedVehicle(activity, "Car sharing", "Blue hatchback"), "Link account and reserve");
    }

    @Test
    public void aUserClosesTheLoginDetailsOfTheMobilityAccount() throws Exception {
        // A second provider with a web login and a car close to the first, but with no
        // registration allowed for it.
        store.addSharingHomeItem("sample-city", "mobility-sharing", "Mobility sharing", "CAR", Arrays.asList("mobility"));
        store.addSharingProvider("mobility", "Mobility", "#1565C0");
        store.addProviderWebLogin("mobility", "https://login.mobility.example/connect", "account-88");
        store.addSharedVehicle("mobility", "car-2", "Red estate", "CAR", 50.113, 8.684);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        signIn(activity, "code-1");
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Mobility sharing", "Red estate");
        waitForText(vehicle, "Link account and reserve");
        tap(vehicle.requireView(), "Link account and reserve");
        // scrollTo first, so the details button lies in the visible part of the screen when it is
        // tapped.
        tap(scrollTo(waitFor(activity, LinkProviderAccountFragment.class).requireView().findViewById(R.id.details_button)));
        LoginDetailsFragment details = waitFor(activity, LoginDetailsFragment.class);
        // The details screen is built with Compose, so its text is awaited through Compose
        // semantics, not through view texts.
        waitForComposeText(details.requireView(), activity.getString(R.string.ACTION_GOT_IT));

        // "Got it" closes the details, back to the provider's account screen.
        tapComposeText(details.requireView(), activity.getString(R.string.ACTION_GOT_IT));
        // Finding the account screen again is the check; it fails if the details stay open.
        waitFor(activity, LinkProviderAccountFragment.class);
    }

    /** Taps the Compose element below root that shows the text, as its click action does. */
    @SuppressWarnings("unchecked")
    private static void tapComposeText(View root, String text) {
        // Drains the looper first, so pending composition has run before the semantics are read.
        ShadowLooper.idleMainLooper();
        // A Compose host exposes its semantics through ViewRootForTest; any other group is
        // searched for the first child whose Compose texts hold the text, and only that child is
        // recursed into.
        if (root instanceof ViewRootForTest) {
            // Merging is on, so a clickable node carries the texts of its children and one node
            // holds both the click and the text; deactivated nodes are skipped.
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) root).getSemanticsOwner(), true, true)) {
                // getOrNull gives null for a node without an OnClick action, which the check below
                // skips.
                AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (click != null && click.getAction() != null && composeTextsOf(node).contains(text)) {
                    // The Boolean the action returns is ignored; the looper is drained so the
                    // click's effects run.
                    click.getAction().invoke();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (!composeTexts(((ViewGroup) root).getChildAt(i)).contains(text)) {
                    continue;
                }
                // If the recursion finds nothing to tap, it throws from there, and later siblings
                // are not tried.
                tapComposeText(((ViewGroup) root).getChildAt(i), text);
                return;
            }
        }
        // Reached when no node matches, and also for a view that is neither a Compose host nor a
        // group.
        throw new AssertionError("nothing to tap shows " + text);
    }

    private static List<String> composeTextsOf(SemanticsNode node) {
        // null when the node has no Text property; it is then treated as showing no texts.
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<String> texts = new ArrayList<>();
        for (AnnotatedString each : shown == null ? List.<AnnotatedString>of() : shown) {
            // getText drops span styling, so only the plain characters are compared.
            texts.add(each.getText());
        }
        return texts;
    }

    /** Signed in, from the car's screen its "Link account and reserve": the provider's account screen. */
    private static LinkProviderAccountFragment openTheAccountLink(MainActivity activity) throws InterruptedException {
        passOnboarding(activity);
        signIn(activity, "code-1");
        SharedVehicleFragment vehicle = openSharedVehicle(activity, "Car sharing", "Blue hatchback");
        // The button text is awaited first, since the signed-in user has no account with this
        // provider yet.
        waitForText(vehicle, "Link account and reserve");
        tap(vehicle.requireView(), "Link account and reserve");
        return waitFor(activity, LinkProviderAccountFragment.class);
    }
}
