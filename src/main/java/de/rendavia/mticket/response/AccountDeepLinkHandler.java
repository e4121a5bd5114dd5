/*
 * Reads the data URI of an incoming Intent, parses it into a deep link and, for activation or
 * payment links, asks the router to open the account tab with a callback; any other link, or an
 * intent without data, yields false. The callback runs later, when the router invokes it, and only
 * then looks up the navigator's current screen host and fragment to add the matching headless
 * fragment on top. For handled links the method returns whatever the router's handleExternalCall
 * reports.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.vallato.account.linking.AccountActivationHeadlessFragment;
import com.vallato.account.linking.AccountPaymentHeadlessFragment;
import com.vallato.router.NavigationTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@StabilityInferred(parameters = 0)
public final class AccountDeepLinkHandler implements DeepLinkHandler2 {
    /**
     * Read inside the callbacks when they run, not when the intent is handled.
     */
    private final CompositeNavigator navigator;
    private final ActionRegistry router;

    public AccountDeepLinkHandler(CompositeNavigator navigator, ActionRegistry router) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(router, "router");
        this.navigator = navigator;
        this.router = router;
    }

    @Override // de.rendavia.mticket.response.DeepLinkHandler2
    public boolean handleIntent(Intent intent) {
        Uri data;
        Intrinsics.checkNotNullParameter(intent, "intent");
        ConstructorGuard deepLink = null;
        // When the intent has no data URI, deepLink stays null, neither instanceof test matches
        // and the method returns false.
        if (intent != null && (data = intent.getData()) != null) {
            deepLink = DeepLinkParser.resolve(new DeepLinkUri(data));
        }
        if (deepLink instanceof ActivationDeepLink) {
            return this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.ACCOUNT, new AccountDeepLinkHandler.ActivationHandler()));
        } else if (deepLink instanceof PaymentDeepLink) {
            ActionRegistry actionRegistry = this.router;
            NavigationTab navigationTab = NavigationTab.ACCOUNT;
            return actionRegistry.handleExternalCall(new ExternalCall.TabRequest(navigationTab, new AccountDeepLinkHandler.PaymentHandler()));
        } else {
            return false;
        }
    }

    // Shows the account activation headless fragment on top of the current fragment.
    private final class ActivationHandler extends Lambda implements Function0 {
        ActivationHandler() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Function0 returns Object, so the Kotlin Unit singleton is returned after the side
            // effect.
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            ScreenHost provider = navigator.getNavigator();
            // With no screen host or no current fragment the callback does nothing and reports
            // nothing.
            if (provider != null) {
                Fragment fragment = provider.getFragment();
                if (fragment != null) {
                    // The mask 2 marks the boolean argument as not given, so the callee's default
                    // for it applies instead of the false passed here.
                    FragmentRouting.DefaultImpls.addHeadless$default(navigator, AccountActivationHeadlessFragment.FACTORY.newInstance(fragment), false, 2, null);
                }
            }
        }
    }

    // Shows the account payment headless fragment on top of the current fragment.
    private final class PaymentHandler extends Lambda implements Function0 {
        PaymentHandler() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            ScreenHost provider = navigator.getNavigator();
            if (provider != null) {
                Fragment fragment = provider.getFragment();
                if (fragment != null) {
                    FragmentRouting.DefaultImpls.addHeadless$default(navigator, AccountPaymentHeadlessFragment.FACTORY.newInstance(fragment), false, 2, null);
                }
            }
        }
    }
}
