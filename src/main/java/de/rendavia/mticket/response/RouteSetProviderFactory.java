/*
 * Dagger-style factory that produces a RecyclerDataSource. On each get it takes a
 * CompositeNavigator and a set of ScreenContent entries from their providers and passes both to
 * ResponseFactory's createRecyclerDataSource. The static provide method does the same work without
 * a factory instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import java.util.Set;
import dagger.internal.Preconditions;

public final class RouteSetProviderFactory implements TrackableResult<RecyclerDataSource> {
    private final Provider<CompositeNavigator> navigatorProvider;
    private final Provider<Set<ScreenContent<?>>> setProvider;

    public RouteSetProviderFactory(Provider<CompositeNavigator> navigatorProvider, Provider<Set<ScreenContent<?>>> setProvider) {
        this.navigatorProvider = navigatorProvider;
        this.setProvider = setProvider;
    }

    public static RouteSetProviderFactory create(Provider<CompositeNavigator> navigatorProvider, Provider<Set<ScreenContent<?>>> setProvider) {
        return new RouteSetProviderFactory(navigatorProvider, setProvider);
    }

    public static RecyclerDataSource provide(CompositeNavigator compositeNavigator, Set<ScreenContent<?>> set) {
        // checkNotNullFromProvides throws when the factory method returns null, so provide never
        // returns null.
        return Preconditions.checkNotNullFromProvides(ResponseFactory.INSTANCE.createRecyclerDataSource(compositeNavigator, set));
    }

    @Override
    public RecyclerDataSource get() {
        // Both providers are queried on every call and nothing is cached here, so each get builds
        // a new data source.
        return provide(this.navigatorProvider.get(), this.setProvider.get());
    }
}
