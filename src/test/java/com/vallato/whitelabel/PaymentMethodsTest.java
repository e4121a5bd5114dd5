package com.vallato.whitelabel;

import static com.vallato.support.ScreenActions.passOnboarding;
import static com.vallato.support.ScreenActions.signIn;
import static com.vallato.support.ScreenActions.tap;
import static com.vallato.support.ScreenActions.waitFor;
import static com.vallato.support.ScreenActions.waitForText;

import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.payments.generic.PaymentMethodListFragment;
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

/** A signed-in user's Payment row in the account tab opens the list of the payment methods the backend holds for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = ShadowGoogleApiAvailability.class)
@LazyApplication(LazyLoad.ON)
public class PaymentMethodsTest {

    @Rule
    public final AppBackendRule app = new AppBackendRule();

    @Test
    public void aSignedInUsersPaymentRowListsTheirPaymentMethods() throws Exception {
        app.getBackend().getStore().addUser("code-1", "user-1", "ada@example.org", "Ada Lovelace");
        app.getBackend().getStore().addCreditCard("user-1", "card-1", "Visa", "4242", "12/29");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        passOnboarding(activity);
        AccountFragment account = signIn(activity, "code-1");
        waitForText(account, "Ada Lovelace");

        tap(account.requireView().findViewById(R.id.recycler_view), activity.getString(R.string.ACCOUNTS_PAYMENT));

        waitForText(waitFor(activity, PaymentMethodListFragment.class), "Visa");
    }
}
