package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForModal;
import static com.vallato.support.ScreenActions.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.backend.BackendStore;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.support.ShadowLocationServices;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.TicketProductCategoryFragment;
import com.vallato.tickets.TicketProductsFragment;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.tickets.buy.BuyTicketFragment;
import com.vallato.tickets.modal.TicketHelpModal;

import java.util.concurrent.TimeUnit;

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
 * Browsing the tickets tab signed out, in one of two cities: the city where the device is gives the products, a category lists its products, a product's screen shows its price and settings (its button
 * off without a payment method) and information, the provider's help opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = {ShadowGoogleApiAvailability.class, ShadowLocationServices.class})
@LazyApplication(LazyLoad.ON)
public class TicketCategoriesTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithACategory());

    private static BackendStore storeWithACategory() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addTicketProvider("sample-transit", "Sample Transit", "#1B7F3A");
        store.setTicketProviderHelp("sample-transit", "Questions and answers", "https://transit.invalid/faq", "Call Sample Transit", "+4930123456");
        store.addCategoryTicketGroup("sample-city", "Day tickets", "day", "Day ticket", "DAY", "day-adult", 8.5, "EUR", "sample-transit");
        store.setTicketInformation("day-adult", "Valid until 3 am of the next day.");
        store.setTicketValidFrom("day-adult", false, false, 7);
        store.setTicketStopSetting("day-adult", true);
        store.addCity("hill-town", "Hill Town", 48.0, 11.4, 48.3, 11.7);
        store.addTicketProvider("hill-transit", "Hill Transit", "#5D4037");
        store.addCategoryTicketGroup("hill-town", "Hill passes", "hill", "Hill pass", "DAY", "hill-adult", 6.0, "EUR", "hill-transit");
        return store;
    }

    @Test
    public void aCategorysProductShowsItsInformationAndTheHelpOpens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        // The position comes once the home map is up, so no city is chosen there: the tab asks for the products of the city at the position.
        ShadowLocationServices.setLocation(50.112, 8.683);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_tickets);
        RecyclerView products = productList(waitFor(activity, TicketsHomeFragment.class), "Day tickets");
        assertNull(findText(products, "Hill passes"));
        tap(products, "Day tickets");

        TicketProductCategoryFragment category = waitFor(activity, TicketProductCategoryFragment.class);
        tap(category.requireView(), "Day ticket");
        BuyTicketFragment buy = waitFor(activity, BuyTicketFragment.class);
        waitForText(buy, activity.getString(R.string.BUY_TICKET_DEPARTURE_STOP_TITLE));
        Button pay = buy.requireView().findViewById(R.id.tickets_buy_button);
        assertEquals(activity.getString(R.string.BUY_TICKET_LOGIN_AND_PAY_BUTTON_V2, "8.50 EUR"), pay.getText().toString());
        assertFalse(pay.isEnabled());
        tap(buy.requireView().findViewById(R.id.heading_action));
        waitForText(waitFor(activity, TicketInfoFragment.class), "Valid until 3 am of the next day.");

        // Back to the product, whose last row is its valid-from setting, then through the category to the tickets tab, whose last row opens the provider's help.
        activity.onBackPressed();
        buy = waitFor(activity, BuyTicketFragment.class);
        RecyclerView rows = buy.requireView().findViewById(R.id.tickets_buy_list);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitForText(buy, activity.getString(R.string.BUY_TICKET_VALID_FROM_TITLE));
        activity.onBackPressed();
        waitFor(activity, TicketProductCategoryFragment.class);
        activity.onBackPressed();
        tap(productList(waitFor(activity, TicketsHomeFragment.class), activity.getString(R.string.TICKETS_HELP_MODAL_TITLE)),
                activity.getString(R.string.TICKETS_HELP_MODAL_TITLE));
        waitForText(waitForModal(activity, TicketHelpModal.class), "Call Sample Transit");
    }

    @Test
    public void anotherCitysProductsThatCannotLoadOfferToTryAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        ShadowLocationServices.setLocation(50.112, 8.683);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.stack_tickets);
        TicketsHomeFragment home = waitFor(activity, TicketsHomeFragment.class);
        RecyclerView products = productList(home, "Day tickets");
        products.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Offline, the user picks the other city: its products cannot load, and the page offers to try again.
        app.getBackend().stop();
        tap(products, "Hill Town");
        waitForText(home, activity.getString(R.string.ACTION_TRY_AGAIN));
    }

    /** The products page of the tickets tab, once its list (scrolled to its end, where categories and help come) shows the text. */
    private static RecyclerView productList(TicketsHomeFragment home, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                RecyclerView list = page instanceof TicketProductsFragment ? page.requireView().findViewById(R.id.recycler_view) : null;
                if (list != null && list.getAdapter().getItemCount() > 0) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                    ShadowLooper.idleMainLooper();
                    if (findText(list, text) != null) {
                        return list;
                    }
                }
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("the products page does not show " + text);
    }
}
