/*
 * Stateless singleton that supplies navigation objects. One is a deep-link handler built from a
 * navigator and an action registry. The other is a router tied to an activity and a navigator.
 * Both methods reject null arguments and create a new object on each call.
 */
package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;

public final class NavigationModule {
    public static final NavigationModule INSTANCE = new NavigationModule();
    
    private NavigationModule() {
    }
    
    public final DeepLinkHandler2 createNavigationRouter(CompositeNavigator navigator, ActionRegistry actionRegistry) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The action registry is reported as "router" in null-check messages.
        Intrinsics.checkNotNullParameter(actionRegistry, "router");
        return new LegalIntentHandler(navigator, actionRegistry);
    }
    
    public final StationStore createActivityRouter(AppCompatActivity appCompatActivity, CompositeNavigator compositeNavigator) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Intrinsics.checkNotNullParameter(compositeNavigator, "navigator");
        return new TermsRouteRegistrar(appCompatActivity, compositeNavigator);
    }
}
