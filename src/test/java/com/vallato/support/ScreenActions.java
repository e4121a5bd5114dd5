package com.vallato.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vallato.account.profile.phone.AddPhoneNumberFragment;
import com.vallato.account.profile.phone.PhoneVerificationFragment;
import com.vallato.auth.webview.GreetingFragment;
import com.vallato.auth.webview.WebViewAuthFragment;
import com.vallato.backend.BackendStore;
import com.vallato.core.model.Term;
import com.vallato.home.NearbyFragment;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;
import com.vallato.onboarding.OnboardingFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.terms.AnalyticTermsFragment;
import com.vallato.terms.TermsFragment;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What a person does on the started app's screens: find a text, tap it, wait for the next screen. */
public final class ScreenActions {

    private ScreenActions() {
    }

    /** Lets the app run (its calls to the backend go on other threads) until the screen shows. */
    public static <T extends Fragment> T waitFor(MainActivity activity, Class<T> screen) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Fragment shown = activity.navigator.getNavigator() == null ? null : activity.navigator.getNavigator().getFragment();
            if (screen.isInstance(shown)) {
                return screen.cast(shown);
            }
            Thread.sleep(20);
        }
        throw new AssertionError(screen.getSimpleName() + " was not shown");
    }

    /** A first start as a person goes through it: the intro skipped, the required terms accepted, analytics allowed, sign-in put off. */
    public static NearbyFragment passOnboarding(MainActivity activity) throws InterruptedException {
        skipIntro(activity);
        return acceptTermsAndPutOffSignIn(activity);
    }

    /** The first start's intro carousel skipped. */
    public static void skipIntro(MainActivity activity) throws InterruptedException {
        tap(waitFor(activity, OnboardingFragment.class).requireView().findViewById(R.id.skip_button));
    }

    /** After the intro: the required terms accepted, analytics allowed, sign-in put off. */
    public static NearbyFragment acceptTermsAndPutOffSignIn(MainActivity activity) throws InterruptedException {
        acceptTermsAndAnalytics(activity);
        tap(waitFor(activity, GreetingFragment.class).requireView().findViewById(R.id.later_button));
        return waitFor(activity, NearbyFragment.class);
    }

    /** After the intro, up to the sign-in greeting: the required terms accepted, analytics allowed. */
    public static void acceptTermsAndAnalytics(MainActivity activity) throws InterruptedException {
        TermsFragment terms = waitFor(activity, TermsFragment.class);
        for (Term term : terms.getTerms()) {
            if (term.getRequired()) {
                tap(terms.requireView().findViewById(R.id.recycler_view), term.getTitleText().getText());
            }
        }
        tap(terms.requireView().findViewById(R.id.continue_button));
        tap(waitFor(activity, AnalyticTermsFragment.class).requireView(), activity.getString(R.string.TERMS_ANALYTIC_MODAL_BUTTON_ALLOW_ALL));
    }

    /**
     * A sign-in from the account tab: the login card, the greeting's "Sign in", then the web sign-in page
     * answers as the sign-in service does, redirecting with its state and the code (BackendStore.addUser).
     */
    public static AccountFragment signIn(MainActivity activity, String code) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_account);
        tap(waitFor(activity, AccountFragment.class).requireView().findViewById(R.id.recycler_view),
                activity.getString(R.string.ACCOUNT_GRADIENT_LOGIN_TITLE, activity.getString(R.string.app_name)));
        signInOnTheGreeting(activity, code);
        return waitFor(activity, AccountFragment.class);
    }

    /** On the sign-in greeting: "Sign in", and the web login page redirects with its state and the code. */
    public static void signInOnTheGreeting(MainActivity activity, String code) throws InterruptedException {
        tap(waitFor(activity, GreetingFragment.class).requireView().findViewById(R.id.login));
        WebView page = waitFor(activity, WebViewAuthFragment.class).requireView().findViewById(R.id.web_view);
        Uri signIn = Uri.parse(shadowOf(page).getLastLoadedUrl());
        String redirect = signIn.getQueryParameter("redirect_uri") + "?code=" + code + "&state=" + signIn.getQueryParameter("state");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);
    }

    /** Home and work as the location search saves them (MyPlacesStore's preferences, MyPlace as JSON), before the app starts. */
    public static void saveHomeAndWork() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PLACES_STORE", Context.MODE_PRIVATE).edit()
                .putString("home", "{\"type\":\"HOME\",\"location\":{\"coordinate\":{\"lat\":50.1,\"lng\":8.66},\"name\":\"Elm Street 1\",\"address\":\"Elm Street 1, Sample City\"}}")
                .putString("work", "{\"type\":\"WORK\",\"location\":{\"coordinate\":{\"lat\":50.12,\"lng\":8.7},\"name\":\"Main Square 5\",\"address\":\"Main Square 5, Sample City\"}}")
                .commit();
    }

    /** From the home screen's home button: the route search to home, with work picked as the start. */
    public static RouteSearchFragment searchFromWorkToHome(MainActivity activity, NearbyFragment nearby) throws InterruptedException {
        tap(nearby.requireView().findViewById(R.id.where_to_search_card).findViewById(R.id.home));
        tap(waitFor(activity, RouteSearchFragment.class).requireView().findViewById(R.id.enter_from_button));
        tap(waitFor(activity, RsLocationSearchFragment.class).requireView(), "Work");
        return waitFor(activity, RouteSearchFragment.class);
    }

    /** From the home tab's disc (a signed-in person's), the vehicles of its providers, then the vehicle's screen. */
    public static SharedVehicleFragment openSharedVehicle(MainActivity activity, String disc, String vehicle) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_nearby);
        tap(waitFor(activity, NearbyFragment.class).requireView(), disc);
        VehicleSharingFragment sharing = waitFor(activity, VehicleSharingFragment.class);
        waitForText(sharing, vehicle);
        tap(sharing.requireView(), vehicle);
        return waitFor(activity, SharedVehicleFragment.class);
    }

    /** On the account tab, taps the menu row that shows the text (the menu scrolled to its end, where the rows a signed-out person uses are). */
    public static void tapAccountRow(MainActivity activity, String text) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_account);
        RecyclerView menu = waitFor(activity, AccountFragment.class).requireView().findViewById(R.id.recycler_view);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        tap(menu, text);
    }

    /** Drags the screen's bottom sheet (over the map) up to its full height, as a person does to see all of it. */
    public static void expandSheet(Fragment screen) {
        BottomSheetBehavior.from(screen.requireView().findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Scrolls the screen to the view, as a person does to reach what lies below the fold; returns the view. */
    public static View scrollTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** Lets the app run until the screen shows the text (its data comes from the backend on other threads). */
    public static void waitForText(Fragment screen, String text) throws InterruptedException {
        for (int i = 0; i < 200 && findText(screen.requireView(), text) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        if (findText(screen.requireView(), text) == null) {
            throw new AssertionError(screen.getClass().getSimpleName() + " does not show " + text);
        }
    }

    /** Lets the app run until a Compose view below root shows the text. */
    public static void waitForComposeText(View root, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !composeTexts(root).contains(text); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        if (!composeTexts(root).contains(text)) {
            throw new AssertionError("no Compose view shows " + text + ", only " + composeTexts(root));
        }
    }

    /** The texts that the Compose views below root show, read from their semantics. */
    public static List<String> composeTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true)) {
                List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                for (AnnotatedString text : shown == null ? List.<AnnotatedString>of() : shown) {
                    texts.add(text.getText());
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(composeTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps a view the way a person does: a moment after the screen came up, only where it is shown. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(view);
    }

    /** Taps the clickable view that holds the given text a moment after the screen came up (a list may have bound it anew). */
    public static void tap(View root, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View found = findText(root, text);
        while (found != null && !found.hasOnClickListeners()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        if (found == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        click(found);
    }

    private static void click(View view) {
        if (!isShown(view)) {
            throw new AssertionError(view + " is not shown");
        }
        if (!view.performClick()) {
            throw new AssertionError("tapping " + view + " did nothing");
        }
    }

    /** The text view below root that shows the given text where a person sees it (shown, on the screen), or null. */
    public static View findText(View view, String text) {
        if (!isShown(view)) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a person sees the view: it and its parents are visible, and a part of it lies on the screen. */
    public static boolean isShown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Lets the app run until a modal of that type shows, wherever a screen has put it. */
    public static <T extends Fragment> T waitForModal(MainActivity activity, Class<T> modal) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            T found = find(activity.getSupportFragmentManager(), modal);
            if (found != null && found.getView() != null) {
                return found;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(modal.getSimpleName() + " was not shown");
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> modal) {
        for (Fragment fragment : manager.getFragments()) {
            if (modal.isInstance(fragment)) {
                return modal.cast(fragment);
            }
            T found = find(fragment.getChildFragmentManager(), modal);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** On the phone number step: the number sent, then the code that the backend keeps for it typed in. */
    public static void verifyPhoneNumber(MainActivity activity, BackendStore store, String userId, String number) throws InterruptedException {
        AddPhoneNumberFragment add = waitFor(activity, AddPhoneNumberFragment.class);
        ((EditText) add.requireView().findViewById(R.id.phone_number_input)).setText(number);
        tap(add.requireView().findViewById(R.id.send_button));
        PhoneVerificationFragment verification = waitFor(activity, PhoneVerificationFragment.class);
        for (int i = 0; i < 200 && store.phoneCode(userId, number) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ((EditText) verification.requireView().findViewById(R.id.code_input)).setText(store.phoneCode(userId, number));
    }
}
