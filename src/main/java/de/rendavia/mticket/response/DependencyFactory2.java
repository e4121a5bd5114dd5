package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Preconditions;

/**
 * Factory wrapper that builds ActivityCallbacks from the user session, bookings poller, data
 * sources and navigator.
 */
public final class DependencyFactory2 implements TrackableResult<ActivityCallbacks> {
    private final Provider3<UserSession> userSessionProvider;
    private final Provider3<BookingsPoller> bookingsPollerProvider;
    private final Provider3<Set<DataSource<?>>> dataSourcesProvider;
    private final Provider3<CompositeNavigator> navigatorProvider;

    public DependencyFactory2(Provider3<UserSession> userSessionProvider, Provider3<BookingsPoller> bookingsPollerProvider, Provider3<Set<DataSource<?>>> dataSourcesProvider, Provider3<CompositeNavigator> navigatorProvider) {
        this.userSessionProvider = userSessionProvider;
        this.bookingsPollerProvider = bookingsPollerProvider;
        this.dataSourcesProvider = dataSourcesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static DependencyFactory2 create(Provider3<UserSession> userSessionProvider, Provider3<BookingsPoller> bookingsPollerProvider, Provider3<Set<DataSource<?>>> dataSourcesProvider, Provider3<CompositeNavigator> navigatorProvider) {
        return new DependencyFactory2(userSessionProvider, bookingsPollerProvider, dataSourcesProvider, navigatorProvider);
    }

    /**
     * Forwards the whole set of data sources unchanged; null from the factory fails the not-null
     * check.
     */
    public static ActivityCallbacks provide(UserSession userSession, BookingsPoller bookingsPoller, Set<DataSource<?>> set, CompositeNavigator compositeNavigator) {
        return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createUserBinding(userSession, bookingsPoller, set, compositeNavigator));
    }

    @Override
    public ActivityCallbacks get() {
        return provide(this.userSessionProvider.get(), this.bookingsPollerProvider.get(), this.dataSourcesProvider.get(), this.navigatorProvider.get());
    }
}
