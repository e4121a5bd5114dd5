/*
 * Dagger-style factory for ActivityCallbacks. get pulls a user session, a bookings poller, a set
 * of data sources and a composite navigator from their providers. It then passes them to
 * BindingFactory.createUserBinding through the static provide method.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import java.util.Set;
import dagger.internal.Preconditions;

public final class DependencyFactory2 implements TrackableResult<ActivityCallbacks> {
    private final Provider<UserSession> userSessionProvider;
    private final Provider<BookingsPoller> bookingsPollerProvider;
    /**
     * Data sources of mixed element types, handed to the binding as one set without changes.
     */
    private final Provider<Set<DataSource<?>>> dataSourcesProvider;
    private final Provider<CompositeNavigator> navigatorProvider;

    public DependencyFactory2(Provider<UserSession> userSessionProvider, Provider<BookingsPoller> bookingsPollerProvider, Provider<Set<DataSource<?>>> dataSourcesProvider, Provider<CompositeNavigator> navigatorProvider) {
        this.userSessionProvider = userSessionProvider;
        this.bookingsPollerProvider = bookingsPollerProvider;
        this.dataSourcesProvider = dataSourcesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static DependencyFactory2 create(Provider<UserSession> userSessionProvider, Provider<BookingsPoller> bookingsPollerProvider, Provider<Set<DataSource<?>>> dataSourcesProvider, Provider<CompositeNavigator> navigatorProvider) {
        return new DependencyFactory2(userSessionProvider, bookingsPollerProvider, dataSourcesProvider, navigatorProvider);
    }

    /**
     * Static entry usable without provider objects; checkNotNullFromProvides turns a null from
     * createUserBinding into an exception.
     */
    public static ActivityCallbacks provide(UserSession userSession, BookingsPoller bookingsPoller, Set<DataSource<?>> set, CompositeNavigator compositeNavigator) {
        return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createUserBinding(userSession, bookingsPoller, set, compositeNavigator));
    }

    @Override
    public ActivityCallbacks get() {
        // Providers are read in constructor order on every call, and this class caches nothing, so
        // each get yields whatever the providers and createUserBinding return at that moment.
        return provide(this.userSessionProvider.get(), this.bookingsPollerProvider.get(), this.dataSourcesProvider.get(), this.navigatorProvider.get());
    }
}
