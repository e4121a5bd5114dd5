/*
 * Handles an incoming intent whose data URI resolves to a rental deep link. It asks the router to
 * switch to the nearby tab and passes along an action that opens rental setup with the link's
 * provider id and vehicle type. An intent with no data, or one that resolves to any other link, is
 * not handled and returns false.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.vallato.ondemand.rental.setup.RentalSetupFragment;
import com.vallato.router.NavigationTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntentDeepLinkHandler implements DeepLinkHandler2 {
    private final ActionRegistry router;
    private final CompositeNavigator navigator;

    public IntentDeepLinkHandler(ActionRegistry router, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.router = router;
        this.navigator = navigator;
    }

    /**
     * Static accessor that lets the local action class reach the private navigator.
     */
    public static final CompositeNavigator getNavigator(IntentDeepLinkHandler handler) {
        return handler.navigator;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // Final so the local action class can capture it. The casts inside are safe because the
        // action is built only when deepLink is a RentalDeepLink.
        final ConstructorGuard deepLink;
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data = intent.getData();
        if (data == null) {
            deepLink = null;
        } else {
            deepLink = DeepLinkParser.resolve(new DeepLinkUri(data));
        }
        boolean z = deepLink instanceof RentalDeepLink;
        if (z) {
            // Switches to the nearby tab, then opens the rental setup on top of its current fragment
            final class NearbyAction extends Lambda implements Function0 {
                NearbyAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    openRentalSetup();
                    return Unit.INSTANCE;
                }

                public final void openRentalSetup() {
                    Fragment a;
                    ScreenHost p = IntentDeepLinkHandler.getNavigator(IntentDeepLinkHandler.this).getNavigator();
                    // If there is no current screen host or fragment, the action does nothing.
                    if (p != null && (a = p.getFragment()) != null) {
                        IntentDeepLinkHandler.getNavigator(IntentDeepLinkHandler.this).addHeadless(RentalSetupFragment.Companion.createFor(a, ((RentalDeepLink) deepLink).getProviderId(), ((RentalDeepLink) deepLink).getVehicleType()), false);
                    }
                }
            }
            // The action is handed to the router rather than run here, and the method returns true
            // without waiting for it.
            this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.NEARBY, new NearbyAction()));
        }
        return z;
    }
}
