/*
 * Dagger-style factory for the ticket service. get takes a context and a composite navigator from
 * their providers and builds the service through ServiceModule, failing if the module returns
 * null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ServiceFactory12 implements TrackableResult<TicketService> {
    private final Provider<Context> contextProvider;

    public ServiceFactory12(Provider<Context> contextProvider,
            Provider<CompositeNavigator> navigatorProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
    }

    private final Provider<CompositeNavigator> navigatorProvider;

    @Override
    public TicketService get() {
        // Both providers are queried on every call, in this order, and a new service is built each
        // time.
        return provideService(contextProvider.get(), navigatorProvider.get());
    }

    public static ServiceFactory12 create(Provider<Context> contextProvider,
            Provider<CompositeNavigator> navigatorProvider) {
        // Only wraps the two providers; neither is queried until get is called.
        return new ServiceFactory12(contextProvider, navigatorProvider);
    }

    public static TicketService provideService(Context context, CompositeNavigator navigator) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null service.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTicketService(context, navigator));
    }
}
