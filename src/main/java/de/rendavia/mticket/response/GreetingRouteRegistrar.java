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
    public void registerRoutes(ActionRegistry router) {
        Intrinsics.f(router, "router");
        // Opens the greeting screen for a Greeting destination.
        final class GreetingRoute extends Lambda<Action3> implements Function1<NavigationScreenKeys.Greeting, Action3> {
            @Override
            public final Action3 invoke(NavigationScreenKeys.Greeting it) {
                Intrinsics.f(it, "it");
                return GreetingRouteRegistrar.access$getNavigator$p(GreetingRouteRegistrar.this).navigateTo(GreetingFragment.Factory.newInstance(it.getTargetFragment(), it.getScreenReturnType(), it.getHeadingOverrideRes(), it.getBodyOverrideRes()));
            }

            GreetingRoute() {
                super(1);
            }
        }
        router.registerDestination(ClassNameFormatter.kotlinClassFor(NavigationScreenKeys.Greeting.class), new GreetingRoute());
        // Sign-in opens the same greeting screen, which leads to the web sign-in.
        router.registerDestination(ClassNameFormatter.kotlinClassFor(NavigationScreenKeys.UserLogin.class), (NavigationScreenKeys.UserLogin it) -> navigator.navigateTo(GreetingFragment.Factory.newInstance(it.getTargetFragment(), it.getDismissAction(), null, null)));
        // The rental vehicle's signed-out "Log in and reserve" (its Reset) opens the same greeting; the target is told of the sign-in.
        router.registerDestination(ClassNameFormatter.kotlinClassFor(NavigationScreenKeys.Home.class), (NavigationScreenKeys.Home it) -> navigator.navigateTo(GreetingFragment.Factory.newInstance(it.getTargetFragment(), it.getDismissAction(), null, null)));
    }
}
