/*
 * Handles incoming intents that carry a deep link to a shared vehicle. handleIntent parses the
 * intent's data URI. When the result is a VehicleDeepLink, it asks the router to switch to the
 * nearby tab and passes an action that opens the vehicle screen through the navigator. The opening
 * happens inside that action, not during handleIntent.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import com.vallato.ondemand.sharing.vehicle.OpenSharedVehicleFragment;
import com.vallato.router.NavigationTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntentRouter implements DeepLinkHandler2 {
    private final ActionRegistry router;
    private final CompositeNavigator navigator;

    public IntentRouter(ActionRegistry router, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.router = router;
        this.navigator = navigator;
    }

    /**
     * Static accessor that the nested action uses to reach the navigator.
     */
    public static final CompositeNavigator getNavigator(IntentRouter intentRouter) {
        return intentRouter.navigator;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data = intent.getData();
        // An intent without data gives no deep link, so the method returns false.
        ConstructorGuard deepLink = data == null ? null : DeepLinkParser.resolve(new DeepLinkUri(data));
        boolean handled = false;
        if (deepLink instanceof VehicleDeepLink) {
            handled = true;
            // Zero-argument action that, when called, adds a headless fragment built from the
            // link's provider and vehicle IDs.
            final class OpenVehicleAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    this.navigate();
                    return Unit.INSTANCE;
                }

                public final void navigate() {
                    HeadlessNavigator.DefaultImpls.addHeadless$default(IntentRouter.getNavigator(IntentRouter.this), OpenSharedVehicleFragment.Factory.createInstance(((VehicleDeepLink) deepLink).getProviderId(), ((VehicleDeepLink) deepLink).getVehicleId()), false, 2, (Object) null);
                }

                OpenVehicleAction() {
                    super(0);
                }
            }

            IntentRouter.this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.NEARBY, new OpenVehicleAction()));
        }

        // True only for vehicle deep links; every other link type, and no link at all, gives
        // false.
        return handled;
    }
}
