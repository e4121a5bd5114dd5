package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Preconditions;

/**
 * Factory that builds a RecyclerDataSource from a navigator and a set of screen contents, fetching
 * both from providers on every get().
 */
public final class RouteSetProviderFactory implements TrackableResult<RecyclerDataSource> {
    private final Provider3<CompositeNavigator> navigatorProvider;
    private final Provider3<Set<ScreenContent<?>>> setProvider;

    public RouteSetProviderFactory(Provider3<CompositeNavigator> navigatorProvider, Provider3<Set<ScreenContent<?>>> setProvider) {
        this.navigatorProvider = navigatorProvider;
        this.setProvider = setProvider;
    }

    public static RouteSetProviderFactory create(Provider3<CompositeNavigator> navigatorProvider, Provider3<Set<ScreenContent<?>>> setProvider) {
        return new RouteSetProviderFactory(navigatorProvider, setProvider);
    }

    /**
     * Fails if the response factory returns null rather than handing the null to the caller.
     */
    public static RecyclerDataSource provide(CompositeNavigator compositeNavigator, Set<ScreenContent<?>> set) {
        return Preconditions.checkNotNullFromProvides(ResponseFactory.instance.provide(compositeNavigator, set));
    }

    @Override
    public RecyclerDataSource get() {
        return provide(this.navigatorProvider.get(), this.setProvider.get());
    }
}
