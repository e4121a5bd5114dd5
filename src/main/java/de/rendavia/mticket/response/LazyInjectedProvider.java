/*
 * Injection factory that turns a toast message toaster into activity callbacks through the binding
 * factory. It fails fast with an exception if that binding comes back null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LazyInjectedProvider implements TrackableResult<ActivityCallbacks> {

    private final Provider<ToastMessageToaster> provider;

    public LazyInjectedProvider(final Provider<ToastMessageToaster> provider) {
        this.provider = provider;
    }

    public static LazyInjectedProvider create(final Provider<ToastMessageToaster> provider) {
        return new LazyInjectedProvider(provider);
    }

    public static ActivityCallbacks provide(final ToastMessageToaster dependency) {
        return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createInAppNotificationBinding(dependency));
    }

    @Override
    public ActivityCallbacks get() {
        // Resolves the toaster and asks the binding factory again on every call; nothing is cached
        // here.
        return provide(provider.get());
    }
}
