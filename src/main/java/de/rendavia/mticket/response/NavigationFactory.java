/*
 * Singleton that wraps a navigator in a NavigationRouterBinder and returns it typed as a
 * StationStore.
 */
package de.rendavia.mticket.response;

public final class NavigationFactory {
    public static final NavigationFactory INSTANCE = new NavigationFactory();

    private NavigationFactory() {
    }

    public final StationStore createNavigationController(CompositeNavigator navigator) {
        Intrinsics.f(navigator, "navigator");
        return new NavigationRouterBinder(navigator);
    }
}
