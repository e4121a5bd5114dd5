package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallato.backend.BackendStore;
import com.vallato.support.AppBackendRule;
import com.vallato.support.ShadowGoogleApiAvailability;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.tickets.buy.BuyTicketFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/** The tickets tab: its product list comes from the backend, and choosing a product opens its buy screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class TicketsTabTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule(storeWithAProduct());

    private static BackendStore storeWithAProduct() {
        BackendStore store = BackendStore.withSampleRegion();
        store.addTicketGroup("sample-city", "single", "Single ticket", "SINGLE", "single-adult", 3.2, "EUR", "sample-transit");
        return store;
    }

    @Test
    public void choosingAProductOpensItsBuyScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start's splash loads the config on a background thread and selects its first region.
        SharedPreferences settings = activity.getSharedPreferences("app_settings.xml", Context.MODE_PRIVATE);
        for (int i = 0; i < 100 && !settings.contains("selected_region"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(com.vallato.pt.R.id.stack_tickets);
        assertTrue(activity.navigator.getNavigator().getFragment() instanceof TicketsHomeFragment);

        // The products are loaded from the backend on a background thread; the chosen one is scrolled to.
        View heading = null;
        for (int i = 0; i < 100 && heading == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            heading = findText(activity.navigator.getNavigator().getFragment().requireView(), "Popular");
        }
        assertNotNull(heading);
        View list = heading;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        View product = findText(list, "Single ticket");
        assertNotNull(product);
        while (!product.hasOnClickListeners()) {
            product = (View) product.getParent();
        }
        product.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.navigator.getNavigator().getFragment() instanceof BuyTicketFragment);
        assertEquals("Single ticket", ((Toolbar) activity.findViewById(com.vallato.tickets.R.id.tickets_buy_toolbar)).getTitle());
        // Signed out, the buy button offers to sign in and pay the product's price.
        Button buy = activity.findViewById(com.vallato.tickets.R.id.tickets_buy_button);
        assertTrue(buy.getText().toString().contains("3.20 EUR"));
    }
}
