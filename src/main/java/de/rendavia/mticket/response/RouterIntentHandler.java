/*
 * Turns an incoming Intent's data URI into a deep link and asks the router to switch to the
 * tickets tab for ticket-related links. A TicketsDeepLink opens the tab with EmptyAction as its
 * follow-up. An OrderDeepLink opens the tab and then routes to ShowTicketsRoute with a
 * slide-in-from-bottom animation, but only if the router has a handler for that route.
 * handleIntent returns whether the router accepted the call.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.router.NavigationTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@StabilityInferred(parameters = 0)
public final class RouterIntentHandler implements DeepLinkHandler2 {
    private final ActionRegistry router;

    public RouterIntentHandler(ActionRegistry router) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        ConstructorGuard deepLink;
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data = intent.getData();
        // An intent without data resolves to no deep link, which matches neither branch below, so
        // false is returned.
        if (data == null) {
            deepLink = null;
        } else {
            deepLink = DeepLinkParser.resolve(new DeepLinkUri(data));
        }
        boolean isTicketsLink = deepLink instanceof TicketsDeepLink;
        boolean handled = false;
        // For a tickets link, the router's answer is returned as is. For an order link the
        // conditions are checked left to right, so handleExternalCall is made only when a handler
        // for ShowTicketsRoute exists. A false from either step leaves handled false.
        if (isTicketsLink) {
            handled = this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.TICKETS, EmptyAction.INSTANCE));
        } else if (deepLink instanceof OrderDeepLink && this.router.hasDestinationHandler(Reflection.getOrCreateKotlinClass(NavigationScreenKeys.ShowTicketsRoute.class))
                && this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.TICKETS, new ShowTicketsAction()))) {
            handled = true;
        }
        return handled;
    }

    /**
     * An inner class, so perform can reach the enclosing router. It is passed with the tab request
     * and runs whenever the router invokes it.
     */
    public class ShowTicketsAction extends Lambda implements Function0 {
        public ShowTicketsAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            // If the router returns no action, or the animation wrapper returns null, nothing is
            // executed.
            Action3 handleDestination = router.handleDestination(new NavigationScreenKeys.ShowTicketsRoute(false));
            if (handleDestination != null) {
                Action3 slideInFromBottom = NavigationAnimationsKt.slideInFromBottom(handleDestination);
                if (slideInFromBottom != null) {
                    slideInFromBottom.execute();
                }
            }
        }
    }
}
