/*
 * Drives the whole app under Robolectric against the backend the rule holds. The test seeds one
 * user, one rental trip and that trip's invoice into the backend's store, starts MainActivity,
 * passes onboarding and signs in with the user's code. It then walks from the account list to the
 * trip history, into the trip's summary, and taps the invoice button. Each step waits for a
 * fragment or a text before acting, because the screens fill from backend answers. The end is
 * checked on the view intent the activity started, whose address must point at that same backend.
 */
package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.expandSheet;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.history.RentalHistoryFragment;
import com.vallato.history.TripHistoryFragment;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A signed-in user's trip history: the account tab's "My trips" lists the trips the backend holds
 * for that user (GET v1/history with the user's token), and a trip opens its summary with its
 * places and vehicle, and its invoice opens the address the backend gives for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class TripHistoryTest {

    /**
     * The rule owns the backend and its store. The test writes to that store before it builds the
     * activity, so the data is already there when the screens first ask for it.
     */
    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void aSignedInUsersHistoryListsTheirTripsAndOneOpensItsSummaryAndInvoice() throws Exception {
        // The user id "user-1" ties the trip and the invoice below to this user. The code "code-1"
        // is what signIn passes later.
        app.getBackend().getStore().addUser("code-1", "user-1", "jona@example.org", "Jona Tesk");
        // Trip "trip-1" is filed under "March". Its title, start time, places and plate are the
        // texts the later steps wait for.
        app.getBackend().getStore().addRentalTrip("user-1", "March", "trip-1", "Car rental", "cars", "Cars",
                "12 March, 09:30", "Main Station", "Old Town", "Compact 3", "F-AB 123", "€12.40");
        // The invoice file name is the tail that the intent's address must end with at the end of
        // the test.
        app.getBackend().getStore().addInvoice("user-1", "trip-1", "invoice-0312.pdf");
        // setup() takes the activity through create, start and resume, so its views exist before
        // onboarding is passed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        AccountFragment account = signIn(activity, "code-1");
        // Waiting for the user's name confirms that sign-in finished before the account list is
        // tapped.
        waitForText(account, "Jona Tesk");

        // Taps the row showing the trips label. The label is read from resources, so the test
        // follows the app's own strings.
        tap(account.requireView().findViewById(R.id.recycler_view), activity.getString(R.string.ACCOUNTS_TRIPS));
        TripHistoryFragment history = waitFor(activity, TripHistoryFragment.class);
        // The trip title only appears once the history answer from the backend is shown.
        waitForText(history, "Car rental");
        tap(history.requireView().findViewById(R.id.recycler_view), "Car rental");

        RentalHistoryFragment summary = waitFor(activity, RentalHistoryFragment.class);
        // The summary shows the start time as the store holds it and prefixes the places with
        // "From" and "To".
        waitForText(summary, "12 March, 09:30");
        waitForText(summary, "From Main Station");
        waitForText(summary, "To Old Town");
        // The vehicle's plate stands lower in the list: the sheet dragged up and scrolled to, as a person does.
        expandSheet(summary);
        RecyclerView rows = summary.requireView().findViewById(R.id.recycler_view);
        // Scrolling to the last position brings the bottom rows into the layout, so the plate and
        // the invoice button can be found there.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitForText(summary, "F-AB 123");

        String download = activity.getString(R.string.MY_HISTORY_SUMMARY_DOWNLOAD_INVOICE_BUTTON);
        waitForText(summary, download);
        // The invoice button is found by its label inside the same summary list that was scrolled
        // above.
        tap(rows, download);
        // Robolectric records the activities that are started; the next one recorded after the tap
        // is the invoice request.
        Intent invoice = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        // The address must start with the backend's base URL and end with the seeded file name,
        // which shows it came from the backend's answer. The data string doubles as the failure
        // message.
        assertTrue(invoice.getDataString(), invoice.getDataString().startsWith(app.getBackend().getBaseUrl())
                && invoice.getDataString().endsWith("/invoice-0312.pdf"));
    }
}

