package com.vallato.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallato.auth.webview.GreetingFragment;
import com.vallato.core.model.Term;
import com.vallato.home.NearbyFragment;
import com.vallato.terms.AnalyticTermsFragment;
import com.vallato.terms.TermsFragment;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.R;

import java.util.concurrent.TimeUnit;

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

    /** A first start as a person goes through it: the required terms accepted, analytics allowed, sign-in put off. */
    public static NearbyFragment passOnboarding(MainActivity activity) throws InterruptedException {
        TermsFragment terms = waitFor(activity, TermsFragment.class);
        for (Term term : terms.getTerms()) {
            if (term.getRequired()) {
                tap(terms.requireView().findViewById(R.id.recycler_view), term.getTitleText().getText());
            }
        }
        tap(terms.requireView().findViewById(R.id.continue_button));
        tap(waitFor(activity, AnalyticTermsFragment.class).requireView(), activity.getString(R.string.TERMS_ANALYTIC_MODAL_BUTTON_ALLOW_ALL));
        tap(waitFor(activity, GreetingFragment.class).requireView().findViewById(R.id.later_button));
        return waitFor(activity, NearbyFragment.class);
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

    /** Taps a view the way a person does: a moment after the screen came up. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        if (!view.performClick()) {
            throw new AssertionError("tapping " + view + " did nothing");
        }
    }

    /** Taps the clickable view that holds the given text. */
    public static void tap(View root, String text) {
        View found = findText(root, text);
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        if (found == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        tap(found);
    }

    /** The text view below root that shows the given text, or null. */
    public static View findText(View view, String text) {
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
}
