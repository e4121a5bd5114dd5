package de.rendavia.mticket.response;

import com.vallato.onboarding.OnboardingFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers the route of the onboarding pages, which OnboardingRouterFragment asks for with
 * {@link NavigationScreenKeys.Onboarding}: the pages open as a screen whose target is the router.
 */
public final class OnboardingRouteRegistrar implements StationStore {
    private final CompositeNavigator navigator;

    public OnboardingRouteRegistrar(CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    @Override
    public void registerRoutes(ActionRegistry router) {
        Intrinsics.checkNotNullParameter(router, "router");

        final class OnboardingRoute extends Lambda<Action3> implements Function1<NavigationScreenKeys.Onboarding, Action3> {
            OnboardingRoute() {
                super(1);
            }

            @Override
            public final Action3 invoke(NavigationScreenKeys.Onboarding it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Back is not offered on the first page: the router handles it (exit warning).
                return navigator.navigateTo(OnboardingFragment.Companion.create(it.getTargetFragment(), it.getSteps(), false));
            }
        }
        router.registerDestination(ClassNameFormatter.kotlinClassFor(NavigationScreenKeys.Onboarding.class), new OnboardingRoute());
    }
}
