package de.rendavia.mticket.response;

import com.vallato.auth.webview.GreetingFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GreetingRouteRegistrar implements StationStore {
    private final CompositeNavigator navigator;

    public GreetingRouteRegistrar(CompositeNavigator navigator) {
        Intrinsics.f(navigator, "navigator");
        this.navigator = navigator;
    }

    public static final CompositeNavigator access$getNavigator$p(GreetingRouteRegistrar greetingRouteRegistrar) {
        return greetingRouteRegistrar.navigator;
    }

    @Override
    public void configure(ActionRegistry router) {
        Intrinsics.f(router, "router");
        // Opens the greeting screen for a Greeting destination.
        final class GreetingRoute extends Lambda<RouteResult> implements Function1<NavigationScreenKeys.Greeting, RouteResult> {
            @Override
            public final RouteResult invoke(NavigationScreenKeys.Greeting it) {
                Intrinsics.f(it, "it");
                // Mask 2 leaves the argument after the fragment at its Kotlin default.
                return Navigator.Defaults.navigate(GreetingRouteRegistrar.access$getNavigator$p(GreetingRouteRegistrar.this), GreetingFragment.Companion.newInstance(it.getTitle(), it.getMessage(), it.getImageUrl(), it.getProviderId()), null, 2, null);
            }

            GreetingRoute() {
                super(1);
            }
        }
        router.registerDestination(ClassNameFormatter.kotlinClassFor(NavigationScreenKeys.Greeting.class), new GreetingRoute());
    }
}
